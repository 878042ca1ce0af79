/*
 * RxJava subscriber that ties a request to optional UI hooks. When the stream ends either way it
 * hides the progress dialog, then runs the completion action or hands the error message to the
 * failure listener. Items go straight to the next action.
 */
package cn.alrevan.smarthome.logging;

import android.util.Log;

import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

final class ProgressSubscriber<T> extends Subscriber<T> {

    final ProgressView mProgressView;
    final Action0 mOnCompleteListener;
    final LoadFailedListener mErrorViewListener;
    final Action1<? super T> nextAction;

    ProgressSubscriber(ProgressView progressView, Action0 completeAction, LoadFailedListener errorViewListener, Action1<? super T> next) {
        mProgressView = progressView;
        mOnCompleteListener = completeAction;
        mErrorViewListener = errorViewListener;
        nextAction = next;
    }

    @Override
    public final void onCompleted() {
        // Dismissing before the callback means the dialog is already gone even if the completion
        // action throws.
        if (mProgressView != null)
            mProgressView.dismissProgressDialog();

        if (mOnCompleteListener != null)
            mOnCompleteListener.call();
    }

    @Override
    public final void onError(Throwable e) {
        Log.e("Z-Rxjava", "onError: " + e.getMessage());
        if (mProgressView != null)
            mProgressView.dismissProgressDialog();

        if (mErrorViewListener != null)
            mErrorViewListener.loadFailed(e.getLocalizedMessage());
        RxUtils.logError(e.getMessage());
    }

    @Override
    public final void onNext(T t) {
        // Unlike the other hooks, nextAction has no null check, so a next action must be supplied.
        nextAction.call(t);
    }
}
