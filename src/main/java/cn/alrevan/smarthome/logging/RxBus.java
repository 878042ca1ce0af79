/*
 * Process-wide event bus: post pushes any object into one serialized publish subject, and
 * toObservable gives a subscriber that stream filtered to one class. A subscriber sees only events
 * posted after it subscribes.
 */
package cn.alrevan.smarthome.logging;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.PublishSubject;

/**
 * rxbus 广播
 */

public class RxBus {
    private static volatile RxBus mInstance;
    private final Subject subject;

    public RxBus() {
        // SerializedSubject lets post be called from several threads without overlapping onNext
        // calls.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        RxBus instance = mInstance;
        if (instance == null) {
            synchronized (RxBus.class) {
                instance = mInstance;
                if (instance == null) {
                    instance = new RxBus();
                    mInstance = instance;
                }
            }
        }
        return instance;
    }

    public void post(Object object) {
        subject.onNext(object);
    }

    public <T> Observable<T> toObservable(Class<T> tClass) {
        return subject.ofType(tClass);
    }

}
