/*
 * Long-press listener carrying a row position fixed at creation. It forwards to
 * DeviceAdapter.onItemLongClick and returns that result, which tells Android whether the press was
 * consumed.
 */
package cn.alrevan.smarthome.view.adapter;

import android.view.View;

final class DeviceLongClickListener implements View.OnLongClickListener {

    private final DeviceAdapter adapter;
    private final int position;

    private DeviceLongClickListener(DeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnLongClickListener create(DeviceAdapter adapter, int position) {
        return new DeviceLongClickListener(adapter, position);
    }

    @Override
    public boolean onLongClick(View view) {
        return adapter.onItemLongClick(position, view);
    }
}
