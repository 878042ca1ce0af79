/*
 * When the user taps a notification, starts TestActivity and copies every push extra into its
 * intent.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.ContextHandler;

import com.ethanco.jpushlib.TestActivity;

public class NotificationOpenedHandler extends ContextHandler {
    public NotificationOpenedHandler(Context context) {
        super(context);
        action = JPushInterface.ACTION_NOTIFICATION_OPENED;
    }

    @Override
    public void handle(PushPayload push) {
        Logger.debug("[MyReceiver] 用户点击打开了通知");

        //打开自定义的Activity
        Intent i = new Intent(context, TestActivity.class);
        i.putExtras(push.getExtras());
        // NEW_TASK lets the activity start from a context that is not an Activity. CLEAR_TOP
        // closes activities above an existing TestActivity in the task, so it comes to the front.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);

    }
}
