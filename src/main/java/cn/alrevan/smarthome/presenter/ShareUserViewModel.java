package cn.alrevan.smarthome.presenter;

import android.content.Context;
import android.databinding.BaseObservable;

import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;

/**
 * Binding wrapper for one ShareUser. setShareUser notifies the change, so a reused row shows the
 * new user.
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
        notifyChange();
    }

    public String getHomeName() {
        return shareUser.getHomeName();
    }

    public String getMobileNo() {
        return shareUser.getMobileNo();
    }
}
