/*
 * Wraps a received push Intent and turns its extras into a flat string map that the getters read.
 * The constructor builds the map once, so later getters reflect the intent as it was at
 * construction. The map holds the notification ID and the connection flag as strings, plus every
 * top-level key of the JSON carried in the extra-data field. Other bundle keys are only logged.
 * For those keys, handlers must read getExtras() or getIntent() directly.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.alrevan.smarthome.logging.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送传送过来的值转换
 */
public class PushPayload {
    private Bundle extras;
    private Intent intent;
    private String action;
    /**
     * A key from the JSON extra that has the same name as a bundle key shares one map slot, so
     * whichever is put later wins.
     */
    private Map<String, String> values;

    public PushPayload(Intent intent) {
        this.intent = intent;
        // May be null when the intent carries no extras; parseExtras then returns an empty map,
        // and every getter falls back to its default.
        extras = this.intent.getExtras();
        action = this.intent.getAction();
        // Must be assigned before any getter runs, because the getters read values without a null
        // check.
        values = parseExtras(this.action, extras);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Logger.verbose("key:" + entry.getKey() + " value:" + entry.getValue());
        }
    }


    public Intent getIntent() {
        return intent;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getAction() {
        return action;
    }


    public Map<String, String> parseExtras(String action, Bundle extras) {
        Map<String, String> values;
        // Both branches give a Map with unique keys; only the backing implementation depends on
        // the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            values = new ArrayMap<>();
        else
            values = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        if (null == extras) {
            return values;
        }
        for (String key : extras.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + extras.getInt(key));
                values.put(key, String.valueOf(extras.getInt(key)));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + extras.getBoolean(key));
                values.put(key, String.valueOf(extras.getBoolean(key)));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra-data string adds nothing to the map, so hasType and hasKey stay
                // false for its would-be keys.
                if (extras.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i("JPushCommand", "This message has no Extra data");
                    continue;
                }

                try {
                    // If this constructor throws, it does so before any put, so a malformed extra
                    // never leaves partial entries. Example: '{"type":"x","version":3}' yields
                    // type→"x" and version→"3", because optString turns numbers into text.
                    JSONObject json = new JSONObject(extras.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String extraKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                extraKey + " - " + json.optString(extraKey) + "]");
                        values.put(extraKey, json.optString(extraKey));
                    }

                } catch (JSONException e) {
                    Log.e("JPushCommand", "Get message extra JSON error!");
                }

            } else {
                // Keys not named above, such as the message text, are logged but never stored, so
                // hasKey reports false for them.
                sb.append("\nkey:" + key + ", value:" + extras.getString(key));
            }
        }
        Log.d("JPushCommand", "[MyReceiver] onReceive - " + action + ", extras: " + sb.toString());
        return values;
    }

    /**
     * True only when the JSON extra had a top-level "type" key. NotificationReceivedHandler uses
     * this to decide whether to dispatch by type.
     */
    public boolean hasType() {
        return values.containsKey("type");
    }

    public String getType() {
        if (!hasType()) {
            return "";
        }
        return values.get("type");
    }

    public String getUrl() {
        if (!hasKey("url")) {
            return "";
        }
        return values.get("url");
    }

    public String getFileName() {
        if (!hasKey("fileName"))
            return "";
        return values.get("fileName");
    }

    /**
     * Returns -1 when "version" is absent or not an integer. Example: "3" gives 3, while "3.1" or
     * "" gives -1.
     */
    public int getVersion() {
        if (!hasKey("version")) {
            return -1;
        }
        // an unparsable version counts as none: thrown here it would end the process from ReceiveTask's thread
        try {
            return Integer.parseInt(values.get("version"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Checks only the flattened map, not the raw bundle.
     */
    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

}
