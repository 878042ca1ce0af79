/*
 * Checks a simple password on the server and, when it passes, hands the chosen scene back to
 * VerifySimplePwdView. One request runs at a time on the io scheduler with results on the main
 * thread, and detachView cancels it.
 */
package cn.alrevan.smarthome.simplepwd;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.view.simplepwd.contract.VerifySimplePwdView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验证简单密码，通过后打开场景
 */
public class VerifyScenePwdPresenter extends BaseModelPresenter<VerifySimplePwdView> {

    /**
     * The check in flight; each verifyScenePwd call replaces it.
     */
    private Subscription subscription;

    /**
     * bean is handed back to the view unchanged on success, null included (a new scene). A result
     * other than "Success" reaches the view as loadFailed with the server's message.
     */
    public void verifyScenePwd(final SceneData.SenceListBean bean, String pwd) {
        getView().showProgressDialog();
        // Cancels a check still in flight, so only the latest one opens a scene.
        SubscriptionUtils.unsubscribe(subscription);
        CmdRequest request = requestBuilder.verifySimplePwdRequest(pwd);
        // checkResponse runs in doOnNext before observeOn, so a rejected reply fails on the io
        // thread and the success lambda never runs.
        subscription = repository.getApi().verifySimplePwd(request)
                .doOnNext(this::checkResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(response -> getView().verifySimplePwdSuccess(bean), getView(), getView()));
    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(subscription);
    }
}
