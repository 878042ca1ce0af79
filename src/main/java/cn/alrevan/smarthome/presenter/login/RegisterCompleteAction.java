/*
 * RxJava Action0 bound to one RegisterPresenter. create makes a new binding each time, and every
 * call forwards to hideProgress.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action0;

/**
 * Completion callback for register. It hides the RegisterPresenter progress dialog once the call
 * finishes.
 */
final class RegisterCompleteAction implements Action0 {
    private final RegisterPresenter presenter;

    private RegisterCompleteAction(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RegisterPresenter presenter) {
        return new RegisterCompleteAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.hideProgress();
    }
}
