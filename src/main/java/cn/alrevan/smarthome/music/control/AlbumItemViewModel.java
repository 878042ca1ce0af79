/*
 * Data-binding view model for one album row. getAlbumName reads the held HopeAlbum, and setAlbum
 * swaps it and calls notifyChange so every bound property of this object is re-read.
 */
package cn.alrevan.smarthome.music.control;

import android.content.Context;
import android.databinding.BaseObservable;

import cn.alrevan.smarthome.smartlib.bean.music.HopeAlbum;

public class AlbumItemViewModel extends BaseObservable {

    private HopeAlbum album;
    private Context context;

    public AlbumItemViewModel(HopeAlbum item, Context context) {
        album = item;
        this.context = context;
    }

    public String getAlbumName() {
        return album.getAlbumName();
    }

    public void setAlbum(HopeAlbum item) {
        this.album = item;
        notifyChange();
    }
}
