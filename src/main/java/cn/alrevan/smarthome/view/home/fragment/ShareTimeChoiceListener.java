/*
 * Adapts dialog clicks to a ShareFragment callback; each listener stays bound to one fragment for
 * as long as its dialog keeps it.
 */
package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;

/**
 * Holds only the fragment it was created with and forwards each click to its onShareTimeChosen.
 */
final class ShareTimeChoiceListener implements DialogInterface.OnClickListener {

    private final ShareFragment fragment;

    /**
     * Private, so instances come only from create.
     */
    private ShareTimeChoiceListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ShareFragment fragment) {
        return new ShareTimeChoiceListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is passed on unchanged; the fragment decides what it means.
        fragment.onShareTimeChosen(dialogInterface, which);
    }
}
