/*
 * Called when the registration code request completes normally, and lets RegisterPresenter hide
 * its progress dialog. Completion does not follow an error, and the error path hides the dialog
 * separately.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Action0;

final class GetCodeCompleteAction implements Action0 {
    private final RegisterPresenter presenter;

    private GetCodeCompleteAction(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RegisterPresenter presenter) {
        return new GetCodeCompleteAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onGetCodeComplete();
    }
}
