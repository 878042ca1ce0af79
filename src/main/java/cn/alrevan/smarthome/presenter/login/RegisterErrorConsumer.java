/*
 * Forwards a failure of the register request, cast to Throwable, to
 * RegisterPresenter.onRegisterError, which reports the message and hides the progress dialog.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action1;

final class RegisterErrorConsumer implements Action1 {
    private final RegisterPresenter presenter;

    private RegisterErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RegisterPresenter presenter) {
        return new RegisterErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onRegisterError((Throwable) throwable);
    }
}
