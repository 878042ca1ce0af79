package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import rx.b.h;

/**
 * Sends a parameter request through the presenter's repository API.
 */
final class CommandSender implements h {
    private final SceneDevicePresenter presenter;

    private CommandSender(SceneDevicePresenter presenter) {
        this.presenter = presenter;
    }

    public static h of(SceneDevicePresenter presenter) {
        return new CommandSender(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter.requestCommandParams((CmdRequest) o);
    }
}
