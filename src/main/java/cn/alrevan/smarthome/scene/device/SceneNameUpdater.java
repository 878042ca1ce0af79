package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.UpdateSceneNameResponse;
import rx.b.b;

/**
 * Keeps the requested name, because the success callback reports that name together with the id
 * from the response.
 */
final class SceneNameUpdater implements b {
    private final SceneNamePresenter presenter;
    private final String sceneName;

    private SceneNameUpdater(SceneNamePresenter presenter, String sceneName) {
        this.presenter = presenter;
        this.sceneName = sceneName;
    }

    public static b of(SceneNamePresenter presenter, String sceneName) {
        return new SceneNameUpdater(presenter, sceneName);
    }

    @Override
    public void call(Object o) {
        presenter.onRenameSuccess(sceneName, (UpdateSceneNameResponse) o);
    }
}
