/*
 * An RxJava Action0 holding one DeviceManagerPresenter and calling its hideProgress each time it
 * is invoked, suited to a completion or terminate hook in a chain.
 */
package cn.alrevan.smarthome.setting.message;

import rx.functions.Action0;

final class DeviceHideProgressAction implements Action0 {
    private final DeviceManagerPresenter presenter;

    private DeviceHideProgressAction(DeviceManagerPresenter p) {
        this.presenter = p;
    }

    public static Action0 of(DeviceManagerPresenter p) {
        return new DeviceHideProgressAction(p);
    }

    @Override public void call() {
        presenter.hideProgress();
    }
}
