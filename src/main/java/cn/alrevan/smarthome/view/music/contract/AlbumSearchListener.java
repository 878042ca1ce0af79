/*
 * A single callback that carries the tapped album as a plain string.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * Told the name of the album tapped in the album list, to show that album's songs.
 */
public interface AlbumSearchListener {
    void searchAlbum(String album);
}
