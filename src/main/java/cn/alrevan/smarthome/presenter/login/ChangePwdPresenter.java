/*
 * Resets a user's password through the API and reports the outcome to a ChangePwdView.
 * changePassword shows progress, builds a reset request from user name, code and new password, and
 * sends it on the io scheduler. ChangePwdResponseChecker runs checkChangePwdResponse on each
 * response before the hop to the main thread, so a failed result turns into an error. Successful
 * responses reach onChangePwdSuccess through ChangePwdSuccessConsumer, and detachView releases the
 * stored subscription.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.view.login.contract.ChangePwdView;
import cn.alrevan.smarthome.data.login.LoginModelImpl;
import cn.alrevan.smarthome.data.login.LoginModel;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码
 */
public class ChangePwdPresenter extends BaseModelPresenter<ChangePwdView> {
    private LoginModel model = new LoginModelImpl();
    private ApiManager apiManager;
    private Subscription subscription;


    public ChangePwdPresenter() {
        apiManager = ApiManager.getInstance();
    }

    public void changePassword(String userName, String code, String newPwd) {
        getView().showProgressDialog();
        CmdRequest cmdRequest = requestBuilder.resetPasswordRequest(userName, code, newPwd);
        // Only the latest request's subscription is kept: another call overwrites the field, so
        // detachView releases only that one.
        subscription = apiManager.getApiService().resetPassword(cmdRequest)
                .doOnNext(ChangePwdResponseChecker.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(ChangePwdSuccessConsumer.create(this), getView(), getView()));
    }

    /**
     * The comparison starts from the literal, so a null result also counts as a failure, and the
     * server's message becomes the exception's text.
     */
    static void checkChangePwdResponse(MsgResponse msgResponse) {
        if (!"Success".equals(msgResponse.getResult())) {
            throw new IllegalStateException(msgResponse.getData().getMessage());
        }
    }

    final void onChangePwdSuccess(MsgResponse msgResponse) {
        getView().changePwdSuccess(msgResponse.getData().getMessage());
    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(subscription);
    }
}
