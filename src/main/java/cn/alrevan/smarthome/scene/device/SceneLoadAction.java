package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import rx.b.b;

/**
 * Passes a loaded scene response to the presenter, which hands its scene data to the view.
 */
final class SceneLoadAction implements b {
    private final SceneNamePresenter presenter;

    private SceneLoadAction(SceneNamePresenter presenter) {
        this.presenter = presenter;
    }

    public static b of(SceneNamePresenter presenter) {
        return new SceneLoadAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onSceneLoaded((SceneDeviceResponse) o);
    }
}
