/*
 * Side-effect step tied to one saved device action. For each parameter it receives, which may be
 * null, it lets matchActionParams preselect the value that action stored.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import rx.functions.Action1;

final class ParamSelector implements Action1 {
    /**
     * Fixed per instance, so each saved action needs its own ParamSelector built through of().
     */
    private final SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean actionBean;

    private ParamSelector(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean actionBean) {
        this.actionBean = actionBean;
    }

    public static Action1 of(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean actionBean) {
        return new ParamSelector(actionBean);
    }

    @Override
    public void call(Object o) {
        SceneDevicePresenter.matchActionParams(actionBean, (GetDeviceCommandParamsResponse.DataBean.ParamDataBean) o);
    }
}
