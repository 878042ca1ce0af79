/*
 * Forwards a click to the adapter's static toggleCheck with one row's binding, so the handler
 * needs no adapter instance.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.view.View;

import cn.alrevan.smarthome.databinding.ItemEditDeviceGroupBinding;

final class SwitchToggleClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime, so clicks always act on the row this binding was created
     * for.
     */
    private final ItemEditDeviceGroupBinding binding;

    private SwitchToggleClickListener(ItemEditDeviceGroupBinding binding) {
        this.binding = binding;
    }

    public static View.OnClickListener create(ItemEditDeviceGroupBinding binding) {
        return new SwitchToggleClickListener(binding);
    }

    @Override
    public void onClick(View v) {
        CommandGroupAdapter.toggleCheck(binding, v);
    }
}
