/*
 * Forwards a failure of the registration code request, cast to Throwable, to
 * RegisterPresenter.onGetCodeError, which logs it, reports the message and hides progress.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action1;

final class GetCodeErrorConsumer implements Action1 {
    private final RegisterPresenter presenter;

    private GetCodeErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(RegisterPresenter presenter) {
        return new GetCodeErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onGetCodeError((Throwable) throwable);
    }
}
