package cn.alrevan.smarthome.view.scene.abs;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * View of SceneNamePresenter: a loaded scene and a saved scene name. Failure and progress
 * callbacks come from the parent interfaces.
 */
public interface SceneEditView extends LoadFailedListener, ProgressView {

    void getSenceSuccess(SceneDeviceResponse.DataBean.SenceDataBean senceData);

    /**
     * id is the one the server answered with, so a new scene learns its id here.
     */
    void updateUserSenceSuccess(int id, String name);
}
