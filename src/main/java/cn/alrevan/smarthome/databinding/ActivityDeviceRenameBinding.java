/*
 * Wraps an inflated layout tagged layout/activity_device_rename_0, whose root includes a toolbar
 * layout with its own TabToolbarBinding. The include table puts that child binding in slot 1, and
 * the id table puts the EditText in slot 2. Work is forwarded to the child: invalidateAll and
 * hasPendingBindings also consult the toolbar, and executeBindings ends by running the toolbar's
 * pending bindings. A toolbar change notice that arrives as local field 0 sets a dirty bit here,
 * so a rebind of this binding reaches the toolbar too.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.alrevan.smarthome.R;

public class ActivityDeviceRenameBinding extends ViewDataBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Three slots: root, included toolbar and EditText. setIncludes(0, ...) says the include
        // sits under the root in slot 0 and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"tab_toolbar"}, new int[] {1}, new int[] {R.layout.tab_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_name, 2);
    }
    // views
    public final  EditText deviceNameEdit;
    public final  TabToolbarBinding tabToolbar;
    private final  LinearLayout rootLayout;
    
    /**
     * Bits: 0x1 when the toolbar reports a change and 0x2 from invalidateAll. Starting at -1 keeps
     * hasPendingBindings() true until the first pass.
     */
    private  long mDirtyFlags = -1L;
    
    public ActivityDeviceRenameBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, index 0, which onFieldChange sends to the
        // toolbar handler.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deviceNameEdit = (EditText) bindings[2];
        this.tabToolbar = (TabToolbarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Marks every binding dirty, including the included toolbar, and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before the rebind is requested, so the toolbar has work
        // waiting when the pass calls its executePendingBindings.
        tabToolbar.invalidateAll();
        requestRebind();
    }
    
    /**
     * Returns true while this binding or the included toolbar has bindings waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }if (tabToolbar.hasPendingBindings()) {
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
        // Only local field 0, the toolbar, is handled; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabToolbar((TabToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabToolbar(TabToolbarBinding tabToolbar, int fieldId) {
        // Any other field id returns false and leaves the flags alone, so no rebind follows.
        switch (fieldId) {
            case 0: 
                {
                    synchronized(this) {
                            // A toolbar notice with fieldId 0 sets 0x1, which keeps hasPendingBindings() true until
                            // the next executeBindings() here clears it.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared before the toolbar runs, so a toolbar notice raised during that
        // run sets 0x1 again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // run the included toolbar's pending bindings
        tabToolbar.executePendingBindings();
    }

    /**
     * Binds an inflated root view; its tag must name this layout.
     */
    public static ActivityDeviceRenameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws before any slot is cast.
        if (!"layout/activity_device_rename_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceRenameBinding(bindingComponent, view);
    }
}
