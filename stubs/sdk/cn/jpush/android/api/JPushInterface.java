// Stand-in for the JPush Android SDK (cn.jpush.android.api), which no registry serves. It has only
// what the app uses: the broadcast actions and extra keys its receiver reads, and init,
// setDebugMode and setAlias. No push server can be reached here, so nothing is registered and no
// push arrives from outside; a run sends the broadcasts itself.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** setAlias result: the push server did not answer in time. */
    public static final int CODE_TIMEOUT = 6002;

    private static final String TAG = "JPush";

    private static boolean debugMode;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        debug("init " + appContext.getPackageName());
    }

    /**
     * The alias is stored by the push server, which is not reachable here, so the callback always
     * gets CODE_TIMEOUT, at once and on the calling thread.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // The context argument is not used here, while the real SDK's setAlias needs it to reach
        // its push service.
        debug("setAlias " + alias + (appContext == null ? " before init" : "") + ": no push server");
        if (callback != null) {
            callback.gotResult(CODE_TIMEOUT, alias, null);
        }
    }

    private static void debug(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
