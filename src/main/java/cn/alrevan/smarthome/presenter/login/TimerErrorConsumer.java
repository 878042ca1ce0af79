/*
 * Forwards a countdown error, cast to Throwable, to CodeTimerPresenter.onTimerError, which logs it
 * and tells the view if one is still attached.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action1;

final class TimerErrorConsumer implements Action1 {
    private final CodeTimerPresenter presenter;

    private TimerErrorConsumer(CodeTimerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CodeTimerPresenter presenter) {
        return new TimerErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onTimerError((Throwable) throwable);
    }
}
