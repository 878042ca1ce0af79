/*
 * Lists the users a home is shared with, and shares or unshares a device. createSubscription loads
 * the list for homeId and shows it through ShareUserDataMapper and ShareUserListConsumer.
 * shareDevice and cancelShare each open a progress dialog, send one request and report through a
 * long-lived observer. Each action keeps its own subscription; it is released before a new request
 * of that kind and again in detachView.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.model.home.ShareUserModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.home.ShareUserResponse;
import cn.alrevan.smarthome.view.base.iview.ShareUserView;

import java.util.List;

import rx.Subscription;

public class ShareUserListPresenter extends BasePresenter<ShareUserView> {

    private Subscription shareSubscription;

    private Subscription cancelSubscription;

    /**
     * The token read when the presenter is created is sent as the user id in every request.
     */
    private String userId = App.getInstance().getToken();

    /**
     * A single observer serves every share request and holds this presenter.
     */
    protected rx.Observer<MsgResponse> shareObserver = new ShareSubscriber(this);

    protected rx.Observer<MsgResponse> cancelObserver = new CancelShareSubscriber(this);

    private String homeId;

    protected final ShareUserModel model;

    public ShareUserListPresenter(String homeId) {
        this.homeId = homeId;
        this.model = new ShareUserModel();
    }




    public void shareDevice(String deviceId, String mobileNo, String nickName) {
        getView().showProgressDialog();
        // Drops any earlier share still running, so its late result cannot reach the shared
        // observer once the new request starts.
        SubscriptionUtils.unsubscribe(shareSubscription);
        shareSubscription = netApi.shareDevice(
                requestBuilder.shareDeviceRequest(deviceId, mobileNo, userId, nickName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(shareObserver);
    }

    public void cancelShare(String mobileNo) {
        getView().showProgressDialog();
        // Same rule as for sharing: an earlier cancel still running is dropped first.
        SubscriptionUtils.unsubscribe(cancelSubscription);
        cancelSubscription = netApi.unshareDevice(
                requestBuilder.cancelShareDeviceRequest(mobileNo, userId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cancelObserver);
    }

    @Override
    protected Subscription createSubscription() {
        return netApi.getShareUsers(requestBuilder.createShareUserListRequest(homeId, userId))
                .map(ShareUserDataMapper.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(ShareUserListConsumer.create(this), getView()));
    }

    /**
     * An exception from checkResponse ends the stream through onError, so showShareUsers is not
     * called.
     */
    List<ShareUser> extractShareUsers(ShareUserResponse response) {
        checkResponse(response);
        return response.getData().getShareUsers();
    }


    void showShareUsers(List<ShareUser> list) {
        getView().loadSuccess(list);
    }

    @Override
    public void detachView() {
        // Both action subscriptions are released so that neither observer can call the detached
        // view.
        super.detachView();
        SubscriptionUtils.unsubscribe(shareSubscription);
        SubscriptionUtils.unsubscribe(cancelSubscription);
    }
}
