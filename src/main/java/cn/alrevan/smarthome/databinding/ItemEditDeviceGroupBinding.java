/*
 * Wraps a group row of an editable device list: a group label, a switch inside one frame and a
 * time label inside another, all looked up by id through viewsWithIds. It has no variables or
 * observed fields, so the binding pass writes no view; callers set the switch state and both texts
 * through the public fields. The root is in slot 0, and bind rejects any root whose tag differs
 * from this layout's tag string.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class ItemEditDeviceGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout rootLayout;
    public final FrameLayout leftLayout;
    public final FrameLayout timeLayout;
    public final SwitchCompat deviceSwitch;
    public final TextView groupText;
    public final TextView timeText;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textGroup, 1);
        viewsWithIds.put(R.id.layout_edit_device_switch, 2);
        viewsWithIds.put(R.id.switch_edit_device, 3);
        viewsWithIds.put(R.id.layout_edit_device_time, 4);
        // Slots: 1 group label, 2 switch frame, 3 switch, 4 time frame, 5 time label.
        viewsWithIds.put(R.id.tv_edit_device_time, 5);
    }

    public ItemEditDeviceGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 6 covers the highest index in viewsWithIds, 5, plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftLayout = (FrameLayout) bindings[2];
        this.timeLayout = (FrameLayout) bindings[4];
        this.deviceSwitch = (SwitchCompat) bindings[3];
        this.groupText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit and only marks the binding as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so every change is ignored.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass because no view here depends on data.
            this.dirtyFlags = 0;
        }
    }

    public static ItemEditDeviceGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_edit_device_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditDeviceGroupBinding(bindingComponent, view);
    }


}
