/*
 * Shows short toasts using an Application stored by init. Both show overloads use that stored
 * context, so init must run before them; showToast takes any context and duration directly.
 */
package cn.alrevan.smarthome.logging;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * toast 工具类
 */

public class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(int res) {
        showToast(application, res, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        showToast(application, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
