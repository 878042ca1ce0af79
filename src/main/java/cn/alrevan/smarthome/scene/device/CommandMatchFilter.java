/*
 * RxJava Func1 made per device action by of. call returns matchesCommand's result unchanged, typed
 * only as Object.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;

import rx.functions.Func1;

/**
 * Binds one device action and returns what matchesCommand gives for that action paired with each
 * emitted item.
 */
final class CommandMatchFilter implements Func1 {
    /**
     * Fixed at creation; every item is matched against this same action.
     */
    private final SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean action;

    private CommandMatchFilter(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean a) {
        this.action = a;
    }

    public static Func1 of(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean a) {
        return new CommandMatchFilter(a);
    }

    /**
     * Any item that is not a CommandItemHolder fails the cast with ClassCastException.
     */
    @Override public Object call(Object item) {
        return SceneDevicePresenter.matchesCommand(action,
                (CommandItemHolder) item);
    }
}
