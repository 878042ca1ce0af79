/*
 * An RxJava error callback that passes each failure to the device manager presenter's handleError.
 */
package cn.alrevan.smarthome.setting.message;

import rx.functions.Action1;

final class DeleteErrorAction implements Action1 {
    private final DeviceManagerPresenter presenter;

    private DeleteErrorAction(DeviceManagerPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(DeviceManagerPresenter p) {
        return new DeleteErrorAction(p);
    }

    /**
     * The value must be a Throwable or the cast throws.
     */
    @Override public void call(Object error) {
        presenter.handleError((Throwable) error);
    }
}
