/*
 * Receives each forgot-password response on the main thread after it has passed the result check,
 * and hands it, cast to MsgResponse, to ForgetPwdPresenter.onForgetPwdCodeSuccess for the view.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class ForgetPwdSuccessConsumer implements Action1 {
    private final ForgetPwdPresenter presenter;

    private ForgetPwdSuccessConsumer(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }

    public static Action1 create(ForgetPwdPresenter forgetPwdPresenter) {
        return new ForgetPwdSuccessConsumer(forgetPwdPresenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.onForgetPwdCodeSuccess((MsgResponse) response);
    }
}
