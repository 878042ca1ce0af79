/*
 * Stateless Rx hook that casts each reset-password response to MsgResponse and lets
 * ChangePwdPresenter.checkChangePwdResponse throw on failure, so one shared instance serves every
 * request.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class ChangePwdResponseChecker implements Action1 {
    private static final ChangePwdResponseChecker INSTANCE = new ChangePwdResponseChecker();

    private ChangePwdResponseChecker() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object response) {
        ChangePwdPresenter.checkChangePwdResponse((MsgResponse) response);
    }
}
