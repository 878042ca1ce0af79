package cn.alrevan.smarthome.view.home.fragment;

import android.content.DialogInterface;

/**
 * Fixes a fragment and an item position at creation. Each click passes that same position to
 * onSceneMenuItemClick, whatever the list holds by then.
 */
final class SceneDeleteClickListener implements DialogInterface.OnClickListener {

    private final SceneFragment fragment;
    private final int position;

    private SceneDeleteClickListener(SceneFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static DialogInterface.OnClickListener create(SceneFragment fragment, int position) {
        return new SceneDeleteClickListener(fragment, position);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.onSceneMenuItemClick(position, dialogInterface, which);
    }
}
