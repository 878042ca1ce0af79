package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

/**
 * Forwards a renameDevice result to handleAcceptResponse; any emitted item other than a
 * MsgResponse throws ClassCastException.
 */
final class AcceptResponseAction implements Action1 {
    private final ShareAcceptPresenter presenter;

    private AcceptResponseAction(ShareAcceptPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(ShareAcceptPresenter p) {
        return new AcceptResponseAction(p);
    }

    @Override public void call(Object msgResponse) {
        presenter.handleAcceptResponse((MsgResponse)
                msgResponse);
    }
}
