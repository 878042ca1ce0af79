/*
 * Static helpers for display metrics, status bar height, network state and blank strings, mostly
 * reached through the App instance's system services and resources. The version flags are
 * evaluated once, when the class loads.
 */
package cn.alrevan.smarthome.logging;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.alrevan.smarthome.App;

import java.lang.reflect.Field;

/**
 * 屏幕工具类
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ScreenUtils {
    private static Boolean hasNavigationBarCache = null;
    private static Boolean hasStatusBarCache = null;
    private static Boolean hasDisplayCutoutCache = null;
    private static Integer navigationBarHeightCache = null;
    private static int statusBarHeightCache = -1;
    public static float density = 0;
    public static boolean hasIceCreamSandwich = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static boolean hasHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static boolean isPreHoneycomb = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

    /**
     * dp 转 px
     *
     * @param dp dp value
     * @return px value
     */
    public static float dpToPx(float dp) {
        //160是安卓默认的dpi值
        return getDisplayMetrics().densityDpi / 160f * dp;
    }

    /**
     * 获取屏幕 DisplayMetric
     *
     * @return 屏幕 DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics() {
        // Each call fills a new DisplayMetrics from the default display, so dpToPx and
        // getScreenWidth read current values; at densityDpi 480, dpToPx(10) gives 480 / 160 * 10 =
        // 30 px.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度px值
     */
    public static int getStatusBarHeight() {
        Class c;
        Object obj;
        Field field;
        int resourceId;
        int statusBarHeight = 0;
        try {
            // Loads the internal dimen class by reflection and instantiates it to read the
            // status_bar_height field as a resource id, which the app's resources then turn into
            // pixels.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = App.getInstance().getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            // Any failure in the reflection or the lookup is printed, and the method returns its
            // initial value of 0.
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 验证手机网络
     */
    public static boolean isNetworkAvailable() {
        Context context = App.getInstance();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever an active network is reported; the connection state of that
        // network is not examined.
        return connectivity.getActiveNetworkInfo() != null;
    }

    /**
     * 判断字符串是否为空白（只含空格、制表符、回车、换行）
     */
    public static boolean isBlank(String str) {
        if (null == str || "".equals(str)) {
            return true;
        }
        // Only space, tab, carriage return and newline count as blank: " \t" gives true, " a"
        // returns false at 'a', and any other whitespace, such as a form feed, makes the string
        // non-blank.
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                return false;
            }
        }
        return true;
    }
}
