package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless consumer that passes each item uncast to logDone.
 */
final class ObjectConsumer implements rx.functions.Action1 {
    private static final ObjectConsumer INSTANCE = new ObjectConsumer();

    private ObjectConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        SceneDevicePresenter.logDone(object);
    }
}
