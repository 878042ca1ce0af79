/*
 * A single call with no arguments; the implementer decides how the settings open.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * Opens the per-zone volume settings of the device.
 */
public interface DeviceControlView {
    void changeVolume();
}
