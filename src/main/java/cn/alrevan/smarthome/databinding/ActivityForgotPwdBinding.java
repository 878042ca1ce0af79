/*
 * Binds the forgot-password layout, which holds a root CoordinatorLayout, a phone-number field and
 * a get-code button. The constructor maps views into a three-slot array through the static id
 * table and copies the two id'd views into public fields. The layout has no variables or watched
 * fields. The binding's whole lifecycle is setting the dirty flag in invalidateAll and clearing it
 * in executeBindings.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.alrevan.smarthome.R;

public class ActivityForgotPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnGetCode;
    public final EditText etTelNumber;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_tel_number, 1);
        sViewsWithIds.put(R.id.btn_getCode, 2);
    }

    public ActivityForgotPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots are 0 for the root, 1 for etTelNumber and 2 for btnGetCode, so a size of 3 covers
        // the root plus both table entries.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[2];
        this.etTelNumber = (EditText) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping is done; bind only accepts views whose tag still
        // names this layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, overwriting the -1 from above with 1 and scheduling the
        // first rebind.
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
            // Read under the same lock that invalidateAll and executeBindings hold while writing
            // the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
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
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityForgotPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout, or with no tag, fall through to the exception below.
        if ("layout/activity_forgot_pwd_0".equals(view.getTag())) {
            return new ActivityForgotPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
