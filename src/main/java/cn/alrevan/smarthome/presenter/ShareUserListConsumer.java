/*
 * Final step of the share-user stream: takes the list made by ShareUserDataMapper, on the main
 * thread, and passes it to ShareUserListPresenter.showShareUsers.
 */
package cn.alrevan.smarthome.presenter;

import java.util.List;

final class ShareUserListConsumer implements rx.functions.Action1 {
    private final ShareUserListPresenter presenter;

    private ShareUserListConsumer(ShareUserListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ShareUserListPresenter presenter) {
        return new ShareUserListConsumer(presenter);
    }

    @Override
    public void call(Object list) {
        this.presenter.showShareUsers((List) list);
    }
}
