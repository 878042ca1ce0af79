/*
 * Forwards each successful reset-password response, cast to MsgResponse, to the owning
 * ChangePwdPresenter's onChangePwdSuccess. Each request gets its own instance because it holds the
 * presenter that created it.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class ChangePwdSuccessConsumer implements Action1 {
    private final ChangePwdPresenter presenter;

    private ChangePwdSuccessConsumer(ChangePwdPresenter changePwdPresenter) {
        this.presenter = changePwdPresenter;
    }

    public static Action1 create(ChangePwdPresenter changePwdPresenter) {
        return new ChangePwdSuccessConsumer(changePwdPresenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.onChangePwdSuccess((MsgResponse) response);
    }
}
