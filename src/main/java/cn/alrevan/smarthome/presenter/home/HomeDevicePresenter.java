/*
 * Loads a page of devices for the device list view. The request is built from the current page
 * index and size and runs on the io scheduler. Each response is validated and post-processed
 * before the list reaches the view on the main thread. Owner devices whose id appears in the
 * checkedIds given to the constructor are marked checked.
 */
package cn.alrevan.smarthome.presenter.home;

import cn.alrevan.smarthome.model.device.DeviceModel;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.response.home.DeviceResponse;
import cn.alrevan.smarthome.view.home.fragment.devicelist.DeviceListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class HomeDevicePresenter extends BasePresenter<DeviceListView> {

    private final ArrayList<Integer> checkedIds;
    protected final DeviceModel deviceModel;

    public HomeDevicePresenter(ArrayList<Integer> checkedIds) {
        this.checkedIds = checkedIds;
        deviceModel=new DeviceModel();
    }

    @Override
    protected Subscription createSubscription() {
        return netApi.getDevices(requestBuilder.deviceListRequest(pageIndex, pageSize))
                .map(this::parseDevices)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(this::showDevices, getView()));
    }

    private void markChecked(HopeDevice hopeDevice) {
        int id = Integer.valueOf(hopeDevice.getId());
        for (int i = 0; i < checkedIds.size(); i++) {
            // The Integer element is unboxed, so ids compare by value; a null element would throw.
            if (id == checkedIds.get(i)) {
                hopeDevice.isCheck.set(true);
            }
        }
    }

    /*
    * 取出数据后，对 isOwner 的设备设置选中状态
    * */
    private List parseDevices(Object deviceObj) {
        DeviceResponse deviceResponse = (DeviceResponse) deviceObj;
        checkResponse(deviceResponse);
        DeviceResponse.DataBean data = deviceResponse.getData();
        List<HopeDevice> deviceList = data.getDeviceList();
        int len = deviceList.size();
        for (int i = 0; i < len; i++) {
            HopeDevice hopeDevice = deviceList.get(i);
            // Non-owner devices are never compared, so their isCheck value stays as delivered.
            if (hopeDevice.getIsOwner()) {
                markChecked(hopeDevice);
            }
        }
        return deviceList;
    }

    private void showDevices(Object devices) {
        getView().loadSuccess((List) devices);
    }
}
