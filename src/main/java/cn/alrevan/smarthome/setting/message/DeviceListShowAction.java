/*
 * An RxJava Action1 that hands each emitted device list to DeviceManagerPresenter.showDevices.
 */
package cn.alrevan.smarthome.setting.message;

import java.util.List;

import rx.functions.Action1;

final class DeviceListShowAction implements Action1 {
    private final DeviceManagerPresenter presenter;

    private DeviceListShowAction(DeviceManagerPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(DeviceManagerPresenter p) {
        return new DeviceListShowAction(p);
    }

    /**
     * The value is cast to a raw List, so its elements are not checked here.
     */
    @Override public void call(Object devices) {
        presenter.showDevices((List) devices);
    }
}
