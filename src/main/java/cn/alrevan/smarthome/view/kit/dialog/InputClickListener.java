/*
 * Positive-button handler for DialogHelper.showInputDialog: on click it reads the EditText's
 * current text and passes it, with the dialog and button index, to the InputListener, doing
 * nothing more when that listener is null.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.alrevan.smarthome.view.kit.dialog.input.InputListener;

final class InputClickListener implements DialogInterface.OnClickListener {

    final EditText editText;
    final InputListener callback;

    InputClickListener(EditText editText, InputListener callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String input = editText.getText().toString();
        if (callback != null) {
            callback.onInput(dialog, which, input);
        }
    }
}
