package cn.alrevan.smarthome.scene.device;

import rx.b.b;

/**
 * Ignores every item it receives. It is stateless, so one instance is shared.
 */
final class NoopConsumer implements b {
    private static final NoopConsumer INSTANCE = new NoopConsumer();

    private NoopConsumer() {
    }

    public static b instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SceneDevicePresenter.ignoreObject(o);
    }
}
