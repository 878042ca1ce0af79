/*
 * Rx map step that turns each command item into the request for that command's parameters by
 * delegating to the presenter's request builder. Its input must be a CommandItemsBean, or the cast
 * throws.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;
import rx.functions.Func1;

final class CommandRequestMapper implements Func1 {
    private final SceneDevicePresenter presenter;

    private CommandRequestMapper(SceneDevicePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 of(SceneDevicePresenter presenter) {
        return new CommandRequestMapper(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter.buildCommandRequest((GetDeviceCommandResponse.DataBean.CommandItemsBean) o);
    }
}
