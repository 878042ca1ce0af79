/*
 * Forwards a failure of the forgot-password code request, cast to Throwable, to
 * ForgetPwdPresenter.onForgetPwdCodeError, which hides progress and reports the message.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action1;

final class ForgetPwdErrorConsumer implements Action1 {
    private final ForgetPwdPresenter presenter;

    private ForgetPwdErrorConsumer(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }

    public static Action1 create(ForgetPwdPresenter forgetPwdPresenter) {
        return new ForgetPwdErrorConsumer(forgetPwdPresenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onForgetPwdCodeError((Throwable) throwable);
    }
}
