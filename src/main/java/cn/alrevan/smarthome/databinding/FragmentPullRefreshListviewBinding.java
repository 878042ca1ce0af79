/*
 * Holds typed references to a CoordinatorLayout root, a SwipeRefreshLayout and a ListView looked
 * up from one inflated layout, and binds no data to them. The constructor maps the views and calls
 * invalidateAll(), which sets a dirty flag and requests a rebind; executeBindings() only clears
 * that flag.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;

import cn.alrevan.smarthome.R;

public class FragmentPullRefreshListviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 and 2 of the bindings array, and slot 0 is the root.
        sViewsWithIds.put(R.id.swiperefreshlayout, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }
    // views
    public final android.widget.ListView listView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public FragmentPullRefreshListviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no observed fields, so onFieldChange(int, Object, int) has nothing to route and always
        // returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, swipeRefreshLayout at 1 and listView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root has its tag cleared after lookup.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only flag. hasPendingBindings() reports it until executeBindings() clears it, and executeBindings() applies
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, which is what lets hasPendingBindings()
        // turn false after a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPullRefreshListviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws RuntimeException, so a view inflated from another
        // layout cannot be bound here.
        if (!"layout/fragment_pull_refresh_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPullRefreshListviewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
