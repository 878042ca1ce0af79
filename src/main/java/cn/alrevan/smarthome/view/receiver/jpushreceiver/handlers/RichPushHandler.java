/*
 * Logs the rich-push callback's raw extra string.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.PushActionHandler;

public class RichPushHandler extends PushActionHandler {
    public RichPushHandler() {
        action = JPushInterface.ACTION_RICHPUSH_CALLBACK;
    }

    @Override
    public void handle(PushPayload push) {

        // Uses the bundle string as delivered, not the flattened map, so nested JSON is logged
        // unparsed.
        Logger.debug("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + push.getExtras().getString(JPushInterface.EXTRA_EXTRA));

    }
}
