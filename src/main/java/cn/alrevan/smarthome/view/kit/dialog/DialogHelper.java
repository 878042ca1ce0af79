/*
 * Static helpers that build and show AlertDialogs: message dialogs, confirm dialogs, item lists, a
 * text-input dialog and a custom-view dialog. Most entry points pass their work to showDialog or
 * showItemsDialog, and each of those starts from a fresh builder from createBuilder.
 * showInputDialog gives its positive click to InputClickListener, so the caller gets the typed
 * text rather than a bare click. Every show method builds and shows in one call, while
 * createCustomDialog only builds and leaves showing to the caller.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.kit.dialog.input.InputListener;

import java.util.List;

public class DialogHelper {

    public static void showDialog(Context context, CharSequence title, CharSequence message,
            String positiveText, DialogInterface.OnClickListener positiveListener,
            String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = createBuilder(context);
        builder.setTitle(title).setMessage(message);
        // A button is added only when its listener is non-null, so passing text with a null
        // listener leaves that button out.
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.create().show();
    }

    @NonNull
    private static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static void showConfirmDialog(Context context, CharSequence title, CharSequence message,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener
    ) {
        // Button labels come from R.string.sure and R.string.cancle; as in showDialog, a null
        // listener drops its button.
        showDialog(context, title, message,
                context.getString(R.string.sure), positiveListener,
                context.getString(R.string.cancle), negativeListener
        );
    }

    public static void showConfirmDialogRes(Context context, @StringRes int title, @StringRes int message,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener
    ) {
        // Both resource ids are turned into strings here, before showDialog runs.
        showDialog(context, context.getString(title), context.getString(message),
                context.getString(R.string.sure), positiveListener,
                context.getString(R.string.cancle), negativeListener
        );
    }

    public static void showItemsDialog(Context context, String title, CharSequence[] items,
            DialogInterface.OnClickListener itemsListener) {

        AlertDialog.Builder builder = createBuilder(context);
        // A null or empty title means no title is set, which the no-title variants rely on by
        // passing null.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The listener's which argument is the index of the tapped entry in items.
        builder.setItems(items, itemsListener);
        builder.create().show();
    }

    public static void showItemsDialogNoTitle(Context context, CharSequence[] items,
            DialogInterface.OnClickListener itemsListener) {
        showItemsDialog(context, null, items, itemsListener);
    }

    public static void showListDialog(Context context, List<String> list, DialogInterface.OnClickListener listener) {
        showTitledListDialog(context, null, list, listener);
    }

    public static void showTitledListDialog(Context context, String title, List<String> list, DialogInterface.OnClickListener listener) {
        // Copies the list into an array in the same order, so which also indexes the original
        // list.
        showItemsDialog(context, title, list.toArray(new String[list.size()]), listener);
    }

    public static void showInputDialog(Context context, String title,
            final InputListener listener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.dialog_input, null);
        EditText etInput = (EditText) inflate.findViewById(R.id.et_dialog_input);
        builder.setTitle(title).setView(inflate);
        // Unlike the negative button, the positive button is always added; the typed text is read
        // only at the moment it is clicked.
        builder.setPositiveButton("确定", new InputClickListener(etInput, listener));
        if (negativeListener != null) {
            builder.setNegativeButton("取消", negativeListener);
        }
        builder.create().show();
    }

    public static void showInputDialogSimple(Context context, String title, InputListener listener) {
        // With no negative listener, the dialog shows only the confirm button.
        showInputDialog(context, title, listener, null);
    }

    public static AlertDialog createCustomDialog(
            Context context, View inflate, String title,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setView(inflate);
        if (positiveListener != null) {
            builder.setPositiveButton("确定", positiveListener);
        }
        if (negativeListener != null) {
            builder.setNegativeButton("取消", negativeListener);
        }
        // Returned without being shown; the caller must call show() itself.
        return builder.create();
    }
}
