package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;

/**
 * This function is bound to one presenter. It casts each item to CmdRequest and returns
 * requestCommandParams for it.
 */
final class CmdRequestFunc implements rx.b.h {
    private final SceneDevicePresenter presenter;

    private CmdRequestFunc(SceneDevicePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.h create(SceneDevicePresenter presenter) {
        return new CmdRequestFunc(presenter);
    }

    @Override
    public Object call(Object object) {
        return presenter.requestCommandParams((CmdRequest) object);
    }
}
