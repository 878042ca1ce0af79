/*
 * Click listener that forwards each click to PlayerViewModel.togglePlay; setPlayer returns itself,
 * or null for a null player, ready for setOnClickListener.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;

import cn.alrevan.smarthome.music.control.PlayerViewModel;

public class PlayClickListener implements View.OnClickListener {
    private PlayerViewModel player;
    public PlayClickListener setPlayer(PlayerViewModel player) {
        this.player =player;
        return player == null ? null : this;
    }
    @Override
    public void onClick(View view) {
        this.player.togglePlay(view);
    }
}
