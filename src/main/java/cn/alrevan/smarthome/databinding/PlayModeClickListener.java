/*
 * Adapts a VolumePresenter to View.OnClickListener, sending each click to onPlayModeClick with the
 * clicked view.
 */
package cn.alrevan.smarthome.databinding;

import cn.alrevan.smarthome.music.control.VolumePresenter;

public class PlayModeClickListener implements android.view.View.OnClickListener{
    private VolumePresenter model;
    /**
     * A null presenter yields null, so the bound view is left without this listener.
     */
    public PlayModeClickListener setModel(VolumePresenter model) {
        this.model = model;
        return model == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        // If clicked while model is null, this throws NullPointerException.
        this.model.onPlayModeClick(view);
    }
}
