/*
 * Binds a ShareUserViewModel to a list row, writing its home name into titleText and its mobile
 * number into subtitleText. setItem(ShareUserViewModel) stores the model, observes it as field 0
 * and sets dirty bit 0x1. A change on that model with fieldId 0 sets the same bit through
 * onFieldChange(int, Object, int) and onChangeItem. invalidateAll() sets bit 0x2.
 * executeBindings() takes and clears the flags under the lock, then reads and writes both strings
 * when either bit is set, writing null to both views while no item is set.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.ShareUserViewModel;
import cn.alrevan.smarthome.view.kit.imgview.CircleImageView;

public class ItemShareUserBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expression to their slots in the bindings array,
     * here the icon at 3 and the cancel button at 4. The constructor leaves their tags as they
     * are.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
    }
    // views
    public final TextView cancelBtn;
    public final CircleImageView ivIcon;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    // variables
    private ShareUserViewModel mItem;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1L;

    public ItemShareUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 1, matching the single localFieldId (0) handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // mapBindings fills a five-slot array: slot 0 is the root, slots 1 and 2 are the two bound
        // text views, and slots 3 and 4 come from sViewsWithIds. The casts below depend on the
        // layout putting these view types at these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelBtn = (TextView) bindings[4];
        this.ivIcon = (CircleImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, so every final view field is assigned before any rebind can
        // reach executeBindings().
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already falls inside the 0x3 mask that
            // executeBindings() tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Whether any binding is still dirty.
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
        // Every id is rejected, so the item can only be set through setItem(ShareUserViewModel).
        return false;
    }

    public void setItem(ShareUserViewModel Item) {
        // Slot 0 must match the case that onFieldChange(int, Object, int) routes to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ShareUserViewModel getItem() {
        return mItem;
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ShareUserViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ShareUserViewModel Item, int fieldId) {
        // Only fieldId 0 marks the item dirty and returns true. Any other field id returns false
        // and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under the same lock the setters use. A bit set by
            // a setter during the pass therefore stays in mDirtyFlags for the next pass and is not
            // wiped by this clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemHomeName = null;
        java.lang.String ItemMobileNo = null;
        ShareUserViewModel Item = mItem;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2. Both strings are
        // read here, or stay null when mItem is null, and are then written below.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Item != null) {
                // read Item.homeName
                ItemHomeName = Item.getHomeName();
                // read Item.mobileNo
                ItemMobileNo = Item.getMobileNo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemHomeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ItemMobileNo);
        }
    }
    public static ItemShareUserBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other tag, or no tag, throws before a binding
        // is built.
        if (!"layout/item_share_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareUserBinding(bindingComponent, view);
    }
}
