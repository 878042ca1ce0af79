/*
 * Stateless doOnNext check for rename replies. It throws through checkRenameResponse on any result
 * other than Success, so the chain errors out before SceneNameUpdater runs.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.UpdateSceneNameResponse;
import rx.functions.Action1;

final class SceneNameResultChecker implements Action1 {
    private static final SceneNameResultChecker INSTANCE = new SceneNameResultChecker();

    private SceneNameResultChecker() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        SceneNamePresenter.checkRenameResponse((UpdateSceneNameResponse) o);
    }
}
