/*
 * Shows a rename dialog with an inflated edit layout, a confirm button and a cancel button.
 * Confirm is routed through EditViewDialogClickListener to onRenameConfirm. Cancel has no listener
 * and only closes the dialog.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.widget.Toast;

import cn.alrevan.smarthome.R;

public class EditViewDialog extends AppCompatDialogFragment {

    public static EditViewDialog newInstance() {
        Bundle args = new Bundle();
        EditViewDialog fragment = new EditViewDialog();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getActivity().getLayoutInflater().inflate(R.layout.dialog_editview,null))
                .setTitle("分区改名")
                .setPositiveButton("确认", EditViewDialogClickListener.create(this))
                .setNegativeButton("取消",null);
        return builder.create();
    }

    /**
     * Called by the confirm button's listener; it shows a short toast and takes no text from the
     * inflated layout.
     */
    final void onRenameConfirm(DialogInterface dialog, int which) {
        Toast.makeText(getActivity(), "改名", Toast.LENGTH_SHORT).show();
    }
}
