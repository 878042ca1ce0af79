/*
 * Keeps one shared progress dialog in a static field. Each show first dismisses any dialog still
 * showing, then builds and shows a new cancelable, indeterminate MaterialDialog.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.Context;

import cn.alrevan.smarthome.R;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * description: 显示通用的加载中提示
 */
public class LoadingDialog {
    private static MaterialDialog dialog;

    public static void showLoading(Context context){
        // Uses the default loading title and please-wait text from the string resources.
        showLoadingById(context, R.string.dialog_loading, R.string.dialog_please_wait);
    }

    public static void showLoading(Context context, String title, String content) {
        dismissLoading();
        dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .progress(true, 0)
                .cancelable(true)
                .show();
    }

    public static void showLoadingById(Context context, int titleId, int contentId) {
        showLoading(context, context.getString(titleId), context.getString(contentId));
    }

    public static void dismissLoading() {
        // Only a dialog still showing is dismissed and cleared; one the user already cancelled
        // stays referenced until the next show replaces it.
        if (isLoading()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static boolean isLoading(){
        return dialog != null && dialog.isShowing();
    }
}
