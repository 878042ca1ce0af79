/*
 * Stateless completion hook for the countdown that calls the static
 * CodeTimerPresenter.onTimerComplete, so one shared instance serves every timer.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action0;

final class TimerCompleteAction implements Action0 {
    private static final TimerCompleteAction INSTANCE = new TimerCompleteAction();

    private TimerCompleteAction() {
    }

    public static Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        CodeTimerPresenter.onTimerComplete();
    }
}
