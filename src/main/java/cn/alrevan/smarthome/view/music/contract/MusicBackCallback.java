/*
 * Implemented by MusicActivity, which holds the search flag and the playing index itself and
 * passes title and tab changes on to the library page; isSearch and setSearch read and write that
 * one flag.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * What the music library pages ask of their host screen: the count line, the search box, the
 * switch between a list and the songs of one artist or album, and the playing song.
 */
public interface MusicBackCallback {
    void setTitle(String title);

    boolean isSearch();

    void setSearch(boolean isSearch);

    /**
     * Empties the search box without searching again.
     */
    void searchClean();

    /**
     * type is the tab (1 artist, 2 album); data the artist or album whose songs to show; show true
     * goes back to the list.
     */
    void backClick(int type, String data, boolean show);

    /**
     * Index of the playing song, "" while none is known.
     */
    String getMusicPosition();
}
