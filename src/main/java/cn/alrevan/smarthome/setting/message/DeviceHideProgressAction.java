package cn.alrevan.smarthome.setting.message;

import rx.functions.Action0;

/**
 * Completion callback for deleteDevice; it runs only when the request ended without error.
 */
final class DeviceHideProgressAction implements Action0 {
    private final DeviceListPresenter presenter;

    private DeviceHideProgressAction(DeviceListPresenter p) {
        this.presenter = p;
    }

    public static Action0 of(DeviceListPresenter p1) {
        return new DeviceHideProgressAction(p1);
    }

    @Override public void call() {
        presenter.hideProgress();
    }
}
