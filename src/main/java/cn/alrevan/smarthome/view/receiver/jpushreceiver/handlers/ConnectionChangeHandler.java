/*
 * Logs the connected state delivered with the connection-change action; nothing else reacts to it
 * here.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.PushActionHandler;

public class ConnectionChangeHandler extends PushActionHandler {

    public ConnectionChangeHandler() {
        action = JPushInterface.ACTION_CONNECTION_CHANGE;
    }

    @Override
    public void handle(PushPayload push) {
        // Reads the raw intent rather than the payload map, and treats a missing flag as
        // disconnected (false).
        boolean connected = push.getIntent().getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        Logger.info("[MyReceiver]" + push.getIntent().getAction() + " connected state change to " + connected);
    }
}
