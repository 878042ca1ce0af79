package cn.alrevan.smarthome.presenter.login;

import rx.functions.Func1;

/**
 * First step of the login chain. The incoming value is ignored and a time request is returned.
 */
final class LoginRequestFunc implements Func1 {
    private final LoginPresenter presenter;

    private LoginRequestFunc(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LoginPresenter presenter) {
        return new LoginRequestFunc(presenter);
    }

    @Override
    public Object call(Object p1) {
        return this.presenter.buildLoginRequest(p1);
    }
}
