/*
 * Handles the positive button of a DeviceTimePickerDialog. It reads the request code from the
 * dialog's arguments and the current value of each of the three pickers. It then passes them to
 * the hosting activity if that activity implements TimePickerListener.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class TimePickerConfirmListener implements DialogInterface.OnClickListener {

    final DeviceTimePickerDialog dialog;
    final NumberPicker hourPicker;
    final NumberPicker minutePicker;
    final NumberPicker secondPicker;

    TimePickerConfirmListener(DeviceTimePickerDialog deviceTimePickerDialog,
                              NumberPicker hourPicker,
                              NumberPicker minutePicker,
                              NumberPicker secondPicker) {
        this.dialog = deviceTimePickerDialog;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int request = dialog.getArguments().getInt(DeviceTimePickerDialog.KEY_REQUEST);
        // Values are read at click time; for example, pickers at 1, 30 and 0 give
        // onConfirm(request, 1, 30, 0).
        int hour = hourPicker.getValue();
        int minute = minutePicker.getValue();
        int second = secondPicker.getValue();
        // An activity that does not implement TimePickerListener receives nothing, so the chosen
        // time goes nowhere.
        if (dialog.getActivity() instanceof TimePickerListener) {
            ((TimePickerListener) dialog.getActivity()).onConfirm(request, hour, minute, second);
        }
    }
}
