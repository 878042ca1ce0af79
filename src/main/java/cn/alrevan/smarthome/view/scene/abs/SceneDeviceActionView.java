package cn.alrevan.smarthome.view.scene.abs;

import cn.alrevan.smarthome.scene.device.CommandItemHolder;
import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

import java.util.List;

/**
 * View of SceneDevicePresenter: the commands of one scene device and the save of its actions.
 * Failure and progress callbacks come from the parent interfaces.
 */
public interface SceneDeviceActionView extends LoadFailedListener, ProgressView {

    void loadSuccess(List<CommandItemHolder> commandItems);

    void updateDeviceActionSuccess();
}
