/*
 * Read-only bean exposing a device name; with no setter, Name stays null unless it is set by
 * parsing.
 */
package cn.alrevan.smarthome.smartlib.bean.setting;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

/**
 * 设备管理条目
 * One device of the device manager's DeviceList.
 */
public class HopeDeviceManager extends Entity {

    private String Name;

    public String getName() {
        return Name;
    }
}
