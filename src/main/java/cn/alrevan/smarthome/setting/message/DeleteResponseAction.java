/*
 * An RxJava Action1 that hands each delete reply, as a MsgResponse, to
 * DeviceManagerPresenter.handleDeleteResponse, binding the presenter once when built through of.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class DeleteResponseAction implements Action1 {
    private final DeviceManagerPresenter presenter;

    private DeleteResponseAction(DeviceManagerPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(DeviceManagerPresenter p) {
        return new DeleteResponseAction(p);
    }

    /**
     * Other emitted types fail the cast.
     */
    @Override public void call(Object msgResponse) {
        presenter.handleDeleteResponse((MsgResponse)
                msgResponse);
    }
}
