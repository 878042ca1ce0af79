/*
 * Shared, stateless onNext handler that discards each item by passing it to the presenter's empty
 * ignoreObject method.
 */
package cn.alrevan.smarthome.scene.device;

import rx.functions.Action1;

final class NoopConsumer implements Action1 {
    private static final NoopConsumer INSTANCE = new NoopConsumer();

    private NoopConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SceneDevicePresenter.ignoreObject(o);
    }
}
