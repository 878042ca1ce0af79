/*
 * Last step of the scene-list stream: takes each SceneResponse that passed validation, on the main
 * thread, and gives it to SceneListPresenter.showScenes, which shows its data.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneResponse;

final class SceneLoadConsumer implements rx.functions.Action1 {
    private final SceneListPresenter presenter;

    private SceneLoadConsumer(SceneListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SceneListPresenter presenter) {
        return new SceneLoadConsumer(presenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.showScenes((SceneResponse) response);
    }
}
