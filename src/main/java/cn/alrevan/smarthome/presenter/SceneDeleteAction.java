/*
 * Success callback of a scene delete. It keeps the scene bean the request was made for and, when
 * the MsgResponse arrives, passes both to SceneListPresenter.onDeleteSuccess, which reports that
 * bean to the view.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;

final class SceneDeleteAction implements rx.functions.Action1 {
    private final SceneListPresenter presenter;
    private final SceneData.SenceListBean bean;

    private SceneDeleteAction(SceneListPresenter presenter, SceneData.SenceListBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    public static rx.functions.Action1 create(SceneListPresenter presenter, SceneData.SenceListBean bean) {
        return new SceneDeleteAction(presenter, bean);
    }

    @Override
    public void call(Object response) {
        this.presenter.onDeleteSuccess(this.bean, (MsgResponse) response);
    }
}
