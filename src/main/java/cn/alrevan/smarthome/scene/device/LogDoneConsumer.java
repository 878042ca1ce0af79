/*
 * RxJava Action1 handed out as one eagerly built instance. Because there is no cast, items of any
 * type reach logDone, and this class throws no ClassCastException.
 */
package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless consumer that passes each item uncast to logDone.
 */
final class LogDoneConsumer implements rx.functions.Action1 {
    private static final LogDoneConsumer INSTANCE = new LogDoneConsumer();

    private LogDoneConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        SceneDevicePresenter.logDone(object);
    }
}
