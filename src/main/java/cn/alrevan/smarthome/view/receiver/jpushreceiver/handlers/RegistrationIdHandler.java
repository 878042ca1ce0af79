/*
 * Logs the registration ID delivered with the registration action.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.PushActionHandler;

public class RegistrationIdHandler extends PushActionHandler {
    public RegistrationIdHandler() {
        this.action = JPushInterface.ACTION_REGISTRATION_ID;
    }

    @Override
    public void handle(PushPayload push) {
        // Reads the raw extras, because parseExtras does not store the registration ID key.
        Logger.debug("[MyReceiver] 接收Registration Id : " + push.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID));

    }
}
