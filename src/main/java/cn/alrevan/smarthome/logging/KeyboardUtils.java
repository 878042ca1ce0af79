/*
 * Shows the soft keyboard for a given view through the input method system service; a null context
 * or a missing service makes the call do nothing.
 */
package cn.alrevan.smarthome.logging;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘输入
 */

public class KeyboardUtils {

    /**
     * 显示软件盘
     */
    public static void showSoftKeyboard(Context mContext, final View view) {
        if (mContext != null) {
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(view, 0);
            }
        }
    }
}
