/*
 * Forwards any error from the login chain, whether from the time request, the login call or
 * saveLoginInfo, cast to Throwable, to LoginPresenter.onLoginError.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action1;

final class LoginFailureConsumer implements Action1 {
    private final LoginPresenter presenter;

    private LoginFailureConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenter presenter) {
        return new LoginFailureConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onLoginError((Throwable) throwable);
    }
}
