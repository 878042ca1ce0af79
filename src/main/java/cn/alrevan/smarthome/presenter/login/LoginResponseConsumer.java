/*
 * Carries the username and password captured at login into the doOnNext step, where it casts the
 * response to LoginResponse and calls LoginPresenter.saveLoginInfo. A new instance per login keeps
 * each attempt's credentials tied to its own response.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;

import rx.functions.Action1;

final class LoginResponseConsumer implements Action1 {
    private final LoginPresenter presenter;
    private final String username;
    private final String password;

    private LoginResponseConsumer(LoginPresenter presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    public static Action1 create(LoginPresenter presenter, String username, String password) {
        return new LoginResponseConsumer(presenter, username, password);
    }

    @Override
    public void call(Object response) {
        this.presenter.saveLoginInfo(this.username, this.password, (LoginResponse) response);
    }
}
