package com.afollestad.materialdialogs.a;

import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.j;

/**
 * Posted by a.a: focuses g() and asks the input method, if available, to show the keyboard for it.
 */
final class b implements Runnable {
    final MaterialDialog dialog;
    final j holder;

    b(MaterialDialog dialog, j holder) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void run() {
        this.dialog.g().requestFocus();
        InputMethodManager imm = (InputMethodManager) this.holder.a().getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(this.dialog.g(), 1);
        }
    }
}
