package cn.alrevan.smarthome.view.scene.devices;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.view.scene.adapter.SceneDeviceAdapter;
import cn.alrevan.smarthome.view.scene.activity.EditDeviceActivity;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the scene device adapter and wires row clicks to the device edit screen.
 */
public class SceneDeviceListFactory {

    /**
     * A null devices list becomes an empty one, so the adapter and the click listener always get a
     * non-null list.
     */
    @NonNull
    public static SceneDeviceAdapter createDeviceAdapter(List<SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean> devices, Activity activity) {
        if (devices == null) {
            devices = new ArrayList<>();
        }

        SceneDeviceAdapter adapter = new SceneDeviceAdapter(activity, devices);
        // The listener is given the same list object that was passed to the adapter.
        adapter.setOnItemClickListener(DeviceItemClickListener.create(activity, devices));
        return adapter;
    }

    /**
     * position must be a valid index into devices, and the element must be Serializable or the
     * cast throws. REQUEST_CODE_EDIT_DEVICE is the request code that the result handler has to match.
     */
    static void openEditDevice(Activity activity, List devices, View view, int position) {
        Intent intent = new Intent(activity, EditDeviceActivity.class);
        intent.putExtra(EditDeviceActivity.EXTRA_SCENE_DEVICE, (Serializable) devices.get(position));
        activity.startActivityForResult(intent, SceneDeviceInfoActivity.REQUEST_CODE_EDIT_DEVICE);
    }
}
