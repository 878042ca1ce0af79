/*
 * Binds a device-choice row, made of a device icon, a name label and a check icon, to a
 * DeviceViewModel. setDevice stores the model, registers it in observer slot 0 and sets dirty bit
 * 0x1. The model's nested isCheck ObservableBoolean is registered in slot 1, and a change to it
 * sets bit 0x2. executeBindings takes and clears the bits under the lock, writes the name when 0x1
 * or 0x4 is set and sets the check icon's visibility when any of the low three bits is set; 0x4
 * comes only from invalidateAll, which the constructor calls so the first pass fills every view.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.DeviceViewModel;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;

public class ItemChoiseDeviceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayout = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView deviceIcon;
    public final TextView deviceName;
    private DeviceViewModel device;
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 marks every expression dirty until invalidateAll in the constructor narrows it
     * to 0x4.
     */
    private final ImageView checkIcon;    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // The device icon is looked up by R.id.iv_icon into slot 3; the other views with
        // expressions are located by their layout tags, which the constructor then clears.
        viewsWithIds.put(R.id.iv_icon, 3);
    }

    public ItemChoiseDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the view model and 1 for the isCheck flag.
        super(bindingComponent, root, 2);
        // The array holds 4 entries, one per indexed view: root 0, name 1, check icon 2, device
        // icon 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includeLayout, viewsWithIds);
        this.deviceIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.deviceName = (TextView) bindings[1];
        this.deviceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced by 0x4, which still
            // matches both the 0x5 and 0x7 masks and refreshes every view.
            dirtyFlags = 0x4L;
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
        // Accepts no variable id; the model can be set only through setDevice.
        return false;
    }

    public void setDevice(DeviceViewModel device) {
        // Slot 0 now observes the new model and no longer the previous one, so only the current
        // model's notifications reach onFieldChange.
        updateRegistration(0, device);
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 4 for the device property.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public DeviceViewModel getDevice() {
        return device;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the model, 1 for the
        // check flag.
        switch (localFieldId) {
            case 0:
                return onDeviceChanged((DeviceViewModel) object, fieldId);
            case 1:
                return onCheckChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onDeviceChanged(DeviceViewModel device, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; any other property id returns false and causes no
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCheckChanged(ObservableBoolean check, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is outside the name's 0x5 mask, so a check toggle refreshes only the check
            // icon's visibility.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy-and-clear under the lock: a change arriving during this pass sets fresh bits
            // and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean check = false;
        DeviceViewModel device = this.device;
        java.lang.String deviceName = null;
        HopeDevice hopeDevice = null;
        ObservableBoolean checkObservable = null;
        int checkIconViewVISIBLEGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (device != null) {
                        // read device.deviceName
                        deviceName = device.getDeviceName();
                    }
            }
            // The nested device is read on every pass inside the 0x7 block, so the slot 1
            // registration below always follows the current nested device.
            if (device != null) {
                // read device.device
                hopeDevice = device.getDevice();
            }
            if (hopeDevice != null) {
                // read device.device.isCheck
                checkObservable = hopeDevice.isCheck;
            }

            // Passing null clears slot 1, and a different flag object replaces the old one, so
            // toggling a flag the row no longer shows has no effect here.
            updateRegistration(1, checkObservable);


                if (checkObservable != null) {
                    // read device.device.isCheck.get()
                    check = checkObservable.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(check) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read check ? View.VISIBLE : View.GONE
                checkIconViewVISIBLEGONE = ((check) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isCheck true gives View.VISIBLE; a null model, null nested device or null
            // flag leaves check false and gives View.GONE.
            this.checkIcon.setVisibility(checkIconViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.deviceName, deviceName);
        }
    }

    public static ItemChoiseDeviceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/item_choise_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChoiseDeviceBinding(bindingComponent, view);
    }


}
