/*
 * RxJava Action0 bound to one ForgetPwdPresenter. The private constructor leaves create as the
 * only way to make one, and every call forwards to hideProgress.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action0;

/**
 * Completion callback for the forgot-password code request. It hides the ForgetPwdPresenter
 * progress dialog.
 */
final class ForgetPwdCompleteAction implements Action0 {
    private final ForgetPwdPresenter presenter;

    private ForgetPwdCompleteAction(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }

    public static Action0 create(ForgetPwdPresenter forgetPwdPresenter) {
        return new ForgetPwdCompleteAction(forgetPwdPresenter);
    }

    @Override
    public void call() {
        this.presenter.hideProgress();
    }
}
