/*
 * Runs when the login stream completes normally and hides the progress dialog through
 * LoginPresenter.hideProgress. After an error, onLoginError dismisses it instead.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action0;

final class LoginCompleteAction implements Action0 {
    private final LoginPresenter presenter;

    private LoginCompleteAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(LoginPresenter presenter) {
        return new LoginCompleteAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.hideProgress();
    }
}
