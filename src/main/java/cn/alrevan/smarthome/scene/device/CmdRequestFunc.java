package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;

/**
 * This function is bound to one presenter. It casts each item to CmdRequest and returns
 * sendCommandUpdate for it.
 */
final class CmdRequestFunc implements rx.functions.Func1 {
    private final SceneDevicePresenter presenter;

    private CmdRequestFunc(SceneDevicePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(SceneDevicePresenter presenter) {
        return new CmdRequestFunc(presenter);
    }

    @Override
    public Object call(Object object) {
        return presenter.sendCommandUpdate((CmdRequest) object);
    }
}
