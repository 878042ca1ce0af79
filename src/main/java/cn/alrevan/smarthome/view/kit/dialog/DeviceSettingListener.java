/*
 * Callbacks for the four buttons of DeviceSettingDialog, one method per button.
 */
package cn.alrevan.smarthome.view.kit.dialog;

public interface DeviceSettingListener {
    void localDeviceBtn();

    void bluetoothBtn();

    void circuitBtn();

    void alarmClockBtn();

}
