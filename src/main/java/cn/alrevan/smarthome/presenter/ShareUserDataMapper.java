/*
 * Map step of the share-user stream: casts each ShareUserResponse and hands it to
 * ShareUserListPresenter.extractShareUsers, which runs checkResponse and returns the share-user
 * list sent downstream.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.home.ShareUserResponse;

final class ShareUserDataMapper implements rx.functions.Func1 {
    private final ShareUserListPresenter presenter;

    private ShareUserDataMapper(ShareUserListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(ShareUserListPresenter presenter) {
        return new ShareUserDataMapper(presenter);
    }

    @Override
    public Object call(Object response) {
        return this.presenter.extractShareUsers((ShareUserResponse) response);
    }
}
