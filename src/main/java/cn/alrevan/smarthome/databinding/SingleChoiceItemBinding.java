/*
 * Maps a layout holding a radio button and a text view into fields by slot index. It has no
 * variables or observed fields, so after the constructor invalidates, each pass only clears the
 * dirty bits, and the views are driven by callers through the public fields.
 */
package cn.alrevan.smarthome.databinding;

import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class SingleChoiceItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * There is no include in this layout, so mapBindings gets null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The radio button takes slot 1 and the text view slot 2; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final AppCompatRadioButton radio;
    public final TextView text;

    public SingleChoiceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange returning false for every id.
        super(bindingComponent, root, 0);
        // Three slots, indices 0 to 2, as cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once it is held in a field.
        this.rootLayout.setTag(null);
        this.radio = (AppCompatRadioButton) bindings[1];
        this.text = (TextView) bindings[2];
        // Associates this binding with the root view before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x1 and requests a rebind; the next pass clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until the next pass in executeBindings() clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws unless the root's tag equals this exact string; a null tag throws as well.
     */
    public static SingleChoiceItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/single_choice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SingleChoiceItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
