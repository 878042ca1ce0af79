/*
 * Adapts MainPresenter to RxJava's raw Action1 for doOnNext: each emitted item is cast to
 * MsgResponse and passed to onMessageReceived, which runs checkResponse on it before the
 * subscriber sees it.
 */
package cn.alrevan.smarthome.main.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class MainResponseCallback implements Action1 {

    private final MainPresenter presenter;

    private MainResponseCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MainPresenter presenter) {
        return new MainResponseCallback(presenter);
    }

    @Override
    public void call(Object response) {
        presenter.onMessageReceived((MsgResponse) response);
    }
}
