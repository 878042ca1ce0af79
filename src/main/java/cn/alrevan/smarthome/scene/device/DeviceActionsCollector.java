/*
 * RxJava Action0 that defers SceneDevicePresenter.collectDeviceActions. create fixes one
 * presenter, one list and one devices bean, and each call passes exactly those three. Calling it
 * twice therefore runs collectDeviceActions twice with the same list and bean.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;

import java.util.List;

/**
 * This no-argument callback captures the presenter, list and devices bean when created. It passes
 * them to collectDeviceActions when called.
 */
final class DeviceActionsCollector implements rx.functions.Action0 {
    /**
     * All three are stored references, so changes made to the list or bean after create are seen
     * when call runs.
     */
    private final SceneDevicePresenter presenter;
    private final List list;
    private final SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean;

    private DeviceActionsCollector(SceneDevicePresenter presenter, List list, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean) {
        this.presenter = presenter;
        this.list = list;
        this.bean = bean;
    }

    /**
     * Each call makes a new instance, because each one holds its own list and bean.
     */
    public static rx.functions.Action0 create(SceneDevicePresenter presenter, List list, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean) {
        return new DeviceActionsCollector(presenter, list, bean);
    }

    @Override
    public void call() {
        // Runs on the thread that invokes the action.
        presenter.collectDeviceActions(list, bean);
    }
}
