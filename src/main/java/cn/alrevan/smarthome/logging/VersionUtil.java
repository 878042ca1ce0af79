/*
 * Looks up this app's own versionCode through PackageManager; flags 0 asks for no extra package
 * details.
 */
package cn.alrevan.smarthome.logging;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本工具类
 */
public class VersionUtil {

    /**
     * The versionCode of this app from its manifest, or 0 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
