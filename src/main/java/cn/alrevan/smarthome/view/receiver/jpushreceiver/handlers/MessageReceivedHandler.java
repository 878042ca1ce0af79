/*
 * Handles custom messages. It logs the message text and, only while MainActivity.isForeground is
 * true, rebroadcasts the text and the raw extra string under a fixed action. The extra string is
 * attached only when it parses as a non-empty JSON object, so receivers never get "{}" or
 * malformed text.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base.ContextHandler;

import com.ethanco.jpushlib.MainActivity;
import com.ethanco.jpushlib.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceivedHandler extends ContextHandler {
    public MessageReceivedHandler(Context context) {
        super(context);
        action = JPushInterface.ACTION_MESSAGE_RECEIVED;
    }

    @Override
    public void handle(PushPayload push) {
        Logger.debug("[MyReceiver] 接收到推送下来的自定义消息: " + push.getExtras().getString(JPushInterface.EXTRA_MESSAGE));
        sendMessageBroadcast(context, push.getExtras());
    }

    private void sendMessageBroadcast(Context context, Bundle bundle) {
        // When the activity is not in the foreground, the message is logged and then dropped.
        if (!MainActivity.isForeground) {
            return;
        }

        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        // Limits delivery to receivers inside this app's own package.
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtra("message", message);
        if (!StringUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                // Example: '{}' has length 0, so it is not attached; '{"k":"v"}' is attached as
                // the original string, not the parsed object.
                if (null != extraJson && extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {
                // extras that are not valid JSON are left out
            }

        }
        // Sent whether or not extras were attached; "message" may be null if the bundle lacked it.
        context.sendBroadcast(msgIntent);
    }
}
