/*
 * Draws the theme's android:listDivider drawable after every visible child of a RecyclerView:
 * below each child in vertical lists, to its right in horizontal ones. getItemOffsets reserves the
 * drawable's intrinsic height or width as bottom or right space on each item. onDraw paints the
 * drawable into that gap, so both steps depend on the same orientation field.
 */
package cn.alrevan.smarthome.view.kit.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表自定义分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private int orientation;

    private Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the listDivider attribute from the context's theme; the TypedArray is recycled
        // once the drawable has been taken out of it.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two RecyclerView orientation constants pass; anything else throws, so after
        // construction orientation is always one of them.
        if(orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL){
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if(orientation == RecyclerView.VERTICAL){
            drawVertical(c, parent);
        }else{
            drawHorizontal(c, parent);
        }
    }

    /**
     * Each divider spans the parent's width minus its horizontal padding and starts just past the
     * child's bottom margin. For example, a child bottom of 120 with margin 4 and a 2px drawable
     * gives bounds from 124 to 126.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only children currently laid out are visited, so items off screen get no divider drawn.
        int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if(orientation == RecyclerView.VERTICAL){
            // Every item, the last included, gets room for the divider below it, so the drawn
            // divider never overlaps the next child.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }else{
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
