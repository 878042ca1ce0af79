/*
 * Handles received notifications. It replaces the action-based matching it inherits with dispatch
 * on the payload's "type" value. Notifications without a "type" key are only logged. Typed ones go
 * to the first PatchCommand whose getType equals it exactly.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.CompositeHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.notification.AndFixCommand;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.notification.PatchCommand;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.notification.UpdateAppCommand;

public class NotificationReceivedHandler extends CompositeHandler<PatchCommand> {


    public NotificationReceivedHandler(Context context) {
        super(context);
        action = JPushInterface.ACTION_NOTIFICATION_RECEIVED;
        // Order is match priority: if two commands reported the same type, only the earlier one
        // would ever run.
        handlers.add(new AndFixCommand(context));
        handlers.add(new UpdateAppCommand(context));
    }

    @Override
    public void handle(PushPayload push) {
        Logger.debug("[MyReceiver] 接收到推送下来的通知");
        Logger.debug("[MyReceiver] 接收到推送下来的通知的ID: " + push.getExtras().getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

        boolean isCustomPush = push.hasType();

        Logger.verbose("isCustomPush:" + isCustomPush);
        if (isCustomPush) {
            // dispatch by the "type" extra instead of the intent action
            for (PatchCommand command : handlers) {
                // Exact, case-sensitive string match.
                if (command.getType().equals(push.getType())) {

                    command.handle(push);
                    return;
                }
            }
            // The log shows the intent action, not the unmatched type value.
            Logger.debug("[MyReceiver] Unhandled action - " + push.getAction());
        }


    }
}
