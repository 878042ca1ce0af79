package cn.alrevan.smarthome.view.scene.abs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * View of SceneDeviceListPresenter: the device set of a scene. The presenter closes the loading
 * dialog itself.
 */
public interface SceneDeviceView {

    void showProgressDialog();

    void updateSceneDeviceSuccess();

    void updateSceneDeviceFailed(String message);

    /**
     * The device ids the scene already has.
     */
    void filterChoiceDeviceFinish(ArrayList<Integer> deviceIds);

    /**
     * One Channel/DeviceId map per chosen device.
     */
    void lhopeDeviceToMapFinish(List<Map<String, Integer>> maps);
}
