/*
 * Carries a volume setting for one partition of a device, with every numeric value held as an int
 * that starts at 0. IsOpen is an int rather than a boolean, so callers compare it with numbers.
 */
package cn.alrevan.smarthome.smartlib.bean.music;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

public class MusicVolume extends Entity {

    String DeviceId;
    /**
     * These four ints default to 0, so a fresh instance reads as partition index 0, closed, volume
     * 0 and a partition count of 0 until the setters run.
     */
    int PartitionIndex = 0;
    int IsOpen = 0;
    int VolumnValue = 0;
    int PartitionCount = 0;

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public int getPartitionIndex() {
        return PartitionIndex;
    }

    public void setPartitionIndex(int partitionIndex) {
        PartitionIndex = partitionIndex;
    }

    public int getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(int isOpen) {
        IsOpen = isOpen;
    }

    public int getVolumnValue() {
        return VolumnValue;
    }

    public void setVolumnValue(int volumnValue) {
        VolumnValue = volumnValue;
    }

    public int getPartitionCount() {
        return PartitionCount;
    }

    public void setPartitionCount(int partitionCount) {
        PartitionCount = partitionCount;
    }
}
