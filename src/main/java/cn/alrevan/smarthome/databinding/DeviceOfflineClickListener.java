/*
 * Adapts a DeviceViewModel to View.OnClickListener, sending each click to onOfflineClick with the
 * clicked view.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;

import cn.alrevan.smarthome.presenter.DeviceViewModel;

public class DeviceOfflineClickListener implements View.OnClickListener {
    private DeviceViewModel device;

    /**
     * Returns null for a null device, so binding the result clears the click handler.
     */
    public DeviceOfflineClickListener setDevice(DeviceViewModel device) {
        this.device = device;
        return (device == null) ? null : this;
    }

    @Override
    public void onClick(View view) {
        // If clicked while device is null, this throws NullPointerException.
        this.device.onOfflineClick(view);
    }
}
