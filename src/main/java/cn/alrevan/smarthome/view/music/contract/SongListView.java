/*
 * Implemented by the song picker; loadSuccess hands over the songs to pick from, and judgeAllPick
 * reads the same picked state that onAllPickChange sets for every loaded song.
 */
package cn.alrevan.smarthome.view.music.contract;

import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import java.util.List;

/**
 * Song picker contract. judgeAllPick tells whether every loaded song is picked; onAllPickChange
 * picks or unpicks them all.
 */
public interface SongListView extends BaseView {
    void loadSuccess(List<HopeMusic> list);

    boolean judgeAllPick();

    void onAllPickChange(boolean allPicked);
}
