/*
 * Checks connectivity through the system ConnectivityManager and returns true only when an active
 * network exists and reports itself available.
 */
package cn.alrevan.smarthome.smartlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {


    /**
     * Returns whether the active network is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // With no active network the info is null, and the result is false.
        return info != null ? info.isAvailable() : false;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager service = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return service.getActiveNetworkInfo();
    }

}
