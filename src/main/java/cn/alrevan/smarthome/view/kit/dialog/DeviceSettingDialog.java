/*
 * Wraps an AlertDialog, built by DialogHelper, around a data-bound settings layout with four
 * buttons. Each button click is mapped by view id to one DeviceSettingListener method.
 * setSelectedItem highlights one button chosen by a number. The binding and dialog are created
 * once in the constructor, so setSelectedItem and show can be called many times on one instance.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.LayoutDeviceSettingBinding;

/**
 * 设置对话框
 */
public class DeviceSettingDialog implements View.OnClickListener{
    private AlertDialog dialog;
    private LayoutDeviceSettingBinding binding;
    private DeviceSettingListener listener;
    private Context context;

    public DeviceSettingDialog(Context context) {
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_device_setting, null));
        dialog = DialogHelper.createCustomDialog(context, binding.getRoot(), null, null, null);
        dialog.setCanceledOnTouchOutside(true);
        binding.bluetoothBtn.setOnClickListener(this);
        binding.musicBtn.setOnClickListener(this);
        binding.circuitInputBtn.setOnClickListener(this);
        binding.alarmClockBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id and calls the listener with no null check, so setListener must
        // come before any button is clicked.
        switch (view.getId()) {
            case R.id.music_btn:
                listener.localDeviceBtn();
                break;
            case R.id.bluetooth_btn:
                listener.bluetoothBtn();
                break;
            case R.id.circuit_input_btn:
                listener.circuitBtn();
                break;
            case R.id.alarm_clock_btn:
                listener.alarmClockBtn();
                break;
        }
    }

    public void setListener(DeviceSettingListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int position){
        // All four are cleared first so at most one button stays selected; a position outside 1 to
        // 4 leaves none selected.
        binding.bluetoothBtn.setSelected(false);
        binding.musicBtn.setSelected(false);
        binding.circuitInputBtn.setSelected(false);
        binding.alarmClockBtn.setSelected(false);
        switch (position) {
            // Positions map as 1 music, 2 circuit input, 3 bluetooth, 4 alarm clock.
            case 1:
                binding.musicBtn.setSelected(true);
                break;
            case 2:
                binding.circuitInputBtn.setSelected(true);
                break;
            case 3:
                binding.bluetoothBtn.setSelected(true);
                break;
            case 4:
                binding.alarmClockBtn.setSelected(true);
                break;
        }
    }

    public void show(){
        dialog.show();
    }
}
