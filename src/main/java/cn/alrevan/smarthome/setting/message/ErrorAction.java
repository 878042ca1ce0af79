package cn.alrevan.smarthome.setting.message;

import rx.functions.Action1;

/**
 * Error callback for renameDevice; the value must be a Throwable for handleError.
 */
final class ErrorAction implements Action1 {
    private final DeviceRenamePresenter presenter;

    private ErrorAction(DeviceRenamePresenter p) {
        this.presenter = p;
    }

    public static Action1 of(DeviceRenamePresenter p) {
        return new ErrorAction(p);
    }

    @Override public void call(Object error) {
        presenter.handleError((Throwable) error);
    }
}
