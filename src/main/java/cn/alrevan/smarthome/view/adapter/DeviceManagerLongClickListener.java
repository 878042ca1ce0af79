/*
 * Long-press listener holding a row position fixed at creation. It calls
 * DeviceManagerAdapter.onItemLongClick with that position and the view, and returns the result, so
 * the adapter's listener decides whether the press is consumed.
 */
package cn.alrevan.smarthome.view.adapter;

import android.view.View;

final class DeviceManagerLongClickListener implements View.OnLongClickListener {
    private final DeviceManagerAdapter adapter;
    private final int position;

    private DeviceManagerLongClickListener(DeviceManagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnLongClickListener create(DeviceManagerAdapter adapter, int position) {
        return new DeviceManagerLongClickListener(adapter, position);
    }

    @Override
    public boolean onLongClick(View view) {
        return adapter.onItemLongClick(position, view);
    }
}
