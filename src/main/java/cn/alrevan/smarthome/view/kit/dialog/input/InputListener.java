/*
 * Receives the text entered in a dialog, together with that dialog and the clicked button.
 */
package cn.alrevan.smarthome.view.kit.dialog.input;

import android.content.DialogInterface;

public interface InputListener {
    void onInput(DialogInterface dialog, int which, String input);
}
