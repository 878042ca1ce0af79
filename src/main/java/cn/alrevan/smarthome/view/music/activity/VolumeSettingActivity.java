/*
 * Screen that shows the activity_volume_setting layout under a toolbar titled from volume_setting;
 * it has no presenter and subscribes to no events.
 */
package cn.alrevan.smarthome.view.music.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityVolumeSettingBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseActivity;

public class VolumeSettingActivity extends BaseActivity{

    private ActivityVolumeSettingBinding binding;

    private Toolbar toolbar;

    @Override
    protected AbstractPresenter createViewModel() {
        // No presenter is used, and nothing in this class reads mViewModel.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_volume_setting);
        initToolbar(R.string.volume_setting, true);

    }

}
