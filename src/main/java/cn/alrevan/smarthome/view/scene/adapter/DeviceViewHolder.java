/*
 * Recycler view holder for a scene device row. It binds the row view once through data binding, so
 * SceneDeviceAdapter reaches the row's fields through binding.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.alrevan.smarthome.databinding.ItemSceneDeviceBinding;

public class DeviceViewHolder extends RecyclerView.ViewHolder {

    final ItemSceneDeviceBinding binding;

    public DeviceViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

}
