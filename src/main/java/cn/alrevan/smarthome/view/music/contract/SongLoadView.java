/*
 * Implemented by a song list page; each reply arrives whole as a SongResponse, with the page and
 * the total together.
 */
package cn.alrevan.smarthome.view.music.contract;

import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.view.base.iview.BaseView;

/**
 * Song list contract: loadSuccess delivers one page of songs with the total.
 */
public interface SongLoadView extends BaseView {
    void loadSuccess(SongResponse response);
}
