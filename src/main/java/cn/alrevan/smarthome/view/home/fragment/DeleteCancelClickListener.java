/*
 * Routes dialog clicks to a static SceneFragment method through one eagerly built listener, so
 * this listener holds no fragment.
 */
package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog. Clicks go to the static
 * SceneFragment.onDeleteCancelled.
 */
final class DeleteCancelClickListener implements DialogInterface.OnClickListener {

    private static final DeleteCancelClickListener INSTANCE = new DeleteCancelClickListener();

    private DeleteCancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the clicked button or item index are passed on unchanged.
        SceneFragment.onDeleteCancelled(dialogInterface, which);
    }
}
