/*
 * Binds the get-code layout, which holds a prompt text, a code field, a get-code button, a
 * register button and a text view under a CoordinatorLayout root. The constructor resolves each
 * view once through mapBindings and the static id table, then stores each one in a public final
 * field. The layout carries no variables or watched fields, so rebinding only clears the dirty
 * flag that invalidateAll set.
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

public class ActivityGetCodeBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnGetCode;
    public final Button btnRegister;
    public final EditText etGetCode;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final TextView textView1;
    public final TextView tvGetCode;

    static {
        // Values run 1 to 5 because slot 0 of the bindings array is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_getcode, 1);
        sViewsWithIds.put(R.id.et_getCode, 2);
        sViewsWithIds.put(R.id.btn_getCode, 3);
        sViewsWithIds.put(R.id.btn_regiter, 4);
        sViewsWithIds.put(R.id.textView1, 5);
    }

    public ActivityGetCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 6 is the root plus the five ids; R.id.btn_regiter maps to 4, so bindings[4]
        // becomes btnRegister.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[3];
        this.btnRegister = (Button) bindings[4];
        this.etGetCode = (EditText) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // With the tag cleared, a second bind on this root view throws instead of creating a
        // second binding.
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[5];
        this.tvGetCode = (TextView) bindings[1];
        setRootTag(root);
        // Replaces the -1 set at the start with 1 and asks the base class to schedule
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag to exactly 1, the only bit this binding uses, then requests a rebind.
     */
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
        // The layout has no variables, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Read and reset under the lock that invalidateAll and hasPendingBindings also use.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityGetCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout's name, or the slot casts could meet the wrong view
        // types.
        if ("layout/activity_get_code_0".equals(view.getTag())) {
            return new ActivityGetCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
