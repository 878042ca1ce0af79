/*
 * Implemented by a screen that shows artists; beyond BaseView it needs only loadSuccess, which
 * gets ready text, so the view does no formatting.
 */
package cn.alrevan.smarthome.view.music.contract;

import cn.alrevan.smarthome.smartlib.bean.music.HopeArtist;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import java.util.List;

/**
 * Artist list contract. loadSuccess delivers one page of artists with the count title
 * (artist_num) already formatted.
 */
public interface ArtistListView extends BaseView {
    void loadSuccess(String title, List<HopeArtist> list);
}
