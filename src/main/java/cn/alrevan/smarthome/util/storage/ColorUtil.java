/*
 * Static shortcut from a color resource id to its ARGB int, delegating to the support library so
 * older platforms get the same result.
 */
package cn.alrevan.smarthome.util.storage;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * 颜色工具类
 */
public class ColorUtil {

    /**
     * Resolves a color resource with the context's theme.
     */
    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
