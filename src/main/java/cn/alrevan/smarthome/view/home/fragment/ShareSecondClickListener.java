package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;

/**
 * Holds only the fragment it was created with and forwards each click to its onShareTimeConfirmed.
 */
final class ShareSecondClickListener implements DialogInterface.OnClickListener {
    private final ShareFragment fragment;

    private ShareSecondClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ShareFragment fragment) {
        return new ShareSecondClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.onShareTimeConfirmed(dialogInterface, i);
    }
}
