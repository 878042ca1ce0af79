/*
 * Requests an SMS code for password recovery and reports the result to a ForgetPwdView.
 * requestForgetPwdCode sends the request through NetClient on the io scheduler. Each response
 * first passes through ForgetPwdResultConsumer to the base class's checkResponse, still off the
 * main thread. It then reaches onForgetPwdCodeSuccess on the main thread, or onForgetPwdCodeError
 * on failure. The single stored subscription is released in detachView.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.data.login.ForgetPwdModelImpl;
import cn.alrevan.smarthome.data.login.ForgetPwdModel;
import cn.alrevan.smarthome.data.net.NetClient;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.view.login.contract.ForgetPwdView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 忘记密码
 */
public class ForgetPwdPresenter extends BaseModelPresenter<ForgetPwdView> {
    private ForgetPwdModel model = new ForgetPwdModelImpl();
    private Subscription subscription;

    /**
     * 请求忘记密码验证码
     */
    public void requestForgetPwdCode(String account) {
        // Progress is shown first. ForgetPwdCompleteAction hides it on completion, and
        // onForgetPwdCodeError hides it on failure, because completion never follows an error.
        getView().showProgressDialog();
        CmdRequest cmdRequest = requestBuilder.sendSmsCodeRequest(account);
        // Each call overwrites the stored subscription, so only the most recent request is
        // released on detach.
        subscription = NetClient.getInstance().getApi().sendForgetPwdCode(cmdRequest)
                .doOnNext(ForgetPwdResultConsumer.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ForgetPwdSuccessConsumer.create(this),
                        ForgetPwdErrorConsumer.create(this),
                        ForgetPwdCompleteAction.create(this));
    }

    final void onForgetPwdResult(MsgResponse msgResponse) {
        checkResponse(msgResponse);
    }

    void onForgetPwdCodeSuccess(MsgResponse msgResponse) {
        getView().getForgetPwdAutoCodeSuccess(msgResponse);
    }

    void onForgetPwdCodeError(Throwable throwable) {
        // The view may be gone by the time an error arrives. A null throwable, or one without a
        // localized message, still hides the dialog but reports no failure text.
        if (getView() != null) {
            getView().dismissProgressDialog();
            if (throwable != null && throwable.getLocalizedMessage() != null) {
                getView().getForgetPwdAutoCodeFailed(throwable.getLocalizedMessage());
            }
        }
    }

    final void hideProgress() {
        getView().dismissProgressDialog();
    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(subscription);
    }
}
