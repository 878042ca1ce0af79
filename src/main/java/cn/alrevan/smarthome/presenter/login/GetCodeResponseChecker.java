/*
 * Stateless doOnNext hook that casts each code response to OperResponse and calls
 * RegisterPresenter.checkCodeResponse. That call throws for a non-Success result, which turns the
 * response into an error.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;

import rx.functions.Action1;

final class GetCodeResponseChecker implements Action1 {
    private static final GetCodeResponseChecker INSTANCE = new GetCodeResponseChecker();

    private GetCodeResponseChecker() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object response) {
        RegisterPresenter.checkCodeResponse((OperResponse) response);
    }
}
