/*
 * Fetches the share-notice list and answers share invitations, each as an RxJava chain whose
 * network call runs on the io scheduler and whose callbacks reach the view on the Android main
 * thread. Small action classes route results back into package-private methods here:
 * NoticeListMapper to extractNoticeList, NoticeListShowAction to showNotices, and
 * AcceptSuccessAction to handleAcceptSuccess.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.setting.MsgListResponse;
import cn.alrevan.smarthome.view.setting.contract.MsgListView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListPresenter extends BasePresenter<MsgListView> {

    /**
     * Holds the latest accept request so detachView can cancel it.
     */
    private Subscription acceptSubscription;

    @Override
    protected Subscription createSubscription() {
        // subscribeOn acts on the source wherever it sits, so the request and extractNoticeList
        // run on io and only the show step moves to the main thread.
        return netApi.getMsgList(
                requestBuilder.msgListParams(
                        App.getInstance().getToken()))
                .map(NoticeListMapper.of(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(
                        NoticeListShowAction.of(this),
                        getView()));
    }

    List extractNoticeList(MsgListResponse response) {
        checkResponse(response);
        return response.getData().getNoticeList();
    }

    void showNotices(List list) {
        getView().loadSuccess(list);
    }

    public void acceptMessage(String messageID, boolean accept) {
        // For example accept = false is sent as the string "False".
        acceptSubscription = netApi.acceptShare(
                requestBuilder.acceptShareRequest(messageID,
                        accept ? "True" : "False",
                        App.getInstance().getToken()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(AcceptSuccessAction.of(this), getView()));
    }

    /**
     * Expects non-null data on the response, since getMessage is read from it directly. A refusal
     * throws here and reaches the view's loadFailed.
     */
    void handleAcceptSuccess(MsgResponse response) {
        checkResponse(response);
        getView().acceptSuccess(response.getData().getMessage());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling the pending accept stops handleAcceptSuccess from running after the view is
        // gone.
        unsubscribe(acceptSubscription);
    }
}
