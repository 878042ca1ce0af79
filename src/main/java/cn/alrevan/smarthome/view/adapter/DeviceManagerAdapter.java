/*
 * Builds host device rows that show each HopeDeviceManager's name and report long presses, with
 * the row position, to the adapter's long-click listener.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemDeviceManagerBinding;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeDeviceManager;
import cn.alrevan.smarthome.view.base.BaseListAdapter;

/**
 * 多控主机
 */
public class DeviceManagerAdapter extends BaseListAdapter<HopeDeviceManager> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        ItemDeviceManagerBinding binding;
        // Rows are reused when their tag holds a binding; otherwise the layout is inflated and its
        // binding is stored in the tag.
        if (convertView == null || convertView.getTag() == null) {
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_device_manager, null);
            binding = DataBindingUtil.bind(view);
            convertView = view;
            convertView.setTag(binding);
        } else {
            binding = (ItemDeviceManagerBinding) convertView.getTag();
        }

        // This adapter uses no view model: the name is written straight into the text view on each
        // bind.
        binding.deviceName.setText(items.get(position).getName());
        // A fresh listener on each bind keeps the captured position in step with a recycled row.
        binding.rootLayout.setOnLongClickListener(DeviceManagerLongClickListener.create(this, position));

        return convertView;
    }

    final boolean onItemLongClick(int position, View view) {
        return longItemClickListener.onLongItemClick(view, position);
    }
}
