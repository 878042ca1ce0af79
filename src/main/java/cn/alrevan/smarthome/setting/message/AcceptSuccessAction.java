/*
 * An RxJava Action1 that MessageListPresenter.acceptMessage subscribes with, routing each
 * accept-share reply to handleAcceptSuccess on that presenter.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

final class AcceptSuccessAction implements Action1 {
    private final MessageListPresenter presenter;

    private AcceptSuccessAction(MessageListPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(MessageListPresenter p) {
        return new AcceptSuccessAction(p);
    }

    /**
     * Casts to MsgResponse, so another emitted type throws ClassCastException.
     */
    @Override public void call(Object response) {
        presenter.handleAcceptSuccess((MsgResponse)
                response);
    }
}
