/*
 * Maps a layout into one root field and six check-box fields by slot index, with no includes,
 * variables or observed fields. The constructor clears the root's tag, links the binding to the
 * root and invalidates once. Afterwards the check boxes are driven only by callers through the
 * public fields.
 */
package cn.alrevan.smarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.alrevan.smarthome.R;

/**
 * Six media-type check boxes with no bound variables. executeBindings() only clears flags, and onFieldChange(int, Object,
 * int) reports no change.
 */
public class ActivitySceneBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no include, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The check boxes take slots 1 to 6, in order from one to six; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_type_one, 1);
        sViewsWithIds.put(R.id.media_type_two, 2);
        sViewsWithIds.put(R.id.media_type_three, 3);
        sViewsWithIds.put(R.id.media_type_four, 4);
        sViewsWithIds.put(R.id.media_type_five, 5);
        sViewsWithIds.put(R.id.media_type_six, 6);
    }
    // views
    private final LinearLayout rootLayout;
    public final View root;
    public final CheckBox mediaTypeFive;
    public final CheckBox mediaTypeFour;
    public final CheckBox mediaTypeOne;
    public final CheckBox mediaTypeSix;
    public final CheckBox mediaTypeThree;
    public final CheckBox mediaTypeTwo;

    public ActivitySceneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange reporting no change for any id.
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 and the six check boxes after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // root and rootLayout are the same view from slot 0, held under two types.
        this.root = (View) bindings[0];
        this.root.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaTypeFive = (CheckBox) bindings[5];
        this.mediaTypeFour = (CheckBox) bindings[4];
        this.mediaTypeOne = (CheckBox) bindings[1];
        this.mediaTypeSix = (CheckBox) bindings[6];
        this.mediaTypeThree = (CheckBox) bindings[3];
        this.mediaTypeTwo = (CheckBox) bindings[2];
        // Associates this binding with the root view before invalidating.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets pending work to the single 0x1 bit, so hasPendingBindings() reports true until the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
     * Throws unless the root's tag equals this exact string, null included, and otherwise builds a
     * new binding over that view.
     */
    public static ActivitySceneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_scene_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySceneBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
