/*
 * Plain holder that carries the formatted title and the album list from buildAlbumResult on the io
 * thread to showAlbums on the main thread.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.smartlib.bean.music.HopeAlbum;

import java.util.List;

class AlbumResult {

    private String title;
    private List<HopeAlbum> albums;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HopeAlbum> getAlbums() {
        return albums;
    }

    public void setAlbums(List<HopeAlbum> albums) {
        this.albums = albums;
    }
}
