/*
 * Shared, stateless Action1 that passes each emitted ParamDataBean to
 * SceneDevicePresenter.ignoreParam.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;

final class ParamConsumer implements rx.functions.Action1 {
    private static final ParamConsumer INSTANCE = new ParamConsumer();

    private ParamConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // Items of any other type fail with ClassCastException before ignoreParam runs.
        SceneDevicePresenter.ignoreParam((GetDeviceCommandParamsResponse.DataBean.ParamDataBean) object);
    }
}
