/*
 * An RxJava Action1 that hands each emitted MsgResponse to the presenter's onUpdateSuccess.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class MsgResponseAction implements Action1 {
    private final SceneDevicePresenter presenter;

    private MsgResponseAction(SceneDevicePresenter p) {
        this.presenter = p;
    }

    public static Action1 of(SceneDevicePresenter p) {
        return new MsgResponseAction(p);
    }

    /**
     * Any other emitted type fails the cast with ClassCastException.
     */
    @Override public void call(Object msgResponse) {
        presenter.onUpdateSuccess((MsgResponse) msgResponse);
    }
}
