/*
 * Holds one device record as plain fields with getters and setters, taking its Id and Message from
 * Entity. Besides the stored values it carries isCheck, an ObservableBoolean that Android
 * data-binding views can observe and that callers change directly rather than through a setter. It
 * also carries a string-to-string state table whose keys are not fixed by this class. The owner
 * and online flags each have both an is-prefixed and a get-prefixed accessor, and the get form
 * delegates to the is form, so the two always agree.
 */
package cn.alrevan.smarthome.smartlib.bean.home;

import android.databinding.ObservableBoolean;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

import java.util.Hashtable;

/**
 * 智能设备
 */
public class HopeDevice extends Entity {
    /**
     * 设备名称
     */
    private String Name;

    /**
     * 房间名称
     */
    private String Room;
    /**
     * 拥有者账号
     */
    private String Owner;
    /**
     * 共享数量
     */
    private int ShareCount;
    /**
     * 设备类型
     */
    private int DeviceType;
    /**
     * 设备地址
     */
    private int Address;
    /**
     * 几路
     */
    private int Pipes;
    /**
     * 父级Id
     */
    private int ParentId;
    /**
     * 是否拥有者
     */
    private boolean IsOwner;
    /**
     * 设备是否在线
     */
    private boolean IsOnline;

    private int PipeIndex;

    /**
     * Public, and initialised to false at construction, so each new device starts unchecked;
     * callers flip it with isCheck.set, which notifies any bound view, instead of calling a
     * setter.
     */
    public ObservableBoolean isCheck = new ObservableBoolean(false);

    /**
     * Null until setDeviceState runs; the getter hands back the same Hashtable instance, so
     * entries a caller adds or removes are visible to every holder of this device, and Hashtable's
     * methods are synchronized.
     */
    private Hashtable<String, String> DeviceState;
    private String DeviceGUID;

    public HopeDevice() {
    }

    /**
     * Overrides Entity.setId with the same body, writing the inherited protected Id field
     * directly.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String room) {
        Room = room;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public void setShareCount(int shareCount) {
        ShareCount = shareCount;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public int getAddress() {
        return Address;
    }

    public void setAddress(int address) {
        Address = address;
    }

    public int getPipes() {
        return Pipes;
    }

    public void setPipes(int pipes) {
        Pipes = pipes;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public boolean isIsOwner() {
        return IsOwner;
    }

    /**
     * Delegates to isIsOwner, so both accessor names read the same IsOwner field.
     */
    public boolean getIsOwner() {
        return isIsOwner();
    }

    public void setIsOwner(boolean isOwner) {
        IsOwner = isOwner;
    }

    public boolean isIsOnline() {
        return IsOnline;
    }

    /**
     * Delegates to isIsOnline, giving a get-prefixed name for the same IsOnline field.
     */
    public boolean getIsOnline() {
        return isIsOnline();
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }


    /**
     * 设备状态
     */
    public Hashtable<String, String> getDeviceState() {
        return DeviceState;
    }

    public void setDeviceState(Hashtable<String, String> deviceState) {
        DeviceState = deviceState;
    }

    public String getDeviceGUID() {
        return DeviceGUID;
    }

    public void setDeviceGUID(String deviceGUID) {
        DeviceGUID = deviceGUID;
    }


    public int getPipeIndex() {
        return PipeIndex;
    }

    public void setPipeIndex(int pipeIndex) {
        PipeIndex = pipeIndex;
    }


}
