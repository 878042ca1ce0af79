/*
 * Keeps the total seconds of one countdown and passes it, with each emitted tick (a Long from
 * interval), to CodeTimerPresenter.onTimerTick, which compares the two to choose timing or
 * timeOut.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action1;

final class TimerNextConsumer implements Action1 {
    private final CodeTimerPresenter presenter;
    private final int seconds;

    private TimerNextConsumer(CodeTimerPresenter presenter, int seconds) {
        this.presenter = presenter;
        this.seconds = seconds;
    }

    public static Action1 create(CodeTimerPresenter presenter, int seconds) {
        return new TimerNextConsumer(presenter, seconds);
    }

    @Override
    public void call(Object tick) {
        this.presenter.onTimerTick(this.seconds, (Long) tick);
    }
}
