/*
 * Base for push commands told apart by a type string. Each one is bound to the JPush
 * notification-received action and gets the context held by ContextHandler.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.notification;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.ContextHandler;

public abstract class PatchCommand extends ContextHandler {
    protected String type;

    public PatchCommand(Context context) {
        super(context);
        action = JPushInterface.ACTION_NOTIFICATION_RECEIVED;
    }

    public String getType() {
        return type;
    }
}
