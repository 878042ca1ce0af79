/*
 * Swaps width and height in measuring and size changes, so SeekBar works as a horizontal bar whose
 * length is the view's height. The canvas is rotated before drawing. Touches skip SeekBar's own
 * horizontal handling: trackTouch maps y to progress, and the saved listener is told when tracking
 * starts and stops.
 */
package cn.alrevan.smarthome.extend.widget.customize.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright, 0 at the bottom and max at the top. It is laid out and drawn as a
 * horizontal bar turned by 90 degrees, and touches are turned into progress here, so the change
 * listener sees start, progress and stop as usual.
 */
public class VerticalSeekBar extends SeekBar {

    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // SeekBar keeps its listener private; onTouchEvent needs it for start and stop.
        this.listener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With the sizes swapped, super computes its track and thumb for a bar h long and w thick.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a view laid out 40 wide and 300 tall is measured by super as 300 wide and 40
        // tall, and the swap then reports 40x300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Together with the translate, a drawing x of 0 lands at the bottom edge (view y = height)
        // and x = height lands at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The bar is drawn turned, so the thumb is placed again for the turned size.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar's touches go to its parents.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // Pressed state only changes the drawable state; progress comes from trackTouch.
                setPressed(true);
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            // Cancel does not track, so progress keeps its last move value.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        // Every action, even one not handled above, is consumed, so parents never get this
        // gesture.
        return true;
    }

    /**
     * The top of the track is max and the bottom 0; touches beyond either end stay at that end.
     */
    private void trackTouch(MotionEvent event) {
        // Usable length between the paddings.
        int track = getHeight() - getPaddingTop() - getPaddingBottom();
        // Zero or less when the paddings fill the view; returning avoids dividing by that length.
        if (track <= 0) {
            return;
        }
        // Example: height 220 with padding 10 at top and bottom gives a track of 200; y = 60 gives
        // 150 from bottom, ratio 0.75, and with max 100 progress 75. A touch at y = 5 gives 1.025,
        // which is clamped to 1 and so to 100.
        float fromBottom = getHeight() - getPaddingBottom() - event.getY();
        float ratio = Math.max(0f, Math.min(1f, fromBottom / track));
        setProgress(Math.round(ratio * getMax()));
    }
}
