/*
 * Gives typed access to the views of the find-password layout: a code prompt, a code field and
 * button, two new-password fields, a change button and a text view. The constructor walks the
 * inflated tree once through mapBindings. It uses the static id table to put each view at a fixed
 * array slot, then casts each slot into a public final field. The layout has no variables and no
 * watched fields, so the dirty flag only moves between 1 after invalidateAll and 0 after
 * executeBindings, and no view is changed by a rebind.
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

public class ActivityFindPwdBinding extends ViewDataBinding {

    /**
     * Null means the layout includes no other layouts, so mapBindings builds no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnChangePwd;
    public final Button btnGetCode;
    public final EditText etFindpwdNewpwd;
    public final EditText etFindpwdNewpwdAgain;
    public final EditText etGetCode;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final TextView textView1;
    public final TextView tvGetCode;

    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is taken by the
        // root, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_getcode, 1);
        sViewsWithIds.put(R.id.et_getCode, 2);
        sViewsWithIds.put(R.id.btn_getCode, 3);
        sViewsWithIds.put(R.id.et_findpwd_newpwd, 4);
        sViewsWithIds.put(R.id.et_findpwd_newpwd_again, 5);
        sViewsWithIds.put(R.id.btn_chagne_pwd, 6);
        sViewsWithIds.put(R.id.textView1, 7);
    }

    public ActivityFindPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 8 covers the root plus the seven ids above; for example R.id.btn_chagne_pwd
        // maps to 6, so bindings[6] becomes btnChangePwd.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnChangePwd = (Button) bindings[6];
        this.btnGetCode = (Button) bindings[3];
        this.etFindpwdNewpwd = (EditText) bindings[4];
        this.etFindpwdNewpwdAgain = (EditText) bindings[5];
        this.etGetCode = (EditText) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing this tag after mapping means a later bind call on the same root view fails the
        // tag check in bind.
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[7];
        this.tvGetCode = (TextView) bindings[1];
        setRootTag(root);
        // Called last so every field is assigned before a rebind is requested; it also replaces
        // the -1 set above with 1.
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
        // The layout declares no variables, so any id is rejected with false.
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

    public static ActivityFindPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted, so the casts in the constructor
        // line up with the real view types.
        if ("layout/activity_find_pwd_0".equals(view.getTag())) {
            return new ActivityFindPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
