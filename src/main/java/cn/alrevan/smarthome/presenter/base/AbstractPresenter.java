/*
 * Base for presenters that hold their view only through a weak reference, so the presenter does
 * not keep the view alive. attachView sets the reference and detachView clears it. Subclasses get
 * helpers to cancel subscriptions and to validate server responses.
 */
package cn.alrevan.smarthome.presenter.base;

import android.support.annotation.CallSuper;

import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscription;

/**
 * presenter 基类
 */

public abstract class AbstractPresenter<T> {

    protected Reference<T> viewRef;

    @CallSuper
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Null before attachView and after detachView, so callers can check for a view that is gone.
     */
    public T getView() {
        // Also null once the view has been garbage-collected, because the reference is weak.
        return viewRef == null ? null : viewRef.get();
    }

    @CallSuper
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    protected void unsubscribe(Subscription subscription) {
        SubscriptionUtils.unsubscribe(subscription);
    }

    /**
     * 判断请求是否正确
     */
    protected boolean checkResponse(BaseBeanResponse response) {
        // Never returns false: any result other than "Success", null included, throws with the
        // server's message instead, and inside an Rx chain that becomes onError.
        if ("Success".equals(response.getResult())) {
            return true;
        } else {
            throw new IllegalStateException(response.getData().getMessage());
        }
    }
}
