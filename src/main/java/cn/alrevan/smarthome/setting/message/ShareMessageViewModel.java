package cn.alrevan.smarthome.setting.message;

import android.content.Context;
import android.databinding.BaseObservable;

import cn.alrevan.smarthome.smartlib.bean.setting.HopeMsg;

public class ShareMessageViewModel extends BaseObservable {
    private HopeMsg message;
    private Context context;

    public ShareMessageViewModel(HopeMsg message, Context context) {
        this.message = message;
        this.context = context;
    }

    public void setMessage(HopeMsg message) {
        this.message = message;
        // A recycled row keeps this model, so its binding must hear of the new message.
        notifyChange();
    }

    /**
     * Needs a non-null message with a non-null expire time. Any value other than exactly "1",
     * including "01", reads as one day.
     */
    public String getMessageText() {
        // an expire time of "1" marks a permanent share (as ShareFragment sends it and
        // MsgListActivity reads it), anything else a one-day share
        String expireTime = message.getExpireTime().equals("1")
                ? "永久" : "一天";
        return "您收到来自“" + message.getMobileNo() + "”" +
                "账户“" + expireTime + "”分享的" + "“" + message
                .getName() + "”，是否接受该分享？";
    }

    public String getShareDate() {
        return message.getShareDate();
    }
}
