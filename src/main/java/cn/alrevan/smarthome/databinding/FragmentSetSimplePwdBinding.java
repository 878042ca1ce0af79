/*
 * Gives typed access to a LinearLayout root, a second LinearLayout and three PasswordInput views
 * from one inflated layout, with no data bound to them. The constructor fills five slots through
 * mapBindings(), keeps the views and calls invalidateAll(). The only state is mDirtyFlags:
 * invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() reports whether
 * it is nonzero.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;

import cn.alrevan.smarthome.R;

public class FragmentSetSimplePwdBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 4, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.layout_original_simple_pwd, 1);
        sViewsWithIds.put(R.id.pwdinput_original_simple_pwd, 2);
        sViewsWithIds.put(R.id.pwdinput_set_simple_pwd, 3);
        sViewsWithIds.put(R.id.pwdinput_set_simple_pwd_again, 4);
    }
    // views
    public final android.widget.LinearLayout layoutOriginalSimplePwd;
    private final android.widget.LinearLayout mboundView0;
    public final com.ethanco.lib.PasswordInput pwdInputOriginalSimplePwd;
    public final com.ethanco.lib.PasswordInput pwdInputSetSimplePwd;
    public final com.ethanco.lib.PasswordInput pwdInputSetSimplePwdAgain;

    public FragmentSetSimplePwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutOriginalSimplePwd = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared here.
        this.mboundView0.setTag(null);
        this.pwdInputOriginalSimplePwd = (com.ethanco.lib.PasswordInput) bindings[2];
        this.pwdInputSetSimplePwd = (com.ethanco.lib.PasswordInput) bindings[3];
        this.pwdInputSetSimplePwdAgain = (com.ethanco.lib.PasswordInput) bindings[4];
        setRootTag(root);
        // mDirtyFlags starts with every bit set. This call replaces it with 0x1 and asks for a
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // The single flag 0x1 keeps hasPendingBindings() returning true until executeBindings() runs.
                mDirtyFlags = 0x1L;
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
        // Every variable id returns false, so nothing can be set on this binding by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no change callback has work here
        // and every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // executeBindings() only takes and clears the flags, because this layout has no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSetSimplePwdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding a view whose tag is null or differs from this string throws RuntimeException.
        if (!"layout/fragment_set_simple_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetSimplePwdBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
