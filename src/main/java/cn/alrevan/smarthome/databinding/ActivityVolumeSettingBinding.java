/*
 * Binds a layout with a LinearLayout root and no variables, so a rebind never writes to any view.
 * The constructor finds the root, clears its tag and schedules a first pass. hasPendingBindings
 * then reports the one dirty bit until executeBindings clears it.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityVolumeSettingBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1;
    public final View root;

    public ActivityVolumeSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        // rootLayout and the public root field are both bindings[0], the same element seen under
        // two types.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the only effect. With no variables there is nothing to copy
            // into views.
            this.dirtyFlags = 0;
        }
    }
    public static ActivityVolumeSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag written for this layout. Any other view, or one with no tag,
        // is rejected before a binding is built.
        if (!"layout/activity_volume_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVolumeSettingBinding(bindingComponent, view);
    }
}
