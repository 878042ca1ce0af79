/*
 * Adapts a PlayerPresenter to View.OnClickListener and passes the clicked view to it.
 */
package cn.alrevan.smarthome.databinding;

import cn.alrevan.smarthome.music.control.PlayerPresenter;

/**
 * Forwards clicks to onNextClick. setPlayer returns null for a null presenter, so no listener is
 * attached.
 */
public class PresenterNextClickListener implements android.view.View.OnClickListener{
    private PlayerPresenter mPlayer;
    public PresenterNextClickListener setPlayer(PlayerPresenter player) {
        // Each call replaces the presenter, so later clicks go to the latest one.
        this.mPlayer = player;
        return player == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.mPlayer.onNextClick(view);
    }
}
