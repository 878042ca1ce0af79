/*
 * RxJava Action1 that keeps one DeviceActionsBean for its whole life and pairs it with each
 * emitted item.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;

import rx.functions.Action1;

/**
 * Binds one device action and calls applyDelay with it for each emitted CommandItemHolder; of
 * returns a new instance on every call.
 */
final class ActionDelaySetter implements Action1 {
    /**
     * Fixed at creation, so every item in the stream gets this same action.
     */
    private final SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean action;

    private ActionDelaySetter(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean a) {
        this.action = a;
    }

    public static Action1 of(SceneDeviceResponse.DataBean
            .SenceDataBean.DevicesBean.DeviceActionsBean a) {
        return new ActionDelaySetter(a);
    }

    @Override public void call(Object item) {
        // An item that is not a CommandItemHolder throws ClassCastException before applyDelay
        // runs.
        SceneDevicePresenter.applyDelay(action,
                (CommandItemHolder) item);
    }
}
