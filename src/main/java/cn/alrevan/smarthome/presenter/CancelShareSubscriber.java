/*
 * Turns the reply to a cancel-share request into view calls on ShareUserListPresenter's view. A
 * "Success" result goes to cancelSuccess, any other result or an error goes to loadFailed, and
 * completion or an error closes the progress dialog.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

class CancelShareSubscriber implements rx.Observer<MsgResponse> {

    final ShareUserListPresenter presenter;

    CancelShareSubscriber(ShareUserListPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onNext(MsgResponse response) {
        handleCancelResponse(response);
    }

    @Override
    public void onCompleted() {
        presenter.getView().dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().loadFailed(e.getMessage());
        // RxJava never calls onCompleted after onError, so the dialog has to be closed here as
        // well.
        presenter.getView().dismissProgressDialog();
    }

    public void handleCancelResponse(MsgResponse response) {
        if (response.getResult().equals("Success")) {
            presenter.getView().cancelSuccess(response);
        } else {
            presenter.getView().loadFailed(response.getData().getMessage());
        }
    }
}
