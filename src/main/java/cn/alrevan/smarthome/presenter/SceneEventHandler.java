/*
 * Receives each SceneEvent posted on RxBus and passes it to the presenter's onSceneEvent. It holds
 * that presenter for as long as the bus subscription is live.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.bus.scene.SceneEvent;

final class SceneEventHandler implements rx.functions.Action1 {
    private final SceneListPresenter presenter;

    private SceneEventHandler(SceneListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SceneListPresenter presenter) {
        return new SceneEventHandler(presenter);
    }

    @Override
    public void call(Object event) {
        this.presenter.onSceneEvent((SceneEvent) event);
    }
}
