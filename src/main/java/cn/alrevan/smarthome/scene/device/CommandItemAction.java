/*
 * Adapts a target list into an RxJava Action1, passing each emitted command item together with
 * that list to SceneDevicePresenter.addCommandItem.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;

import java.util.List;

import rx.functions.Action1;

final class CommandItemAction implements Action1 {
    private final List items;

    private CommandItemAction(List items) {
        this.items = items;
    }

    public static Action1 of(List items) {
        return new CommandItemAction(items);
    }

    /**
     * Casts each value, so any other emitted type throws ClassCastException.
     */
    @Override public void call(Object item) {
        SceneDevicePresenter.addCommandItem(items,
                (GetDeviceCommandResponse.DataBean.CommandItemsBean) item);
    }
}
