package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless consumer that forwards each CommandItemHolder to ignoreAction.
 */
final class DeviceConsumer implements rx.b.b {
    private static final DeviceConsumer INSTANCE = new DeviceConsumer();

    private DeviceConsumer() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        SceneDevicePresenter.ignoreAction((CommandItemHolder) object);
    }
}
