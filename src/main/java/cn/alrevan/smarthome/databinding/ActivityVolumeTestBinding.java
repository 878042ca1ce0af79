/*
 * Binds an activity layout whose root LinearLayout holds an included toolbar layout with its own
 * TabToolbarBinding. The static includes table tells mapBindings to build that child binding in
 * slot 1. This binding forwards invalidation, pending checks and execution to the child, so one
 * call on the parent refreshes both. It declares no variables of its own.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrevan.smarthome.R;

public class ActivityVolumeTestBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray viewsWithIds = null;
    static {
        // The root, slot 0, hosts the include named tab_toolbar. Its binding lands at index 1 of
        // the bindings array, which is the index the constructor casts.
        includes.setIncludes(0, new String[] {"tab_toolbar"}, new int[] {1}, new int[] {R.layout.tab_toolbar});
    }
    // views
    private final LinearLayout mboundView0;
    public final TabToolbarBinding toolbar;
    // bit 0: toolbar changed, bit 1: invalidate all
    private long dirtyFlags = -1;
    public ActivityVolumeTestBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and onFieldChange routes slot 0 to onChangeToolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.toolbar = (TabToolbarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, then marks the toolbar dirty too, so the child
                // redraws even when it has nothing else pending.
                dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work whenever the toolbar has some, even with its own flags
        // at zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TabToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(TabToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true so a rebind is scheduled. Any other id
            // returns false and changes nothing.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The copied flags are never tested. The toolbar's own pending bindings run on every pass.
        toolbar.executePendingBindings();
    }
    public static ActivityVolumeTestBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_volume_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVolumeTestBinding(bindingComponent, view);
    }
}
