/*
 * Stateless doOnNext check that throws through checkParamsResponse when a parameter reply is not
 * Success. The Rx chain then ends in onError instead of passing the reply on.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import rx.functions.Action1;

final class ParamResultChecker implements Action1 {
    private static final ParamResultChecker INSTANCE = new ParamResultChecker();

    private ParamResultChecker() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SceneDevicePresenter.checkParamsResponse((GetDeviceCommandParamsResponse) o);
    }
}
