/*
 * Passes each register response, cast to OperResponse, to RegisterPresenter.onRegisterResponse on
 * the main thread, where both Success and failure results are reported to the view.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;

import rx.functions.Action1;

final class RegisterResponseConsumer implements Action1 {
    private final RegisterPresenter presenter;

    private RegisterResponseConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RegisterPresenter presenter) {
        return new RegisterResponseConsumer(presenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.onRegisterResponse((OperResponse) response);
    }
}
