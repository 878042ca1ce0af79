/*
 * Shows the logged-in user's name and offers logging out. Logging out starts MainActivity with
 * EXTRA_LOG_OUT set to true and leaves the rest to MainActivity; this screen does not finish
 * itself. No presenter is created.
 */
package cn.alrevan.smarthome.view.setting.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityUserSettingBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.user.User;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

public class UserSettingActivity extends BaseActivity {
    private ActivityUserSettingBinding binding;
    private User loginUser;
    @Override
    protected AbstractPresenter createViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_setting);
        binding.layoutLogOut.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.EXTRA_LOG_OUT, true);
            startActivity(intent);

        });
        initToolbar(getString(R.string.user_info), true);

        // Runs after setContentView because it writes into binding.
        initView();
    }

    private void initView() {
        // AppPrefs must already hold a user, since its name is read with no null check.
        loginUser = AppPrefs.getInstance().getUser();

        binding.username.setText(loginUser.getName());
        // Relabels the toolbar's submit button for this screen.
        binding.tabToolbar.submitBtn.setText(getString(R.string.change_user));
    }

}
