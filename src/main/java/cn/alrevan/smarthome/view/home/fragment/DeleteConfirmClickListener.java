package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog. Clicks go to the static
 * SceneFragment._lambda$showConfirmDelDialog$6.
 */
final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    private static final DeleteConfirmClickListener INSTANCE = new DeleteConfirmClickListener();

    private DeleteConfirmClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SceneFragment._lambda$showConfirmDelDialog$6(dialogInterface, which);
    }
}
