/*
 * Binds a MusicItemViewModel to a tag row, writing the item's title and artist into two text
 * views. setItem(MusicItemViewModel) stores the model, observes it as field 0 and sets dirty bit
 * 0x1. A change on the model with fieldId 0 sets the same bit, and invalidateAll() sets 0x2.
 * executeBindings() clears the flags under the lock and, on either bit, reads both strings and
 * writes them, or writes null to both when no item is set.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.MusicItemViewModel;
import cn.alrevan.smarthome.view.kit.imgview.CircleImageView;

public class ItemTagBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views listed here are kept by id but get no setTag(null) and no data written in executeBindings(). The
        // checkbox state is not bound.
        sViewsWithIds.put(R.id.iv_music, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
    }
    // views
    public final TextView titleText;
    public final CheckBox checkBox;
    public final CircleImageView ivMusic;
    private final LinearLayout rootLayout;
    public final TextView subtitleText;
    // variables
    private MusicItemViewModel mItem;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTagBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 matches the single localFieldId (0) handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // Slot 0 is the root and slots 1 and 2 are the bound text views. Slots 3 and 4 come from
        // sViewsWithIds, so the casts depend on the layout's view types at those positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.checkBox = (CheckBox) bindings[4];
        this.ivMusic = (CircleImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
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
        // Every id is rejected, so only setItem(MusicItemViewModel) can supply the model.
        return false;
    }

    public void setItem(MusicItemViewModel Item) {
        // Slot 0 must match the case that onFieldChange(int, Object, int) routes to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public MusicItemViewModel getItem() {
        return mItem;
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((MusicItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Other field ids return false and leave the
     * flags unchanged.
     */
    private boolean onChangeItem(MusicItemViewModel Item, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setters means a bit set during this pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitle = null;
        java.lang.String ItemArtist = null;
        MusicItemViewModel Item = mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so both strings are read.
        // With mItem null they stay null and null is written to both views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Item != null) {
                // read Item.title
                ItemTitle = Item.getTitle();
                // read Item.artist
                ItemArtist = Item.getArtist();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemArtist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ItemTitle);
        }
    }
    public static ItemTagBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's tag throws before a binding is created.
        if (!"layout/item_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTagBinding(bindingComponent, view);
    }
}
