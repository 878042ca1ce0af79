/*
 * Adapts SongPresenter to RxJava's raw Func1 for map: each SongResponse is cast and run through
 * checkSongResponse, which returns it unchanged when the check passes.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;

import rx.functions.Func1;

final class SongResponseMapper implements Func1 {

    private final SongPresenter presenter;

    private SongResponseMapper(SongPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(SongPresenter presenter) {
        return new SongResponseMapper(presenter);
    }

    @Override
    public Object call(Object response) {
        return presenter.checkSongResponse((SongResponse) response);
    }
}
