/*
 * Builds an alert dialog with three number pickers for hours, minutes and seconds, each starting
 * at zero. The title, the positive button text and a request code travel in the fragment
 * arguments. Both button listeners read the request code back and report to the hosting activity
 * if it implements TimePickerListener. One activity can therefore tell several pickers apart by
 * that code.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import cn.alrevan.smarthome.R;

public class DeviceTimePickerDialog extends AppCompatDialogFragment {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_POSITIVE_TEXT = "key_positive_text";
    /**
     * The listeners read the request code back under this key.
     */
    static final String KEY_REQUEST = "key_request";

    public static DeviceTimePickerDialog newInstance(String title, String positiveText, int request) {
        DeviceTimePickerDialog fragment = new DeviceTimePickerDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_POSITIVE_TEXT, positiveText);
        args.putInt(KEY_REQUEST, request);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View content = inflater.inflate(R.layout.dialog_device_time_picker, null);
        NumberPicker hourPicker = (NumberPicker) content.findViewById(R.id.picker_time_hour);
        NumberPicker minPicker = (NumberPicker) content.findViewById(R.id.picker_time_min);
        NumberPicker secPicker = (NumberPicker) content.findViewById(R.id.picker_time_sec);

        // Hours run from 0 to 23, and minutes and seconds from 0 to 59, so a confirmed time is at
        // most 23:59:59.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(0);

        minPicker.setMinValue(0);
        minPicker.setMaxValue(59);
        minPicker.setValue(0);

        secPicker.setMinValue(0);
        secPicker.setMaxValue(59);
        secPicker.setValue(0);


        // Title and button text come from the arguments set by newInstance, so they are restored
        // if the dialog is recreated.
        builder.setTitle(getArguments().getString(KEY_TITLE));
        builder.setView(content);
        // The pickers themselves are handed to the confirm listener, so it reads their values when
        // the button is pressed rather than when the dialog is built.
        builder.setPositiveButton(getArguments().getString(KEY_POSITIVE_TEXT), new TimePickerConfirmListener(this, hourPicker, minPicker, secPicker));
        builder.setNegativeButton("取消", new TimePickerCancelListener(this));

        return builder.create();
    }
}
