/*
 * Adapts a dialog button click to ShareFragment.onShareTimeConfirmed, holding the fragment for as
 * long as the dialog keeps the listener.
 */
package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;

/**
 * Holds only the fragment it was created with and forwards each click to its onShareTimeConfirmed.
 */
final class ShareTimeConfirmListener implements DialogInterface.OnClickListener {
    private final ShareFragment fragment;

    /**
     * Private, so create is the only way to build one.
     */
    private ShareTimeConfirmListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ShareFragment fragment) {
        return new ShareTimeConfirmListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and which arrive at the fragment unchanged.
        fragment.onShareTimeConfirmed(dialogInterface, which);
    }
}
