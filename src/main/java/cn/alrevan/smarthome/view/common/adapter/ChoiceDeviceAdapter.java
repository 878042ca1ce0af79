/*
 * List adapter for choosable devices: each row binds a DeviceViewModel that wraps the device, and
 * the adapter can collect every device whose check flag is set.
 */
package cn.alrevan.smarthome.view.common.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemChoiseDeviceBinding;
import cn.alrevan.smarthome.presenter.DeviceViewModel;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.view.base.BaseListAdapter;

import java.util.ArrayList;

public class ChoiceDeviceAdapter extends BaseListAdapter<HopeDevice> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemChoiseDeviceBinding binding;
        // Reuses the binding stored in a recycled row's tag; a row without a tag is inflated and
        // bound fresh, and its binding is saved in the tag.
        if (convertView != null && convertView.getTag() != null) {
            binding = (ItemChoiseDeviceBinding) convertView.getTag();
        } else {
            convertView = obtainInflater(parent.getContext()).inflate(R.layout.item_choise_device, null);
            binding = DataBindingUtil.bind(convertView);
            convertView.setTag(binding);
        }
        // A recycled row keeps its view model and only swaps in the new device, so one model is
        // created per row view.
        if (binding.getDevice() == null) {
            binding.setDevice(new DeviceViewModel(this.items.get(position), context));
        } else {
            binding.getDevice().setDevice(this.items.get(position));
        }
        return convertView;
    }

    /**
     * Returns the checked devices in list order; the list is empty when items is null or nothing
     * is checked.
     */
    public ArrayList<HopeDevice> getCheckedDevices(){
        ArrayList<HopeDevice> list = new ArrayList<>();
        if (items != null){
            for (int i = 0; i<items.size();i++){
                if (items.get(i).isCheck.get()){
                    list.add(items.get(i));
                }
            }
        }
        return list;
    }
}
