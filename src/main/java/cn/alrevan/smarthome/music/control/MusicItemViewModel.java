/*
 * Data-binding view model for one song row. getTitle and getArtist read the held HopeMusic, and
 * setMusic swaps it and calls notifyChange to refresh bindings. Selection is tracked separately in
 * an ObservableBoolean, so changing it does not go through notifyChange.
 */
package cn.alrevan.smarthome.music.control;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;

public class MusicItemViewModel extends BaseObservable {

    /**
     * Public so layouts can bind to it directly. It starts false, and setSelected updates only
     * this field.
     */
    public ObservableBoolean selected = new ObservableBoolean();

    private HopeMusic music;
    private Context context;

    public MusicItemViewModel(HopeMusic item, Context context) {
        music = item;
        this.context = context;
    }

    public String getTitle() {
        return music.getTitle();
    }

    public String getArtist() {
        return music.getArtist();
    }

    public void setMusic(HopeMusic item) {
        this.music = item;
        notifyChange();
    }

    public void setSelected(boolean flag) {
        selected.set(flag);
    }

}
