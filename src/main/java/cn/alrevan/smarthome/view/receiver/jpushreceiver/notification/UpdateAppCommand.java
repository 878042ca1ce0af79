/*
 * Push command of type updateApp. It passes the payload's URL, file name and version straight to
 * UpdateManager.checkAndUpdate with this handler's context, and makes no version check of its own
 * here.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.notification;

import android.content.Context;

import cn.alrevan.smarthome.data.net.update.UpdateManager;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;

public class UpdateAppCommand extends PatchCommand {
    public UpdateAppCommand(Context context) {
        super(context);
        type = "updateApp";
    }

    @Override
    public void handle(PushPayload payload) {
        UpdateManager.checkAndUpdate(context, payload.getUrl(), payload.getFileName(), payload.getVersion());
    }
}
