/*
 * Gives a short and a long name for the same levels: e and error log at error, i and info at info,
 * and log and debug at debug. warn and verbose have one name each. Every message goes through
 * String.valueOf first.
 */
package cn.alrevan.smarthome.logging;

import android.util.Log;

/**
 * 日志工具类
 * Static wrappers over android.util.Log, all under one tag. A null message is logged as "null".
 */
public class Logger {

    /**
     * Every method except the two-argument debug uses this tag.
     */
    private static final String TAG = "SmartHome";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Logs under the caller's own tag instead of the shared one.
     */
    public static void debug(String tag, String msg) {
        // The tag is passed as given.
        Log.d(tag, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
