/*
 * Adapts SongPresenter to RxJava's raw Action1 for the subscriber: each checked SongResponse is
 * cast and passed to showSongs, which forwards it to the view.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;

import rx.functions.Action1;

final class SongResponseCallback implements Action1 {

    private final SongPresenter presenter;

    private SongResponseCallback(SongPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SongPresenter presenter) {
        return new SongResponseCallback(presenter);
    }

    @Override
    public void call(Object response) {
        presenter.showSongs((SongResponse) response);
    }
}
