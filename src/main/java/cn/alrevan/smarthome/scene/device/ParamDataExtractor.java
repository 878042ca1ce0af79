/*
 * Stateless Rx map step that reduces a parameter reply to its parameter list. It runs after
 * ParamResultChecker, so only Success replies reach it.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import rx.functions.Func1;

final class ParamDataExtractor implements Func1 {
    private static final ParamDataExtractor INSTANCE = new ParamDataExtractor();

    private ParamDataExtractor() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SceneDevicePresenter.getParamData((GetDeviceCommandParamsResponse) o);
    }
}
