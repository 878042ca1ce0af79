/*
 * Builds volume rows bound to a VolumeViewModel and turns taps on each row's mute switch into a
 * setOpen call that carries the switch's checked state.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemVolumeBinding;
import cn.alrevan.smarthome.smartlib.bean.music.MusicVolume;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.music.control.VolumeViewModel;

/**
 * 音量、音效设定
 */
public class VolumeAdapter extends BaseListAdapter<MusicVolume> {

    /**
     * Passed to a row's view model only when that model is created, so setFragmentManager must be
     * called before rows are first bound.
     */
    private FragmentManager fragmentManager;
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemVolumeBinding binding;
        if (convertView == null || convertView.getTag() == null) {
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_volume, null);
            binding = DataBindingUtil.bind(view);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemVolumeBinding) convertView.getTag();
        }
        if (null == binding.getVolume()) {
            binding.setVolume(new VolumeViewModel(items.get(position), context,fragmentManager));
        } else {
            VolumeViewModel model = binding.getVolume();
            model.setVolume(items.get(position));
        }
        VolumeViewModel viewModel = binding.getVolume();
        // A new listener on each bind holds the view model currently on this row.
        binding.muteSwitch.setOnClickListener(VolumeClickListener.create(viewModel));
        return convertView;
    }

    static void onSwitchChanged(VolumeViewModel model , View view){
        // The listener is attached only to muteSwitch, so the view is a SwitchCompat. The switch
        // has already toggled by the time a click listener runs, so isChecked gives the new state.
        SwitchCompat switchCompat = (SwitchCompat) view;
        model.setOpen(switchCompat.isChecked());
    }

    public void setFragmentManager(FragmentManager fm){
        this.fragmentManager = fm;
    }
}
