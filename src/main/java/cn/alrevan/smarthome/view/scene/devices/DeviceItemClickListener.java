/*
 * Connects a recycler row tap to the scene-device editor. create stores the activity and the
 * device list. Each tap passes both, with the row's view and position, to
 * SceneDeviceListFactory.openEditDevice.
 */
package cn.alrevan.smarthome.view.scene.devices;

import android.app.Activity;
import android.view.View;

import cn.alrevan.smarthome.view.base.OnRecyclerItemClickListener;

import java.util.List;

final class DeviceItemClickListener implements OnRecyclerItemClickListener {
    private final Activity activity;
    private final List devices;

    /**
     * Private, so instances come only from create. The list is kept by reference, so a position is
     * looked up in the list as it is at tap time.
     */
    private DeviceItemClickListener(Activity activity, List devices) {
        this.activity = activity;
        this.devices = devices;
    }

    public static OnRecyclerItemClickListener create(Activity activity, List devices) {
        return new DeviceItemClickListener(activity, devices);
    }

    @Override
    public void onItemClick(View view, int position) {
        SceneDeviceListFactory.openEditDevice(activity, devices, view, position);
    }
}
