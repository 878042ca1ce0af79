package cn.alrevan.smarthome.setting.message;

import rx.functions.Action0;

/**
 * Completion callback for acceptShare; it runs only when the request ended without error.
 */
final class HideProgressAction implements Action0 {
    private final ShareAcceptPresenter presenter;

    private HideProgressAction(ShareAcceptPresenter p) {
        this.presenter = p;
    }

    public static Action0 of(ShareAcceptPresenter p) {
        return new HideProgressAction(p);
    }

    @Override public void call() {
        presenter.hideProgress();
    }
}
