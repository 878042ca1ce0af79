package cn.alrevan.smarthome.view.scene.abs;

/**
 * View of SceneParamPresenter, which calls nothing on it.
 */
public interface SceneParamView {
}
