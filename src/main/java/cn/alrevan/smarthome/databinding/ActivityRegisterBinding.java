/*
 * Binds the register layout, which holds user and two password fields, a register button and an
 * info text under a CoordinatorLayout root. The constructor resolves each view once through
 * mapBindings and the static id table, then stores it in a public final field. No variables or
 * watched fields exist. The binding's work after construction is only tracking one dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class ActivityRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnRegister;
    private final CoordinatorLayout rootLayout;
    public final EditText regPwd;
    public final EditText regPwd2;
    public final EditText regUser;
    public final TextView textRegisterInfo;
    /**
     * Bit 1 means a rebind is pending; guarded by the instance lock in every method that touches
     * it.
     */
    private long mDirtyFlags;

    static {
        // Slots run 1 to 5, because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reg_user, 1);
        sViewsWithIds.put(R.id.reg_pwd, 2);
        sViewsWithIds.put(R.id.reg_pwd2, 3);
        sViewsWithIds.put(R.id.btn_register, 4);
        sViewsWithIds.put(R.id.text_register_info, 5);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 6 is the root plus five ids; R.id.reg_pwd2 maps to 3, so bindings[3] becomes
        // regPwd2.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[4];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Removes the layout tag from the root; a later bind on the same view then throws.
        this.rootLayout.setTag(null);
        this.regPwd = (EditText) bindings[2];
        this.regPwd2 = (EditText) bindings[3];
        this.regUser = (EditText) bindings[1];
        this.textRegisterInfo = (TextView) bindings[5];
        setRootTag(root);
        // Comes after all assignments, so a scheduled rebind never sees an unset field; the -1
        // above becomes 1.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 ends the pending state until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name, so the slot casts match the real
        // views.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
