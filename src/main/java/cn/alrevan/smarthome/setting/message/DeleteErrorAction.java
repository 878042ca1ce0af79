package cn.alrevan.smarthome.setting.message;

import rx.functions.Action1;

/**
 * Error callback for deleteDevice; the value must be a Throwable for handleError.
 */
final class DeleteErrorAction implements Action1 {
    private final DeviceListPresenter presenter;

    private DeleteErrorAction(DeviceListPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(DeviceListPresenter p) {
        return new DeleteErrorAction(p);
    }

    @Override public void call(Object error1) {
        presenter.handleError((Throwable) error1);
    }
}
