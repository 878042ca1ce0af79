package cn.alrevan.smarthome.main.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

/**
 * Shared stateless instance. The cast to MsgResponse still runs, so another item type throws.
 */
final class IgnoreResponseCallback implements Action1 {

    private static final IgnoreResponseCallback instance = new IgnoreResponseCallback();

    private IgnoreResponseCallback() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        MainPresenter.ignoreMessage((MsgResponse) o);
    }
}
