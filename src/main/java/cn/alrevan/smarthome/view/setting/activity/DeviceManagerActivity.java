package cn.alrevan.smarthome.view.setting.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityDeviceManagerBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseActivity;

public class DeviceManagerActivity extends BaseActivity {
    private ActivityDeviceManagerBinding binding;
    /**
     * No view model is needed, because this screen only inflates its layout and sets the toolbar
     * title.
     */
    @Override
    protected AbstractPresenter createViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_manager);
        initToolbar(getString(R.string.device_manager), true);
    }
}
