/*
 * Action1 bound to one presenter instance. Each emitted MsgResponse goes to that presenter's
 * handleMsgResponse.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

final class ResultConsumer implements rx.functions.Action1 {
    private final SceneDevicePresenter presenter;

    private ResultConsumer(SceneDevicePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SceneDevicePresenter presenter) {
        return new ResultConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        // A non-MsgResponse item throws ClassCastException before the handler is reached.
        presenter.handleMsgResponse((MsgResponse) object);
    }
}
