/*
 * Holds typed fields for a CoordinatorLayout root, three TextViews and an EditText fetched from
 * one inflated layout, with no values bound to them. The constructor maps five slots, clears the
 * root's tag and calls invalidateAll(). mDirtyFlags is the only state; invalidateAll() sets it and
 * executeBindings() zeroes it.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;

import cn.alrevan.smarthome.R;

public class FragmentShareHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root comes from this id map, filling slots 1 to 4.
        sViewsWithIds.put(R.id.device_tv, 1);
        sViewsWithIds.put(R.id.share_account_et, 2);
        sViewsWithIds.put(R.id.share_time_tv, 3);
        sViewsWithIds.put(R.id.share_btn, 4);
    }
    // views
    public final android.widget.TextView deviceTextView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.EditText shareAccountEditText;
    public final android.widget.TextView shareButton;
    public final android.widget.TextView shareTimeTextView;

    public FragmentShareHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deviceTextView = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareAccountEditText = (android.widget.EditText) bindings[2];
        this.shareButton = (android.widget.TextView) bindings[4];
        this.shareTimeTextView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets 0x1 over the all-ones initial flags and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // The single flag 0x1 only keeps hasPendingBindings() true until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until a pass through executeBindings() zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no callback reaches here with work
        // to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the whole pass, and it is what ends the pending
        // state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentShareHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a null or other tag throws RuntimeException instead of being bound.
        if (!"layout/fragment_share_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
