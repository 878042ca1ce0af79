package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action0;

/**
 * Completion callback for register. It hides the RegisterPresenter progress dialog once the call
 * finishes.
 */
final class DismissProgressAction implements Action0 {
    private final RegisterPresenter presenter;

    private DismissProgressAction(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RegisterPresenter presenter) {
        return new DismissProgressAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.hideProgress();
    }
}
