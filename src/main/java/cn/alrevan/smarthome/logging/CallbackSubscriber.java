/*
 * Adapts an RxJava subscriber to a BaseView: each item goes to the given action, completion calls
 * loadCompleted, and an error is logged and then reported through loadFailed with its localized
 * message.
 */
package cn.alrevan.smarthome.logging;

import android.util.Log;

import cn.alrevan.smarthome.view.base.iview.BaseView;

import rx.Subscriber;
import rx.functions.Action1;

final class CallbackSubscriber<T> extends Subscriber<T> {

    final BaseView mView;
    final Action1<? super T> consumer;

    CallbackSubscriber(BaseView baseView, Action1<? super T> consumer) {
        mView = baseView;
        this.consumer = consumer;
    }

    @Override
    public final void onCompleted() {
        mView.loadCompleted();
    }

    @Override
    public final void onError(Throwable e) {
        Log.e("Z-Rxjava", "onError: " + e.getMessage());
        mView.loadFailed(e.getLocalizedMessage());
    }

    @Override
    public final void onNext(T t) {
        consumer.call(t);
    }
}
