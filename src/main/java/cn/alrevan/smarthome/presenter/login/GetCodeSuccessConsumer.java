/*
 * Delivers each code response that passed GetCodeResponseChecker, cast to OperResponse, to
 * RegisterPresenter.onGetCodeSuccess. It holds the presenter, so every request creates a new
 * instance.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;

import rx.functions.Action1;

final class GetCodeSuccessConsumer implements Action1 {
    private final RegisterPresenter presenter;

    private GetCodeSuccessConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RegisterPresenter presenter) {
        return new GetCodeSuccessConsumer(presenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.onGetCodeSuccess((OperResponse) response);
    }
}
