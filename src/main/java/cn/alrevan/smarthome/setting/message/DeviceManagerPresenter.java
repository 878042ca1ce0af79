/*
 * Loads the managed-device list and deletes devices by MAC for DeviceManagerView. The list request
 * comes from createSubscription, and its reply passes through extractDeviceList before the view
 * sees it. Deletes start in deleteDevice, which shows the progress dialog and calls back, through
 * action objects built from this presenter, into the package-private handlers below. Both chains
 * run on the io scheduler and deliver on the main thread.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.model.entity.DeviceListModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.setting.ManageListResponse;
import cn.alrevan.smarthome.view.setting.contract.DeviceManagerView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds two separate requests: the list load from createSubscription, and deletes kept in
 * deleteSubscription, so deleteDevice cancels only an earlier delete.
 */
public class DeviceManagerPresenter extends BasePresenter<DeviceManagerView> {

    /**
     * Set by each deleteDevice call, and cancelled both there and in detachView.
     */
    private Subscription deleteSubscription;

    protected final DeviceListModel repository = new DeviceListModel();

    @Override
    protected Subscription createSubscription() {
        // The mapping step runs extractDeviceList, so a response that checkResponse rejects never
        // reaches showDevices.
        return netApi.getManageList(
                requestBuilder.manageListParams())
                .map(DeviceListMapper.of(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(DeviceListShowAction.of(this), getView()));
    }

    /**
     * checkResponse runs before getData(), so Data is never read from a reply it rejects.
     */
    List extractDeviceList(ManageListResponse response) {
        checkResponse(response);
        return response.getData().getDeviceList();
    }

    void showDevices(List list) {
        getView().loadSuccess(list);
    }

    /**
     * The dialog opens before the earlier delete is cancelled; a cancelled delete gets no
     * completion callback, so only the new request closes the dialog.
     */
    public void deleteDevice(String mac) {
        getView().showProgressDialog();
        // Drops a delete still in flight, so only the latest delete reports back.
        SubscriptionUtils.unsubscribe(deleteSubscription);
        deleteSubscription = netApi.sendFeedback(
                requestBuilder.deleteDeviceParams(mac)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteResponseAction.of(this),
                        DeleteErrorAction.of(this),
                        DeviceHideProgressAction.of(this));
    }

    /**
     * If checkResponse throws here, RxJava routes the exception to the error callback given in
     * deleteDevice, and deleteSuccess is skipped.
     */
    void handleDeleteResponse(MsgResponse response) {
        checkResponse(response);
        getView().deleteSuccess(response);
    }

    /**
     * Handles delete errors and dismisses the dialog here, because onCompleted does not follow
     * onError.
     */
    void handleError(Throwable error) {
        getView().loadFailed(error.getMessage());
        getView().dismissProgressDialog();
    }

    /**
     * Runs on completion, after a reply was handled; final, so subclasses cannot replace it.
     */
    final void hideProgress() {
        getView().dismissProgressDialog();
    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(deleteSubscription);
    }
}
