package cn.alrevan.smarthome.scene.device;

import java.util.List;

/**
 * This consumer hands its captured list and each CommandItemHolder to assignParams.
 */
final class DeviceListConsumer implements rx.functions.Action1 {
    private final List list;

    private DeviceListConsumer(List list) {
        this.list = list;
    }

    public static rx.functions.Action1 create(List list) {
        return new DeviceListConsumer(list);
    }

    @Override
    public void call(Object object) {
        SceneDevicePresenter.assignParams(list, (CommandItemHolder) object);
    }
}
