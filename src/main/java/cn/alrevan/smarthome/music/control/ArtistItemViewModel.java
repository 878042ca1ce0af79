/*
 * Data-binding view model for one artist row. getArtistName reads the held HopeArtist, and
 * setArtist replaces it and calls notifyChange so every bound property of this object is
 * refreshed.
 */
package cn.alrevan.smarthome.music.control;

import android.content.Context;
import android.databinding.BaseObservable;

import cn.alrevan.smarthome.smartlib.bean.music.HopeArtist;

public class ArtistItemViewModel extends BaseObservable {

    private HopeArtist artist;
    private Context context;

    public ArtistItemViewModel(HopeArtist item, Context context) {
        artist = item;
        this.context = context;
    }

    public String getArtistName() {
        return artist.getArtistName();
    }

    public void setArtist(HopeArtist item) {
        this.artist = item;
        notifyChange();
    }
}
