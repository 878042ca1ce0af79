/*
 * Positive-button handler for PasswordDialog: on click it takes the PasswordInput's text and runs
 * PasswordDialog.validatePassword on it. Only if that check passes is the text forwarded to the
 * InputListener, which is skipped when null; a failed check has already shown its toast.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.DialogInterface;

import cn.alrevan.smarthome.view.kit.dialog.input.InputListener;

final class PasswordClickListener implements DialogInterface.OnClickListener {

    final com.ethanco.lib.PasswordInput passwordInput;
    final InputListener callback;

    PasswordClickListener(com.ethanco.lib.PasswordInput passwordInput, InputListener callback) {
        this.passwordInput = passwordInput;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pwd = passwordInput.getText().toString();
        if (PasswordDialog.validatePassword(pwd)) {
            if (callback != null) {
                callback.onInput(dialog, which, pwd);
            }
        }
    }
}
