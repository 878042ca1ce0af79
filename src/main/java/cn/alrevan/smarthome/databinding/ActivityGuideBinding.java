/*
 * Binds the guide layout, which holds a RelativeLayout root with a ViewPager and a start button.
 * The constructor maps the two id'd views plus the root into a three-slot array and keeps typed
 * references to them. The binding has no variables or watched fields, so a rebind only clears the
 * dirty flag that invalidateAll raised.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.alrevan.smarthome.R;

public class ActivityGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Kept private; callers reach the root through the base class rather than this field.
     */
    private final RelativeLayout rootLayout;
    public final Button startBtn;
    private long mDirtyFlags;
    public final ViewPager viewPager;

    static {
        // Slot 0 is the root, so the pager takes 1 and the button 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.start_btn, 2);
    }

    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 3 must match the highest slot in the table plus one; a bigger table needs a
        // bigger count.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this the root no longer carries the layout tag, so bind on the same view throws.
        this.rootLayout.setTag(null);
        this.startBtn = (Button) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        // The -1 set above is replaced here by 1, which marks the binding as pending until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind is still owed.
            return this.mDirtyFlags != 0;
        }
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name gets a binding; anything else raises the
        // exception below.
        if ("layout/activity_guide_0".equals(view.getTag())) {
            return new ActivityGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
