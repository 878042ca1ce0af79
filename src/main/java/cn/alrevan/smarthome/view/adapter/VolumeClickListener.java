/*
 * Click listener tied to one VolumeViewModel; it hands the clicked view to
 * VolumeAdapter.onSwitchChanged, which sets the model's open state from the switch.
 */
package cn.alrevan.smarthome.view.adapter;

import android.view.View;

import cn.alrevan.smarthome.music.control.VolumeViewModel;

final class VolumeClickListener implements View.OnClickListener {

    private final VolumeViewModel model;

    private VolumeClickListener(VolumeViewModel model) {
        this.model = model;
    }

    public static View.OnClickListener create(VolumeViewModel model) {
        return new VolumeClickListener(model);
    }

    @Override
    public void onClick(View v) {
        VolumeAdapter.onSwitchChanged(model,v);
    }
}
