/*
 * An RxJava Func1 that MessageListPresenter uses in its list request's map step, turning each
 * MsgListResponse into the notice list from extractNoticeList.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.smartlib.bean.net.response.setting.MsgListResponse;

import rx.functions.Func1;

final class NoticeListMapper implements Func1 {
    private final MessageListPresenter presenter;

    private NoticeListMapper(MessageListPresenter p) {
        this.presenter = p;
    }

    public static Func1 of(MessageListPresenter p) {
        return new NoticeListMapper(p);
    }

    /**
     * A non-MsgListResponse input fails the cast.
     */
    @Override public Object call(Object response) {
        return presenter.extractNoticeList((MsgListResponse)
                response);
    }
}
