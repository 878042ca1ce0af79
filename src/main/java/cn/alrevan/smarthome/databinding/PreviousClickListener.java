/*
 * Forwards clicks to PlayerPresenter.onPreviousClick(View). setPlayer returns null for a null
 * presenter, so the binding installs no listener rather than this one.
 */
package cn.alrevan.smarthome.databinding;

import cn.alrevan.smarthome.music.control.PlayerPresenter;

public class PreviousClickListener implements android.view.View.OnClickListener{
    private PlayerPresenter mPlayer;
    public PreviousClickListener setPlayer(PlayerPresenter player) {
        this.mPlayer = player;
        return player == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.mPlayer.onPreviousClick(view);
    }
}
