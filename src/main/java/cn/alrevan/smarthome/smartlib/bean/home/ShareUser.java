/*
 * Holds one share record whose added fields are all strings, stored exactly as set with no parsing
 * or checking, including ExpireTime. toString prints them together with the inherited Id but
 * leaves out Message.
 */
package cn.alrevan.smarthome.smartlib.bean.home;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

public class ShareUser extends Entity{

    /**
     * Fields are package-private, so classes in this package can read and write them without going
     * through the accessors.
     */
    String ShareUserId;
    String HomeName;
    String ExpireTime;
    String MobileNo;
    String Token;

    public ShareUser() {
    }

    public String getShareUserId() {
        return ShareUserId;
    }

    public void setShareUserId(String shareUserId) {
        ShareUserId = shareUserId;
    }

    public String getHomeName() {
        return HomeName;
    }

    public void setHomeName(String homeName) {
        HomeName = homeName;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Each string field is wrapped in single quotes, and a null field prints as the text null
     * inside them, for example Token='null'.
     */
    @Override
    public String toString() {
        return "ShareUser{" +
                "Id='" + Id + '\'' +
                ", ShareUserId='" + ShareUserId + '\'' +
                ", HomeName='" + HomeName + '\'' +
                ", ExpireTime='" + ExpireTime + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                ", Token='" + Token + '\'' +
                '}';
    }
}
