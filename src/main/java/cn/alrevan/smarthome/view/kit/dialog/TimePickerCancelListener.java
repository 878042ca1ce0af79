/*
 * Handles the negative button of a DeviceTimePickerDialog. When the hosting activity implements
 * TimePickerListener, it is told that the request stored in the dialog's arguments was cancelled.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.DialogInterface;

class TimePickerCancelListener implements DialogInterface.OnClickListener{

    final DeviceTimePickerDialog dialog;

    TimePickerCancelListener(DeviceTimePickerDialog deviceTimePickerDialog) {
        this.dialog = deviceTimePickerDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A host that does not implement the interface gets no callback.
        if (dialog.getActivity() instanceof TimePickerListener) {
            ((TimePickerListener) dialog.getActivity()).onCancel(dialog.getArguments().getInt(DeviceTimePickerDialog.KEY_REQUEST));
        }
    }
}
