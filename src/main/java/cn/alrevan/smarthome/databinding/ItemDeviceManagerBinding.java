/*
 * Holds references to a device-manager row's root layout, icon and name label, with no variables
 * and no expressions, so its binding pass only clears the dirty bits. The icon and name are looked
 * up by id into slots 1 and 2, and the root sits in slot 0; callers fill the public views
 * themselves. bind accepts only a root tagged with this layout's tag string.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class ItemDeviceManagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView deviceName;
    public final ImageView deviceIcon;
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_icon, 1);
        viewsWithIds.put(R.id.device_name, 2);
    }

    public ItemDeviceManagerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, so no field change is observed, and setVariable accepts no id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.deviceName = (TextView) bindings[2];
        this.deviceIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // No view depends on data, so resetting the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    public static ItemDeviceManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched root tag throws a RuntimeException that reports the tag it found.
        if (!"layout/item_device_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceManagerBinding(bindingComponent, view);
    }

}
