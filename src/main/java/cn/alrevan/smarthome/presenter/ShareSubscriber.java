/*
 * Turns the reply to a share-device request into view calls. "Success" goes to shareSuccess, any
 * other result or an error goes to loadFailed, and completion or an error closes the progress
 * dialog.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

class ShareSubscriber implements rx.Observer<MsgResponse> {

    final ShareUserListPresenter presenter;

    ShareSubscriber(ShareUserListPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onNext(MsgResponse response) {
        handleShareResponse(response);
    }

    @Override
    public void onCompleted() {
        presenter.getView().dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed here too, because RxJava never calls onCompleted after onError.
        presenter.getView().dismissProgressDialog();
        presenter.getView().loadFailed(e.getMessage());
    }

    public void handleShareResponse(MsgResponse response) {
        // Only the exact, case-sensitive "Success" counts; otherwise the message from getData() is
        // shown.
        if (response.getResult().equals("Success")) {
            presenter.getView().shareSuccess(response);
        } else {
            presenter.getView().loadFailed(response.getData().getMessage());
        }
    }
}
