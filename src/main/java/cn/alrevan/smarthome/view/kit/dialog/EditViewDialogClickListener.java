/*
 * Adapts a DialogInterface button click into a call to EditViewDialog.onRenameConfirm, passing on
 * the same dialog and button index; instances come only from create because the constructor is
 * private.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.DialogInterface;

final class EditViewDialogClickListener implements DialogInterface.OnClickListener {

    private final EditViewDialog dialog;

    private EditViewDialogClickListener(EditViewDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnClickListener create(EditViewDialog dialog) {
        return new EditViewDialogClickListener(dialog);

    }

    // forwards the button click to the dialog's own handler
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.onRenameConfirm(dialogInterface, which);
    }

}
