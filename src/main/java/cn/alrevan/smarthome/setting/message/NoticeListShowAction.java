/*
 * An RxJava Action1 that MessageListPresenter passes to RxUtils.subscribe so each mapped notice
 * list reaches showNotices.
 */
package cn.alrevan.smarthome.setting.message;

import java.util.List;

import rx.functions.Action1;

final class NoticeListShowAction implements Action1 {
    private final MessageListPresenter presenter;

    private NoticeListShowAction(MessageListPresenter p) {
        this.presenter = p;
    }

    public static Action1 of(MessageListPresenter p) {
        return new NoticeListShowAction(p);
    }

    /**
     * Cast to a raw List; elements are unchecked.
     */
    @Override public void call(Object notices) {
        presenter.showNotices((List) notices);
    }
}
