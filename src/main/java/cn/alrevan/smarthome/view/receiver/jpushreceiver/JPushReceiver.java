package cn.alrevan.smarthome.view.receiver.jpushreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 极光推送的广播接收者
 * Each intent is handed to a ReceiveTask, which reads it into a PushPayload and routes it
 * through PushRouter off the main thread.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new ReceiveTask(this, intent, context).start();
    }
}
