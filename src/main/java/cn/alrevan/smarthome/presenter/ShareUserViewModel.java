package cn.alrevan.smarthome.presenter;

import android.content.Context;
import android.databinding.BaseObservable;

import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;

/**
 * Binding wrapper for one ShareUser. setShareUser replaces the value without notifyChange, so
 * bound views only see it on their next read.
 */
public class ShareUserViewModel extends BaseObservable {

    private ShareUser shareUser;

    private Context context;

    public ShareUserViewModel(ShareUser shareUser, Context context) {
        this.shareUser = shareUser;
        this.context = context;
    }

    public void setShareUser(ShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public String getHomeName() {
        return shareUser.getHomeName();
    }

    public String getMobileNo() {
        return shareUser.getMobileNo();
    }
}
