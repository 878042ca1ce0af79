/*
 * Passes each forgot-password response, cast to MsgResponse, to
 * ForgetPwdPresenter.onForgetPwdResult. It runs inside doOnNext, so anything thrown there turns
 * the response into an error instead of a success.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class ForgetPwdResultConsumer implements Action1 {
    private final ForgetPwdPresenter presenter;

    private ForgetPwdResultConsumer(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }

    public static Action1 create(ForgetPwdPresenter forgetPwdPresenter) {
        return new ForgetPwdResultConsumer(forgetPwdPresenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.onForgetPwdResult((MsgResponse) response);
    }
}
