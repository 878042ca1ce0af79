/*
 * Adapts SceneDevicePresenter.buildActionPipeline to an RxJava Func1. The list fixed at creation
 * is paired with each emitted item, and the pipeline built from them is returned.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;

import java.util.List;

final class ActionFunc implements rx.functions.Func1 {
    private final List list;

    private ActionFunc(List list) {
        this.list = list;
    }

    public static rx.functions.Func1 create(List list) {
        return new ActionFunc(list);
    }

    @Override
    public Object call(Object object) {
        // An item that is not a DeviceActionsBean throws ClassCastException here.
        return SceneDevicePresenter.buildActionPipeline(list, (SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean) object);
    }
}
