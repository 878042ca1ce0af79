/*
 * Binds one DeviceRenamePresenter to the raw Action1 that renameDevice uses as its reply callback.
 */
package cn.alrevan.smarthome.setting.message;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

import rx.functions.Action1;

/**
 * Forwards a renameDevice result to handleRenameResponse; any emitted item other than a
 * MsgResponse throws ClassCastException.
 */
final class RenameResponseAction implements Action1 {
    /**
     * Held for as long as the subscription keeps this action.
     */
    private final DeviceRenamePresenter presenter;

    private RenameResponseAction(DeviceRenamePresenter p) {
        this.presenter = p;
    }

    /**
     * Each call creates a new action holding the presenter it was given.
     */
    public static Action1 of(DeviceRenamePresenter p) {
        return new RenameResponseAction(p);
    }

    @Override public void call(Object msgResponse) {
        presenter.handleRenameResponse((MsgResponse)
                msgResponse);
    }
}
