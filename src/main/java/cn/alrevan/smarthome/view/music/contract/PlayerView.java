/*
 * Implemented by MusicActivity; PlayerFragment also calls onPublish on its host after the user
 * seeks.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * Player screen told by PlayerPresenter of the device's playback position (seconds) and of its
 * source (1 local, 2 external, 3 bluetooth, 5 scene).
 */
public interface PlayerView {
    void onPublish(int progress);

    void setPlayerSource(int source);
}
