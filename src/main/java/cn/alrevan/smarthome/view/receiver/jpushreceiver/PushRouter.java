/*
 * Top-level dispatcher for push intents. Each instance builds its own list of action handlers, and
 * CompositeHandler.handle passes a payload to the first handler whose action equals the intent
 * action. Handlers that need a Context get the one passed in here. Actions that no handler claims
 * are only logged.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver;

import android.content.Context;

import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.ConnectionChangeHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.MessageReceivedHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.NotificationOpenedHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.NotificationReceivedHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.RegistrationIdHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.RichPushHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.CompositeHandler;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.PushActionHandler;

/**
 * 极光推送的action响应 路由
 */
public class PushRouter extends CompositeHandler<PushActionHandler> {

    public PushRouter(Context context) {
        super(context);
        handlers.add(new RichPushHandler());
        handlers.add(new ConnectionChangeHandler());
        handlers.add(new NotificationReceivedHandler(context));
        handlers.add(new MessageReceivedHandler(context));
        handlers.add(new NotificationOpenedHandler(context));
        // List order is match priority: on a shared action the earlier handler would win and the
        // later one would never run.
        handlers.add(new RegistrationIdHandler());

    }

}
