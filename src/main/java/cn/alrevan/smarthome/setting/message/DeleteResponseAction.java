package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

/**
 * Success callback for deleteDevice; it casts each emitted item to MsgResponse and passes it to
 * handleDeleteResponse.
 */
final class DeleteResponseAction implements Action1 {
    private final DeviceListPresenter presenter;

    private DeleteResponseAction(DeviceListPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(DeviceListPresenter p) {
        return new DeleteResponseAction(p);
    }

    @Override public void call(Object msgResponse2) {
        presenter.handleDeleteResponse((MsgResponse)
                msgResponse2);
    }
}
