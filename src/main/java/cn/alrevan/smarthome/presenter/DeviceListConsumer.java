/*
 * Final step of the device-list stream: takes the list made by DeviceDataMapper, delivered on the
 * main thread, and passes it to DeviceListPresenter.showDevices.
 */
package cn.alrevan.smarthome.presenter;

import java.util.List;

final class DeviceListConsumer implements rx.functions.Action1 {
    private final DeviceListPresenter presenter;

    private DeviceListConsumer(DeviceListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(DeviceListPresenter presenter) {
        return new DeviceListConsumer(presenter);
    }

    @Override
    public void call(Object list) {
        this.presenter.showDevices((List) list);
    }
}
