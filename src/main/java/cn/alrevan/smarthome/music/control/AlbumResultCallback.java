/*
 * Adapts AlbumPresenter to RxJava's raw Action1 for the subscriber: each emitted AlbumResult is
 * cast and passed to showAlbums.
 */
package cn.alrevan.smarthome.music.control;

import rx.functions.Action1;

final class AlbumResultCallback implements Action1 {

    private final AlbumPresenter presenter;

    private AlbumResultCallback(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AlbumPresenter presenter) {
        return new AlbumResultCallback(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.showAlbums((AlbumResult) result);
    }
}
