/*
 * onNext handler for the scene load: casts each reply to SceneDeviceResponse and forwards it to
 * the presenter, which passes the scene data to the view.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import rx.functions.Action1;

final class SceneLoadAction implements Action1 {
    private final SceneNamePresenter presenter;

    private SceneLoadAction(SceneNamePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(SceneNamePresenter presenter) {
        return new SceneLoadAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onSceneLoaded((SceneDeviceResponse) o);
    }
}
