/*
 * Handles the two steps of sign-up for a RegisterView: requesting an SMS code, then submitting
 * phone, password and code. Each step shows progress, sends its request on the io scheduler and
 * delivers results on the main thread through small consumer classes. Each step keeps its own
 * subscription, so detachView can release both. The code step rejects non-Success responses in a
 * doOnNext check so they arrive as errors, while the register step inspects the result itself in
 * onRegisterResponse.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.data.login.RegisterModel;
import cn.alrevan.smarthome.data.login.RegisterModelImpl;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;
import cn.alrevan.smarthome.view.login.contract.RegisterView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册
 */
public class RegisterPresenter extends BaseModelPresenter<RegisterView> {
    private Subscription codeSubscription;
    private Subscription registerSubscription;
    private RegisterModel model = new RegisterModelImpl();

    /**
     * 获取验证码
     */
    public void requestCode(String phone) {
        getView().showProgressDialog();
        // The check runs before observeOn, so a failed result throws on the background thread and
        // reaches onGetCodeError, never onGetCodeSuccess.
        codeSubscription = repository.getApi().operate(requestBuilder.sendSmsCodeRequest(phone))
                .doOnNext(GetCodeResponseChecker.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(GetCodeSuccessConsumer.create(this),
                        GetCodeErrorConsumer.create(this),
                        GetCodeCompleteAction.create(this));
    }

    static void checkCodeResponse(OperResponse operResponse) {
        if (!"Success".equals(operResponse.getResult())) {
            throw new IllegalStateException(operResponse.getData().getMessage());
        }
    }

    final void onGetCodeSuccess(OperResponse operResponse) {
        getView().getCodeSuccess(operResponse);
    }

    void onGetCodeError(Throwable throwable) {
        Logger.error(throwable.getMessage());
        // The failure text is shown before the dialog is dismissed. On the success path,
        // onGetCodeComplete hides the dialog instead.
        getView().getCodeFailed(throwable.getLocalizedMessage());
        getView().dismissProgressDialog();
    }

    final void onGetCodeComplete() {
        getView().dismissProgressDialog();
    }

    /**
     * 注册
     */
    public void register(String phone, String password, String validateCode) {
        getView().showProgressDialog();
        CmdRequest cmdRequest = requestBuilder.verifyCodeRequest(phone, password, validateCode);
        // No result check is attached here, so a non-Success response still arrives as a normal
        // value and onRegisterResponse branches on it.
        registerSubscription = repository.getApi().register(cmdRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RegisterResponseConsumer.create(this),
                        RegisterErrorConsumer.create(this),
                        RegisterCompleteAction.create(this));
    }

    void onRegisterResponse(OperResponse operResponse) {
        if ("Success".equals(operResponse.getResult())) {
            getView().registerSuccess(operResponse);
        } else {
            // Fallback text used when a failed response has null data or a null message. A failed
            // result that carries data and a message shows the server's text instead.
            String errMsg = "未知错误";
            if (operResponse.getData() != null &&
                    operResponse.getData().getMessage() != null) {
                errMsg = operResponse.getData().getMessage();
            }
            getView().registerFailed(errMsg);
        }
    }

    void onRegisterError(Throwable throwable) {
        getView().registerFailed(throwable.getLocalizedMessage());
        getView().dismissProgressDialog();
    }

    final void hideProgress() {
        getView().dismissProgressDialog();
    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(codeSubscription);
        SubscriptionUtils.unsubscribe(registerSubscription);
    }
}
