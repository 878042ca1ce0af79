/*
 * Changes the simple password through one RxJava chain, with an optional verification of the old
 * one first, and reports to SetSimplePwdView. The chain runs on the io scheduler and its callbacks
 * on the main thread. The subscription field lets a new call or detachView cancel the previous
 * request.
 */
package cn.alrevan.smarthome.simplepwd;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.view.simplepwd.contract.SetSimplePwdView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置或修改简单密码
 */
public class SetSimplePwdPresenter extends BaseModelPresenter<SetSimplePwdView> {

    private Subscription subscription;

    /**
     * With a null oldPwd the new password is sent at once. Otherwise the old one is verified first,
     * and a refused old password stops before the new one is sent.
     */
    public void setSimplePwd(String oldPwd, String newPwd) {
        getView().showProgressDialog();
        SubscriptionUtils.unsubscribe(subscription);
        // Built once and reused: the chain subscribes to it either directly or from flatMap after
        // verification.
        Observable<MsgResponse> update = repository.getApi().updateSimplePwd(requestBuilder.updateSimplePwdRequest(newPwd));
        Observable<MsgResponse> request = update;
        if (oldPwd != null) {
            request = repository.getApi().verifySimplePwd(requestBuilder.verifySimplePwdRequest(oldPwd))
                    .doOnNext(this::checkResponse)
                    .flatMap(response -> update);
        }
        // This checkResponse sees only the update reply, because flatMap has already replaced the
        // verify reply; the response itself is not handed to the view.
        subscription = request
                .doOnNext(this::checkResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(response -> getView().setSimplePwdSuccess(), getView(), getView()));
    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(subscription);
    }
}
