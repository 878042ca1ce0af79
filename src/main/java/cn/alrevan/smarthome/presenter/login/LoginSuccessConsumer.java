/*
 * Hands each login response, cast to LoginResponse, to LoginPresenter.onLoginSuccess on the main
 * thread. It is reached only after saveLoginInfo has accepted and stored the result.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;

import rx.functions.Action1;

final class LoginSuccessConsumer implements Action1 {
    private final LoginPresenter presenter;

    private LoginSuccessConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenter presenter) {
        return new LoginSuccessConsumer(presenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.onLoginSuccess((LoginResponse) response);
    }
}
