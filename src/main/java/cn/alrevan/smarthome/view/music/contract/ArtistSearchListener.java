/*
 * A single callback that carries the tapped artist as a plain string.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * Told the name of the artist tapped in the artist list, to show that artist's songs.
 */
public interface ArtistSearchListener {
    void searchArtist(String artist);
}
