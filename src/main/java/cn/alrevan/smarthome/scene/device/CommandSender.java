/*
 * Rx flatMap step that hands each parameter request to the presenter and returns the resulting
 * network Observable, so the parameter replies of all commands merge into one stream.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import rx.functions.Func1;

final class CommandSender implements Func1 {
    private final SceneDevicePresenter presenter;

    private CommandSender(SceneDevicePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 of(SceneDevicePresenter presenter) {
        return new CommandSender(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter.requestCommandParams((CmdRequest) o);
    }
}
