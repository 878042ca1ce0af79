/*
 * Receives notification broadcasts. For the install-new-apk action it reads the newApkPath extra
 * and passes it to UpdateManager.installAndCleanup; any other action is only logged.
 */
package cn.alrevan.smarthome.view.receiver.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.alrevan.smarthome.data.net.update.UpdateManager;
import cn.alrevan.smarthome.logging.Logger;

/**
 * 通知点击事件接收器
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.info(action);
        // Both the action and non-null extras are required. If the newApkPath key is absent,
        // getString yields null and that null still reaches installAndCleanup.
        if ("my.smarthome.install.new_apk".equals(action) && intent.getExtras() != null) {
            String newApkPath = intent.getExtras().getString
                    ("newApkPath");
            Logger.info("action:" + intent.getAction() + " path:" + newApkPath);
            UpdateManager.installAndCleanup(context, newApkPath);
        }
    }
}
