/*
 * Loads one page of devices, chosen by pageIndex and pageSize, and shows them. DeviceDataMapper
 * turns each response into a list through extractDevices, and DeviceListConsumer hands that list
 * to showDevices, which gives it to the view's loadSuccess.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.model.home.DeviceListModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.response.home.DeviceResponse;
import cn.alrevan.smarthome.view.home.fragment.devicelist.DeviceListView;

import java.util.List;

import rx.Subscription;

public class DeviceListPresenter extends BasePresenter<DeviceListView> {

    protected final DeviceListModel model = new DeviceListModel();

    @Override
    protected Subscription createSubscription() {
        // map sits before observeOn, so only the consumer step is moved to the main thread, and
        // the request is subscribed on an I/O thread.
        return netApi.getDevices(requestBuilder.deviceListRequest(pageIndex, pageSize))
                .map(DeviceDataMapper.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(DeviceListConsumer.create(this), getView()));
    }

    /**
     * An exception from checkResponse here ends the stream through onError, so showDevices is not
     * reached and getData() is not read.
     */
    List<HopeDevice> extractDevices(DeviceResponse response) {
        checkResponse(response);
        return response.getData()
                .getDeviceList();
    }


    void showDevices(List<HopeDevice> list) {
        getView().loadSuccess(list);
    }

}
