/*
 * Drives a verification-code countdown for any CodeTimerView. startTimer emits one tick per second
 * on a background scheduler, up to the given count, and delivers each tick on the main thread to
 * onTimerTick. onTimerTick asks the view either to show the time left or to end the countdown.
 * Errors go to onTimerError and completion to the static onTimerComplete, and detachView releases
 * the timer subscription.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.login.contract.CodeTimerView;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 计时
 */
public class CodeTimerPresenter<T extends CodeTimerView> extends AbstractPresenter<T> {
    private Subscription timerSubscription;

    public void startTimer(final int seconds) {
        // interval emits 0, 1, 2 and so on, so take(seconds) yields ticks 0 through seconds - 1.
        // With seconds 0 nothing is emitted and the view is never called.
        timerSubscription = Observable
                .interval(1L, TimeUnit.SECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(TimerNextConsumer.create(this, seconds), TimerErrorConsumer.create(this), TimerCompleteAction.getInstance());
    }

    /**
     * tick is the tick count. When it reaches seconds - 1 the view gets timeOut instead of
     * timing. For example, with seconds 60, tick 10 reports 50 left and tick 59 ends the
     * countdown.
     */
    final void onTimerTick(int seconds, Long tick) {
        Logger.debug("CodeTimerViewModel:" + tick);
        if (tick >= seconds - 1) {
            getView().timeOut();
        } else {
            getView().timing(seconds, tick, seconds - tick);
        }
    }

    void onTimerError(Throwable throwable) {
        Logger.error(throwable.getMessage());
        if (getView() != null) {
            getView().timeError(throwable.getLocalizedMessage());
        }
    }

    static void onTimerComplete() {

    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(timerSubscription);
    }
}
