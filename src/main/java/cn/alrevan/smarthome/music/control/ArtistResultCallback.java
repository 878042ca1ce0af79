/*
 * Adapts ArtistPresenter to RxJava's raw Action1 for the subscriber: each ArtistResult is cast and
 * handed to showArtists.
 */
package cn.alrevan.smarthome.music.control;

import rx.functions.Action1;

final class ArtistResultCallback implements Action1 {

    private final ArtistPresenter presenter;

    private ArtistResultCallback(ArtistPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ArtistPresenter presenter) {
        return new ArtistResultCallback(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.showArtists((ArtistResult) result);
    }
}
