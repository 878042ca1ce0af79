/*
 * Binds a layout whose only mapped view is its CoordinatorLayout root, so no public view fields
 * are exposed. mapBindings fills a single slot without an id table. Apart from that, the binding
 * keeps only the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ActivitySetSimplePwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Null because no child view is looked up by id; only the root in slot 0 is mapped.
        sViewsWithIds = null;
    }

    public ActivitySetSimplePwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 1 matches the root alone.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // With the layout tag gone, a later bind on this root view throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 1 and schedules the first rebind.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused.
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

    public static ActivitySetSimplePwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted.
        if ("layout/activity_set_simple_pwd_0".equals(view.getTag())) {
            return new ActivitySetSimplePwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
