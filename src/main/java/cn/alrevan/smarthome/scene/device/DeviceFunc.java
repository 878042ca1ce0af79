package cn.alrevan.smarthome.scene.device;

/**
 * This shared, stateless function returns isChecked for each CommandItemHolder.
 */
final class DeviceFunc implements rx.functions.Func1 {
    private static final DeviceFunc INSTANCE = new DeviceFunc();

    private DeviceFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return SceneDevicePresenter.isChecked((CommandItemHolder) object);
    }
}
