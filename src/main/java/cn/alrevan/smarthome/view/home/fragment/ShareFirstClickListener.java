package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;

/**
 * Holds only the fragment it was created with and forwards each click to its onShareTimeChosen.
 */
final class ShareFirstClickListener implements DialogInterface.OnClickListener {

    private final ShareFragment fragment;

    private ShareFirstClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ShareFragment fragment) {
        return new ShareFirstClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.onShareTimeChosen(dialogInterface, i);
    }
}
