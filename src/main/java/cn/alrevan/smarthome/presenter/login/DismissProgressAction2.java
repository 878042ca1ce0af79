package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action0;

/**
 * Completion callback for the forgot-password code request. It hides the ForgetPwdPresenter
 * progress dialog.
 */
final class DismissProgressAction2 implements Action0 {
    private final ForgetPwdPresenter presenter;

    private DismissProgressAction2(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }

    public static Action0 create(ForgetPwdPresenter forgetPwdPresenter) {
        return new DismissProgressAction2(forgetPwdPresenter);
    }

    @Override
    public void call() {
        this.presenter.hideProgress();
    }
}
