/*
 * Factory overloads that build RxJava subscribers for UI callbacks. The overload taking a BaseView
 * returns a CallbackSubscriber. Every other overload funnels into the four-argument form, passing
 * null for the hooks it lacks, and returns a ProgressSubscriber, which skips any null hook except
 * the next action.
 */
package cn.alrevan.smarthome.logging;

import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * rxjava工具类
 */

public class RxUtils {

    public static <T> Subscriber subscribe(Action1<? super T> next, LoadFailedListener errorViewListener) {
        return subscribe(next, null, errorViewListener);
    }

    /**
     * The view handles completion and errors itself, so no progress view or separate listener is
     * involved.
     */
    public static <T> Subscriber subscribe(Action1<? super T> next, BaseView baseView) {
        return new CallbackSubscriber(baseView, next);
    }

    public static <T> Subscriber subscribe(Action1<? super T> next, Action0 complete, LoadFailedListener errorViewListener) {
        return subscribe(next, complete, errorViewListener, null);
    }

    public static <T> Subscriber subscribe(Action1<? super T> next, LoadFailedListener errorViewListener, ProgressView loadingView) {
        return subscribe(next, null, errorViewListener, loadingView);
    }

    public static <T> Subscriber subscribe(final Action1<? super T> next, Action0 complete, LoadFailedListener errorViewListener, ProgressView loadingView) {
        return new ProgressSubscriber(loadingView, complete, errorViewListener, next);
    }

    static void logError(String error) {

    }
}
