package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;

import java.util.List;

import rx.functions.Action1;

/**
 * Keeps the caller's list itself, not a copy, and passes it with each emitted command item to
 * addCommandItem.
 */
final class CommandItemAction implements Action1 {
    private final List items;

    private CommandItemAction(List ls) {
        this.items = ls;
    }

    public static Action1 of(List ls) {
        return new CommandItemAction(ls);
    }

    @Override public void call(Object item) {
        SceneDevicePresenter.addCommandItem(items,
                (GetDeviceCommandResponse.DataBean.CommandItemsBean) item);
    }
}
