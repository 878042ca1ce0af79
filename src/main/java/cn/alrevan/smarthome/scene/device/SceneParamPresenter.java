/*
 * Presenter for SceneParamView that adds nothing to BaseModelPresenter; all its behaviour is
 * inherited.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.view.scene.abs.SceneParamView;

public class SceneParamPresenter extends BaseModelPresenter<SceneParamView> {

}
