/*
 * Exposes eleven views of one inflated layout, two TextViews and nine LinearLayouts, as typed
 * fields, and binds nothing to them. The constructor maps an 11-slot array with mapBindings(),
 * stores each view, clears the tags of the LinearLayouts at slots 0 and 1, and calls
 * invalidateAll(). Dirty state lives in mDirtyFlags alone: invalidateAll() sets it,
 * hasPendingBindings() reads it, and executeBindings() zeroes it.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;

import cn.alrevan.smarthome.R;

public class FragmentSettingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id map starts at slot 2 because slots 0 and 1 hold the root and an inner
        // LinearLayout, which are kept privately as mboundView0 and mboundView1.
        sViewsWithIds.put(R.id.user_info, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.mobile, 4);
        sViewsWithIds.put(R.id.msg_ll, 5);
        sViewsWithIds.put(R.id.device_manager, 6);
        sViewsWithIds.put(R.id.layout_simple_pwd, 7);
        sViewsWithIds.put(R.id.easy_password, 8);
        sViewsWithIds.put(R.id.about_us, 9);
        sViewsWithIds.put(R.id.suggestion, 10);
    }
    // views
    public final android.widget.LinearLayout aboutUs;
    public final android.widget.LinearLayout deviceManager;
    public final android.widget.LinearLayout easyPassword;
    public final android.widget.LinearLayout layoutSimplePwd;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView mobile;
    public final android.widget.LinearLayout msgLl;
    public final android.widget.LinearLayout suggestion;
    public final android.widget.LinearLayout userInfo;
    public final android.widget.TextView username;

    public FragmentSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count 11 must cover the highest index in use, 10 for suggestion.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.aboutUs = (android.widget.LinearLayout) bindings[9];
        this.deviceManager = (android.widget.LinearLayout) bindings[6];
        this.easyPassword = (android.widget.LinearLayout) bindings[8];
        this.layoutSimplePwd = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The LinearLayout at slot 1 is held only in this private field, and no public field
        // exposes it.
        this.mboundView1.setTag(null);
        this.mobile = (android.widget.TextView) bindings[4];
        this.msgLl = (android.widget.LinearLayout) bindings[5];
        this.suggestion = (android.widget.LinearLayout) bindings[10];
        this.userInfo = (android.widget.LinearLayout) bindings[2];
        this.username = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag. It makes hasPendingBindings() true until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as invalidateAll() and executeBindings(), so a flag being set
        // or cleared is seen whole.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to super, no change callback can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No value is applied, so clearing the flags is all that executeBindings() does here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is null or not this layout's tag is rejected with a RuntimeException
        // whose message includes the tag it found.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
