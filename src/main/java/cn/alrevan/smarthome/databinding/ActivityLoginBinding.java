/*
 * Binds the login layout, which holds a name field, a password field, a login button and a
 * forgot-password text under a CoordinatorLayout root. The constructor runs mapBindings once with
 * the static id table to fill a five-slot array, then casts each slot into its field. The layout
 * has no variables or watched fields. invalidateAll and executeBindings only set and clear the
 * shared dirty flag under the instance lock.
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

public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnLogin;
    public final EditText etLoginName;
    public final EditText etLoginPassword;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final TextView tvLoginForgetPwd;

    static {
        // Ids map to slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_loginname, 1);
        sViewsWithIds.put(R.id.et_loginpassword, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.tv_login_forget_pwd, 4);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 5 is the root plus four ids; R.id.tv_login_forget_pwd maps to 4, so bindings[4]
        // becomes tvLoginForgetPwd.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[3];
        this.etLoginName = (EditText) bindings[1];
        this.etLoginPassword = (EditText) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag from the root so this view cannot be bound a second time through
        // bind.
        this.rootLayout.setTag(null);
        this.tvLoginForgetPwd = (TextView) bindings[4];
        // Attaches this binding to the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Placed last so the fields exist before any rebind; turns the -1 above into 1.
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
        // No variables are declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the layout's root at inflation; a mismatch means the view came from
        // another layout.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
