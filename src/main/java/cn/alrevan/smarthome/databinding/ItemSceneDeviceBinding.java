package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;

/**
 * Binds a row for one of a scene's devices to a DevicesBean: the device name goes to one label and
 * the integer address, converted to text, to another. setDevice sets bit 0x1 and invalidateAll
 * sets bit 0x2; executeBindings writes both labels when either is set. The icon, share-count label
 * and setting layout are looked up by id and left for callers.
 */
public class ItemSceneDeviceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView deviceIcon;
    public final LinearLayout settingLayout;
    public final LinearLayout rootLayout;
    public final TextView deviceName;
    public final TextView shareCount;
    public final TextView deviceAddress;
    private SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean device;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_icon, 3);
        viewsWithIds.put(R.id.tv_sharecount, 4);
        viewsWithIds.put(R.id.layout_sence_device_setting, 5);
    }

    public ItemSceneDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: DevicesBean is not observed, so setDevice or invalidateAll is the
        // only way to refresh the row.
        super(bindingComponent, root, 0);
        // Six entries: root 0, name 1, address 2, icon 3, share count 4, setting layout 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.deviceIcon = (ImageView) bindings[3];
        this.settingLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceName = (TextView) bindings[1];
        this.deviceName.setTag(null);
        this.shareCount = (TextView) bindings[4];
        this.deviceAddress = (TextView) bindings[2];
        this.deviceAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 masks, so the first pass writes both labels even before a device
            // is set.
            dirtyFlags = 0x2L;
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

    public void setDevice(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean device) {
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 1 for the device property.
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Copy-and-clear under the lock, so a setDevice during the pass schedules another one.
            this.dirtyFlags = 0;
        }
        java.lang.String addressText = null;
        java.lang.String name = null;
        int address = 0;
        cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean device = this.device;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves address at 0 and name null, so the address label shows "0"
                // while the name label is cleared.
                if (device != null) {
                        // read device.address
                        address = device.getAddress();
                        // read device.deviceName
                        name = device.getDeviceName();
                }
                    // read String.valueOf(device.address)
                    addressText = String.valueOf(address);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.deviceName, name);
            // Example: address 12 becomes "12" through String.valueOf(int).
            TextViewBindingAdapter.setText(this.deviceAddress, addressText);
        }
    }

    public static ItemSceneDeviceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched root tag throws a RuntimeException that reports the tag it found.
        if (!"layout/item_scene_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneDeviceBinding(bindingComponent, view);
    }


}
