/*
 * Adapts AlbumPresenter to RxJava's raw Func1 for map: each AlbumResponse is cast and turned into
 * an AlbumResult by buildAlbumResult, so a failed check surfaces as a stream error.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.smartlib.bean.net.response.music.AlbumResponse;

import rx.functions.Func1;

final class AlbumResponseMapper implements Func1 {

    private final AlbumPresenter presenter;

    private AlbumResponseMapper(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(AlbumPresenter presenter) {
        return new AlbumResponseMapper(presenter);
    }

    @Override
    public Object call(Object response) {
        return presenter.buildAlbumResult((AlbumResponse) response);
    }
}
