/*
 * Wraps an inflated layout tagged layout/activity_device_manager_0 by locating its LinearLayout
 * root, a SwipeRefreshLayout and a ListView, and exposes the last two publicly. Both are found by
 * id through the static table, which fixes their slots in the array mapBindings returns. The
 * binding has no variables or observed fields, so the dirty-flag word that invalidateAll sets and
 * executeBindings clears is its only state.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.alrevan.smarthome.R;

public class ActivityDeviceManagerBinding extends ViewDataBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    
    // views
    private final  LinearLayout rootLayout;
    public final  SwipeRefreshLayout swipeRefreshLayout;
    public final  ListView listView;
    
    /**
     * Every bit stays set until the constructor's invalidateAll assigns 0x1, so hasPendingBindings() is true until
     * the first executeBindings().
     */
    private  long mDirtyFlags = -1L;
    
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor: 1 is the SwipeRefreshLayout
        // and 2 is the ListView.
        sViewsWithIds.put(R.id.swiperefreshlayout, 1);
        sViewsWithIds.put(R.id.listview, 2);
    };
    
    public ActivityDeviceManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 sizes the array: root, refresh layout and list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag after it has been mapped to slot 0; setRootTag then stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.listView = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    /**
     * Returns true while dirty bindings are waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id since the layout binds no variables.
     */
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
        // Only the flags change here: they are read and zeroed under the lock, so
        // hasPendingBindings() turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Binds an inflated root view; its tag must name this layout.
     */
    public static ActivityDeviceManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view with no tag also throws, because equals on null is false.
        if (!"layout/activity_device_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceManagerBinding(bindingComponent, view);
    }
}
