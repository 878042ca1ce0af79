/*
 * RxJava Action1 made per action by of; call casts each item to CommandItemHolder and passes it
 * with the stored action to SceneDevicePresenter.applyDuration.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import rx.functions.Action1;

/**
 * Sets only the given scene action's duration on each holder it receives, not its delay.
 */
final class ActionDurationSetter implements Action1 {
    private final SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean actionBean;

    private ActionDurationSetter(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean actionBean) {
        this.actionBean = actionBean;
    }

    public static Action1 of(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean actionBean) {
        return new ActionDurationSetter(actionBean);
    }

    @Override
    public void call(Object o) {
        // Any other item type throws ClassCastException before applyDuration runs.
        SceneDevicePresenter.applyDuration(actionBean, (CommandItemHolder) o);
    }
}
