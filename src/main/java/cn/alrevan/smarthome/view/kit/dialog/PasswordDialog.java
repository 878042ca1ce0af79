/*
 * Builds and shows a password dialog from the dialog_password layout, and checks entered
 * passwords. showPasswordDialog wires the positive button to PasswordClickListener, which calls
 * validatePassword before handing the text to the caller's InputListener. The negative button is
 * added only when a listener is given.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.view.kit.dialog.input.InputListener;

import com.ethanco.lib.PasswordInput;

public class PasswordDialog {

    public static void showPasswordDialog(Context context, String title,
            final InputListener listener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.dialog_password, null);
        PasswordInput piInput = (PasswordInput) inflate.findViewById(R.id.pwdInput_dialog);
        builder.setTitle(title).setView(inflate);
        builder.setPositiveButton("确定", new PasswordClickListener(piInput, listener));
        if (negativeListener != null) {
            builder.setNegativeButton("取消", negativeListener);
        }
        builder.create().show();
    }

    /**
     * True only for a non-empty string of exactly four characters; otherwise it shows a toast and
     * returns false, e.g. "123" gives pwd_must_four, and "" or null gives please_input_password.
     */
    public static boolean validatePassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(R.string.please_input_password);
        } else if (pwd.length() != 4) {
            ToastUtils.show(R.string.pwd_must_four);
        } else {
            return true;
        }
        return false;
    }
}
