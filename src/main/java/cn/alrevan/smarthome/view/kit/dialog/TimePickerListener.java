/*
 * Lets an activity receive a picked time, or a cancel, tagged with its request code.
 */
package cn.alrevan.smarthome.view.kit.dialog;

public interface TimePickerListener {

    void onConfirm(int request, int hour, int minute, int second);
    void onCancel(int request);

}
