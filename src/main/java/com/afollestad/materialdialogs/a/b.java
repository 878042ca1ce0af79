package com.afollestad.materialdialogs.a;

import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.Builder;

/**
 * Posted by a.a: focuses getInputEditText() and asks the input method, if available, to show the keyboard for it.
 */
final class b implements Runnable {
    final MaterialDialog dialog;
    final MaterialDialog.Builder holder;

    b(MaterialDialog dialog, MaterialDialog.Builder holder) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void run() {
        this.dialog.getInputEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) this.holder.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(this.dialog.getInputEditText(), 1);
        }
    }
}
