/*
 * Shared, stateless Action1 that forwards each error to SceneDevicePresenter.logError. The emitted
 * item must be a Throwable, or the cast throws.
 */
package cn.alrevan.smarthome.scene.device;

final class ErrorConsumer implements rx.functions.Action1 {
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        SceneDevicePresenter.logError((Throwable) object);
    }
}
