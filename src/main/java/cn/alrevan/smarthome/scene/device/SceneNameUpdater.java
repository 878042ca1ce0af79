/*
 * Success handler for one rename. It carries the new name captured when the rename was started,
 * because onRenameSuccess takes the name from here and only the id from the reply.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.UpdateSceneNameResponse;
import rx.functions.Action1;

final class SceneNameUpdater implements Action1 {
    private final SceneNamePresenter presenter;
    private final String sceneName;

    private SceneNameUpdater(SceneNamePresenter presenter, String sceneName) {
        this.presenter = presenter;
        this.sceneName = sceneName;
    }

    public static Action1 of(SceneNamePresenter presenter, String sceneName) {
        return new SceneNameUpdater(presenter, sceneName);
    }

    @Override
    public void call(Object o) {
        presenter.onRenameSuccess(sceneName, (UpdateSceneNameResponse) o);
    }
}
