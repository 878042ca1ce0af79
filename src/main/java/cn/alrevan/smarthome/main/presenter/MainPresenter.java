package cn.alrevan.smarthome.main.presenter;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.data.net.NetClient;
import cn.alrevan.smarthome.data.settings.SettingsImpl;
import cn.alrevan.smarthome.data.settings.SettingsMarker;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.net.ApiService;
import cn.alrevan.smarthome.view.main.contract.MainView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the main screen. It loads alarm messages for a work id and passes each response
 * through checkResponse.
 */
public class MainPresenter extends BaseModelPresenter<MainView> {

    private final NetClient netClient = NetClient.getInstance();
    private final SettingsMarker localStore = new SettingsImpl();
    private final ApiService apiService = netClient.getApi();

    private Subscription subscription;

    /**
     * The subscription from any earlier call is unsubscribed before the field is
     * overwritten. On the first call it is still null. The progress dialog is shown before the
     * request is built.
     */
    public void addDevice(String deviceId) {
        getView().showProgressDialog();
        unsubscribe(subscription);

        subscription = apiService.addDevice(requestBuilder.addDeviceRequest(deviceId))
                .doOnNext(MainResponseCallback.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe((MsgResponse response) -> getView().addDeviceSuccess(response.getData().getMessage()),
                        (String message) -> ToastUtils.show(message), getView()));
    }

    /**
     * MainResponseCallback calls this for each response. All checking happens in checkResponse.
     */
    final void onMessageReceived(MsgResponse response) {
        checkResponse(response);
    }

    /**
     * The last request's subscription is unsubscribed after the view is detached.
     */
    @Override
    public void detachView() {
        super.detachView();
        unsubscribe(subscription);
    }
}
