/*
 * Map step of the device-list stream: casts each DeviceResponse and hands it to
 * DeviceListPresenter.extractDevices, which runs checkResponse and returns the device list that
 * flows on downstream.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.home.DeviceResponse;

final class DeviceDataMapper implements rx.functions.Func1 {
    private final DeviceListPresenter presenter;

    private DeviceDataMapper(DeviceListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(DeviceListPresenter presenter) {
        return new DeviceDataMapper(presenter);
    }

    @Override
    public Object call(Object response) {
        return this.presenter.extractDevices((DeviceResponse) response);
    }
}
