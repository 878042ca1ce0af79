/*
 * Shows a static about screen. It sets the layout through data binding, titles the toolbar from a
 * string resource, and returns no presenter from createViewModel.
 */
package cn.alrevan.smarthome.view.setting.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityAboutUsBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    private ActivityAboutUsBinding binding;
    @Override
    protected AbstractPresenter createViewModel() {
        // Returns no presenter because this screen loads nothing.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);

        initToolbar(getResources().getString(R.string.about_us), true);
    }
}
