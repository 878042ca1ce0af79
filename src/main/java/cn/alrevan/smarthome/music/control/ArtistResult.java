/*
 * Plain holder that carries the formatted title and the artist list from buildArtistResult to
 * showArtists across the thread switch.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.smartlib.bean.music.HopeArtist;

import java.util.List;

class ArtistResult {

    private String title;
    private List<HopeArtist> artists;

    public List<HopeArtist> getArtists() {
        return artists;
    }

    public void setArtists(List<HopeArtist> artists) {
        this.artists = artists;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
