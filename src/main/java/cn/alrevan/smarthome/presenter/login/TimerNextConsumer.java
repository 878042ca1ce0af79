package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action1;

/**
 * Tick callback that carries the countdown length, so onTimerTick can compare each Long tick
 * against it.
 */
final class TimerNextConsumer implements Action1 {
    private final CodeTimerPresenter presenter;
    private final int seconds;

    private TimerNextConsumer(CodeTimerPresenter presenter, int i) {
        this.presenter = presenter;
        this.seconds = i;
    }

    public static Action1 create(CodeTimerPresenter presenter, int i) {
        return new TimerNextConsumer(presenter, i);
    }

    @Override
    public void call(Object arg0) {
        this.presenter.onTimerTick(this.seconds, (Long) arg0);
    }
}
