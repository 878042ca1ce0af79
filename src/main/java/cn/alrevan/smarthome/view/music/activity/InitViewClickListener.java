package cn.alrevan.smarthome.view.music.activity;

import android.view.View;

/**
 * Forwards every click, with its view, to MusicActivity._lambda$initView$0 on the activity held
 * here.
 */
final class InitViewClickListener implements View.OnClickListener {
    private final MusicActivity activity;

    private InitViewClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener createClickListener(MusicActivity activity){
        return new InitViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity._lambda$initView$0(view);
    }
}
