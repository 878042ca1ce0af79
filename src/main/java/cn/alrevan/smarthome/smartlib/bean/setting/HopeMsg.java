/*
 * Read-only share notice: four string fields with getters only, which are null when the reply
 * lacks them.
 */
package cn.alrevan.smarthome.smartlib.bean.setting;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

/**
 * 分享消息
 * One notice of NoticeList: a device shared with this user. Id is what accepting or refusing the
 * share sends back.
 */
public class HopeMsg extends Entity {

    /**
     * Account of the user who shared the device.
     */
    private String MobileNo;
    /**
     * Name of the shared device.
     */
    private String Name;
    /**
     * Kept as raw text, as the server sends it.
     */
    private String ExpireTime;
    /**
     * Raw text as well; nothing here parses or checks it.
     */
    private String ShareDate;

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public String getShareDate() {
        return ShareDate;
    }
}
