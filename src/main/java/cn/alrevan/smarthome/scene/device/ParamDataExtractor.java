package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import rx.b.h;

/**
 * Pulls the parameter list out of a response. A null list is passed on as it is.
 */
final class ParamDataExtractor implements h {
    private static final ParamDataExtractor INSTANCE = new ParamDataExtractor();

    private ParamDataExtractor() {
    }

    public static h instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SceneDevicePresenter.getParamData((GetDeviceCommandParamsResponse) o);
    }
}
