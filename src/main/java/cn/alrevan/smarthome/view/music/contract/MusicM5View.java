/*
 * Implemented by the M5 player screen; each reply arrives whole as a SongResponse, with the page
 * and the total together.
 */
package cn.alrevan.smarthome.view.music.contract;

import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.view.base.iview.BaseView;

/**
 * M5 player contract: loadSuccess delivers one page of the device's songs with the total.
 */
public interface MusicM5View extends BaseView {
    void loadSuccess(SongResponse response);
}
