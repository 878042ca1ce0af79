/*
 * Callback for a tapped row, carrying its index and the dialog's title.
 */
package cn.alrevan.smarthome.view.kit.dialog;

public interface ChoiceDialogListener {
    void dialogOnClick(int position, String title);
}
