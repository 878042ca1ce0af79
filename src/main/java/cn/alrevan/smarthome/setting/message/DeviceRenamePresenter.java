/*
 * Sends a rename request for one device and reports the result to DeviceRenameView. renameDevice
 * shows the progress dialog, cancels any earlier rename, and subscribes with action objects built
 * from this presenter. The reply goes to handleRenameResponse, and then hideProgress or
 * handleError closes the dialog. The request runs on the io scheduler and its callbacks on the
 * main thread.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.model.entity.ShareAcceptModel;
import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.net.ApiService;
import cn.alrevan.smarthome.view.setting.contract.DeviceRenameView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceRenamePresenter extends BaseModelPresenter<DeviceRenameView> {

    /**
     * The rename in flight, if any; each renameDevice call replaces it.
     */
    private Subscription subscription;
    private ShareAcceptModel dataHelper = new ShareAcceptModel();
    protected final ApiManager dataManager;
    protected final ApiService apiService;

    {
        // The instance initializer runs before any constructor body, so both fields are set before
        // renameDevice can use apiService.
        dataManager = ApiManager.getInstance();
        apiService = dataManager.getApiService();
    }

    public void renameDevice(String deviceId, String newName) {
        getView().showProgressDialog();
        // Cancels a rename still in flight, so only the latest call reaches the view.
        SubscriptionUtils.unsubscribe(subscription);
        subscription = apiService.renameDevice(requestBuilder.renameDeviceRequest(deviceId,
                newName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RenameResponseAction.of(this),
                        ErrorAction.of(this),
                        HideProgressAction.of(this)
                );
    }

    /**
     * If checkResponse throws, RxJava passes the exception to the error callback and loadSuccess
     * is skipped.
     */
    void handleRenameResponse(MsgResponse response) {
        checkResponse(response);
        getView().loadSuccess();
    }

    /**
     * onCompleted never follows onError, so the dialog must be dismissed here too.
     */
    void handleError(Throwable e) {
        getView().loadFailed(e.getMessage());
        getView().dismissProgressDialog();
    }

    final void hideProgress() {
        getView().dismissProgressDialog();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops a pending request from calling back into a detached view.
        SubscriptionUtils.unsubscribe(subscription);
    }
}
