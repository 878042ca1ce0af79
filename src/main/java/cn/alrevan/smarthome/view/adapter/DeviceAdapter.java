/*
 * Builds device rows bound to a DeviceViewModel. Taps and long presses on each row go through
 * small listener objects that hold the row position, and these call back into the adapter, which
 * forwards them to its item click listeners.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemDeviceBinding;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.presenter.DeviceViewModel;

/**
 * 多控主机、设备等
 *
 */
public class DeviceAdapter extends BaseListAdapter<HopeDevice> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemDeviceBinding binding;
        if (convertView == null || convertView.getTag() == null) {
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_device, null);
            binding = DataBindingUtil.bind(view);
            convertView = view;
            convertView.setTag(binding);
        } else {
            binding = (ItemDeviceBinding) convertView.getTag();
        }

        // New listeners are attached on every bind, so a recycled row reports its current
        // position, not the one it was first made for.
        binding.rootLayout.setOnClickListener(DeviceClickListener.create(this, position));
        binding.rootLayout.setOnLongClickListener(DeviceLongClickListener.create(this, position));
        // The first bind of a row view creates the view model; reuse only replaces its device.
        if (binding.getDevice() == null) {
            binding.setDevice(new DeviceViewModel(items.get(position), context));
        } else {
            binding.getDevice().setDevice(items.get(position));
        }
        return convertView;
    }

    final void onItemClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    /**
     * The value returned by the long-click listener decides whether Android treats the long press
     * as consumed.
     */
    final boolean onItemLongClick(int position, View view) {
        return longItemClickListener.onLongItemClick(view, position);
    }
}
