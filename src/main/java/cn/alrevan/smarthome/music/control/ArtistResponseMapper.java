/*
 * Adapts ArtistPresenter to RxJava's raw Func1 for map: each ArtistResponse is cast and converted
 * by buildArtistResult, so a failed check becomes a stream error.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.smartlib.bean.net.response.music.ArtistResponse;

import rx.functions.Func1;

final class ArtistResponseMapper implements Func1 {

    private final ArtistPresenter presenter;

    private ArtistResponseMapper(ArtistPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ArtistPresenter presenter) {
        return new ArtistResponseMapper(presenter);
    }

    @Override
    public Object call(Object response) {
        return presenter.buildArtistResult((ArtistResponse) response);
    }
}
