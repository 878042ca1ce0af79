/*
 * One string goes in; the implementer does the filtering on its own list.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * A music page that filters its list by the keyword typed in the search box; an empty keyword
 * restores the full list.
 */
public interface MusicSearchListener {
    void searchMusic(String param);
}
