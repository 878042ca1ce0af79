package cn.alrevan.smarthome.setting.message;

import rx.functions.Action0;

/**
 * Completion callback for renameDevice; it runs only when the request ended without error.
 */
final class HideProgressAction implements Action0 {
    private final DeviceRenamePresenter presenter;

    private HideProgressAction(DeviceRenamePresenter p) {
        this.presenter = p;
    }

    public static Action0 of(DeviceRenamePresenter p) {
        return new HideProgressAction(p);
    }

    @Override public void call() {
        presenter.hideProgress();
    }
}
