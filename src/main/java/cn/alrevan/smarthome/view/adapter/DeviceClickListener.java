/*
 * Click listener that remembers a row position and, on click, passes that position and the clicked
 * view to DeviceAdapter.onItemClick.
 */
package cn.alrevan.smarthome.view.adapter;

import android.view.View;

final class DeviceClickListener implements View.OnClickListener {

    private final DeviceAdapter adapter;
    /**
     * Fixed at creation; the adapter makes a new listener on each row bind.
     */
    private final int position;

    private DeviceClickListener(DeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(DeviceAdapter adapter, int position) {
        return new DeviceClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(position, view);
    }
}
