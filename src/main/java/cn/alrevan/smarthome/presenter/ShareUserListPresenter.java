package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.model.home.ShareUserModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.home.ShareUserResponse;
import cn.alrevan.smarthome.view.base.share.ShareUserView;

import java.util.List;

import rx.w;

/**
 * Lists the users a home is shared with, and shares or cancels device shares. userId is the client
 * token.
 */
public class ShareUserListPresenter extends BasePresenter<ShareUserView> {

    private w shareSubscription;

    private w cancelSubscription;

    /**
     * Read once when the presenter is created. A later token change is not seen by this instance.
     */
    private String userId = App.getOkHttpClient().getToken();

    /**
     * Both observers are created once and reused by every shareDevice and cancelShare call.
     */
    protected rx.l<MsgResponse> shareObserver = new ShareSubscriber(this);

    protected rx.l<MsgResponse> cancelObserver = new CancelShareSubscriber(this);

    private String homeId;

    protected final ShareUserModel model;

    public ShareUserListPresenter(String homeId) {
        this.homeId = homeId;
        this.model = new ShareUserModel();
    }




    /**
     * Shows the progress dialog, then unsubscribes any pending share, so only the latest call
     * reports to the view.
     */
    public void shareDevice(String deviceId, String mobileNo, String nickName) {
        getView().showProgressDialog();
        SubscriptionUtils.unsubscribe(shareSubscription);
        shareSubscription = netApi.shareDevice(
                deviceManager.createShareRequest(deviceId, mobileNo, userId, nickName))
                .b(rx.e.a.c())
                .a(rx.a.b.a.a())
                .a(shareObserver);
    }

    /**
     * Same pattern as shareDevice: a pending cancel is dropped before the new request starts.
     */
    public void cancelShare(String mobileNo) {
        getView().showProgressDialog();
        SubscriptionUtils.unsubscribe(cancelSubscription);
        cancelSubscription = netApi.cancelShare(
                deviceManager.createCancelShareRequest(mobileNo, userId))
                .b(rx.e.a.c())
                .a(rx.a.b.a.a())
                .a(cancelObserver);
    }

    @Override
    protected w createSubscription() {
        // Requests by homeId and the token-based userId. ShareUserDataMapper turns the response
        // into a List of ShareUser.
        return netApi.getShareUsers(deviceManager.createShareUserListRequest(homeId, userId))
                .e(ShareUserDataMapper.create(this))
                .a(rx.a.b.a.a())
                .b(rx.e.a.c())
                .b(RxUtils.subscribe(ShareUserListConsumer.create(this), getView()));
    }

    List<ShareUser> extractShareUsers(ShareUserResponse response) {
        checkResponse(response);
        return response.getData().getShareUsers();
    }


    void showShareUsers(List<ShareUser> list) {
        getView().loadSuccess(list);
    }

    /**
     * Also releases the share and cancel subscriptions, which this class owns.
     */
    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(shareSubscription);
        SubscriptionUtils.unsubscribe(cancelSubscription);
    }
}
