package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless error consumer. It casts each item to Throwable and forwards it.
 */
final class ErrorConsumer implements rx.b.b {
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        SceneDevicePresenter.logError((Throwable) object);
    }
}
