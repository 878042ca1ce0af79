/*
 * Long-click listener that passes its bound row position to
 * SceneDeviceAdapter.onDeviceLongClicked. It returns that method's answer, which tells Android
 * whether the long press was consumed.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.view.View;

final class DeviceLongClickListener implements View.OnLongClickListener {
    private final SceneDeviceAdapter adapter;
    private final int position;

    private DeviceLongClickListener(SceneDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnLongClickListener create(SceneDeviceAdapter adapter, int position) {
        return new DeviceLongClickListener(adapter, position);
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.onDeviceLongClicked(position, v);
    }
}
