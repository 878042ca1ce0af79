/*
 * A single call with no arguments; the page reads the new song itself.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * A song page told that the playing song changed, so it can move its highlight.
 */
public interface MusicChangeable {
    void changeMusic();
}
