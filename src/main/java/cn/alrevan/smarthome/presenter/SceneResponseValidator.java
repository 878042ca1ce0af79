/*
 * doOnNext step of the scene-list stream: casts each SceneResponse and runs
 * SceneListPresenter.validateResponse on it without changing it, so an exception there stops the
 * stream before SceneLoadConsumer.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneResponse;

final class SceneResponseValidator implements rx.functions.Action1 {
    private final SceneListPresenter presenter;

    private SceneResponseValidator(SceneListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SceneListPresenter presenter) {
        return new SceneResponseValidator(presenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.validateResponse((SceneResponse) response);
    }
}
