/*
 * Click listener that holds the row position captured at bind time and passes it to
 * SceneDeviceAdapter.onDeviceClicked together with the tapped view.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.view.View;

final class DeviceClickListener implements View.OnClickListener {
    private final SceneDeviceAdapter adapter;
    private final int position;

    private DeviceClickListener(SceneDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(SceneDeviceAdapter adapter, int position) {
        return new DeviceClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onDeviceClicked(position, v);
    }
}
