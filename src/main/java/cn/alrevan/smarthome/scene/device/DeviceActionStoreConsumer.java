/*
 * Action1 that binds a DeviceActionStorage, one DevicesBean and a list when it is created. For
 * every emitted item it calls SceneDevicePresenter.fillStorage with those three values plus the
 * item, so all emissions go to the same storage.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.smartlib.bean.scene.DeviceActionStorage;

import java.util.List;

final class DeviceActionStoreConsumer implements rx.functions.Action1 {
    private final DeviceActionStorage storage;
    private final SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean;
    /**
     * The list is stored by reference and is not copied here.
     */
    private final List list;

    private DeviceActionStoreConsumer(DeviceActionStorage storage, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean, List list) {
        this.storage = storage;
        this.bean = bean;
        this.list = list;
    }

    public static rx.functions.Action1 create(DeviceActionStorage storage, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean, List list) {
        return new DeviceActionStoreConsumer(storage, bean, list);
    }

    @Override
    public void call(Object object) {
        // The item is passed on untyped, unlike in the other consumers, so no cast can fail at
        // this step.
        SceneDevicePresenter.fillStorage(storage, bean, list, object);
    }
}
