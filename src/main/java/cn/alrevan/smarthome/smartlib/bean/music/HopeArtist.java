/*
 * Mutable bean with one field: the artist name is null after construction until setArtistName
 * runs.
 */
package cn.alrevan.smarthome.smartlib.bean.music;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

/**
 * 艺术家
 * Built from one name of the artist list; only the name is known.
 */
public class HopeArtist extends Entity {

    private String ArtistName;

    public HopeArtist() {
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }
}
