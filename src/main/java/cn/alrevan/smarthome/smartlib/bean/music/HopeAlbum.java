/*
 * Mutable bean with one field: the album name is null after construction until setAlbumName runs.
 */
package cn.alrevan.smarthome.smartlib.bean.music;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

/**
 * 专辑
 * Built from one name of the album list; only the name is known.
 */
public class HopeAlbum extends Entity {

    private String AlbumName;

    public HopeAlbum() {
    }

    public String getAlbumName() {
        return AlbumName;
    }

    public void setAlbumName(String albumName) {
        AlbumName = albumName;
    }
}
