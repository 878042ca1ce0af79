/*
 * An RxJava Func1 for map steps, turning a ManageListResponse into a device list through the
 * presenter's extractDeviceList.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.smartlib.bean.net.response.setting.ManageListResponse;

import rx.functions.Func1;

final class DeviceListMapper implements Func1 {
    private final DeviceManagerPresenter presenter;

    private DeviceListMapper(DeviceManagerPresenter p) {
        this.presenter = p;
    }

    public static Func1 of(DeviceManagerPresenter p) {
        return new DeviceListMapper(p);
    }

    /**
     * Input must be a ManageListResponse; the raw Object return carries no element type.
     */
    @Override public Object call(Object list) {
        return presenter.extractDeviceList((ManageListResponse)
                list);
    }
}
