/*
 * Implemented by a screen that shows albums; beyond BaseView it needs only loadSuccess, which gets
 * ready text, so the view does no formatting.
 */
package cn.alrevan.smarthome.view.music.contract;

import cn.alrevan.smarthome.smartlib.bean.music.HopeAlbum;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import java.util.List;

/**
 * Album list contract. loadSuccess delivers one page of albums with the count title
 * (album_num) already formatted.
 */
public interface AlbumListView extends BaseView {
    void loadSuccess(String title, List<HopeAlbum> list);
}
