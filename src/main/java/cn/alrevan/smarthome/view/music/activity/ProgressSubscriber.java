/*
 * Counts emissions from a Long stream: each item moves MusicActivity's progress counter up by one
 * and publishes the new value to its view model and, when present, its player fragment.
 */
package cn.alrevan.smarthome.view.music.activity;

import rx.Subscriber;

class ProgressSubscriber extends Subscriber {
    final MusicActivity activity;
    ProgressSubscriber(MusicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Object o) {
        // The tick's value is not used, only the fact that one arrived; a non-Long item throws
        // ClassCastException.
        updateProgress((Long)o);
    }

    // Advances the playback position by one tick and publishes it
    public void updateProgress(Long tick){
        activity.mCurrentProgress++;
        activity.mViewModel.setProgress(activity.mCurrentProgress);
        if (activity.mPlayerFragment != null) {
            activity.mPlayerFragment.onPublish(activity.mCurrentProgress);
        }
    }
}
