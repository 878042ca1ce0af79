/*
 * Lets the bar's cover and title share one listener built by createClickListener. It holds the
 * activity for as long as those views hold it and adds no logic of its own.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.view.View;

/**
 * Forwards every click, with its view, to MusicActivity.openPlayer on the activity held
 * here.
 */
final class OpenPlayerClickListener implements View.OnClickListener {
    private final MusicActivity activity;

    private OpenPlayerClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createClickListener(MusicActivity activity){
        return new OpenPlayerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openPlayer(view);
    }
}
