/*
 * Background thread that turns the intent into a PushPayload and routes it, so parsing and
 * handling run off the thread that started it.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver;

import android.content.Context;
import android.content.Intent;

class ReceiveTask extends Thread {
    final JPushReceiver receiver;
    final Intent intent;
    final Context context;

    ReceiveTask(JPushReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {

        PushPayload push = new PushPayload(intent);
        // A fresh router per run means no handler state carries over between tasks.
        new PushRouter(context).handle(push);

    }
}
