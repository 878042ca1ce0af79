/*
 * Login screen: checks that both fields are filled, hands the trimmed values to LoginPresenter and
 * answers its callbacks by opening the main screen, toasting the error or toggling the loading
 * dialog. The username and password fields are shared between the check and the click handler, so
 * the check must run first.
 */
package cn.alrevan.smarthome.view.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityLoginBinding;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.presenter.login.LoginPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.login.contract.LoginView;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/**
 * 登录页面
 * Name and password, pre-filled from the extras the register and find-password screens hand
 * over; LoginPresenter logs in and stores the user, this screen then opens MainActivity. Links
 * to ForgotPwdActivity and, from the action bar, to RegisterActivity.
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

    /**
     * Public keys, so other screens can prefill this one when they start it.
     */
    public static final String EXTRA_KEY_USERNAME = "extra_key_username";
    public static final String EXTRA_KEY_PWD = "extra_key_pwd";

    private ActivityLoginBinding binding;
    private String username, password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, so mViewModel exists before any click handler can reach it.
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // No back arrow here, unlike the register screen.
        initToolbar(R.string.app_name, false);
        // 注册或找回密码后带回的账号和密码
        Bundle extras = getIntent().getExtras();
        // Extras are null for a plain start; a missing key gives null, which leaves the field
        // empty.
        if (extras != null) {
            binding.etLoginName.setText(extras.getString(EXTRA_KEY_USERNAME));
            binding.etLoginPassword.setText(extras.getString(EXTRA_KEY_PWD));
        }
    }

    private void initEvent() {
        binding.btnLogin.setOnClickListener(this::onLoginClick);
        binding.tvLoginForgetPwd.setOnClickListener(this::onForgetPwdClick);
    }

    final void onLoginClick(View view) {
        // verifyEmpty also fills username and password, which the login call then reads.
        if (verifyEmpty()) {
            mViewModel.login(username, password);
        }
    }

    final void onForgetPwdClick(View view) {
        startActivity(new Intent(this, ForgotPwdActivity.class));
    }

    private boolean verifyEmpty() {
        // Trimmed, so a blank entry counts as empty and spaces around the password are not sent.
        username = binding.etLoginName.getText().toString().trim();
        password = binding.etLoginPassword.getText().toString().trim();
        // Only the first failing check is toasted: an empty name hides an empty password.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show(R.string.phone_number_empty);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_not_null);
        } else {
            return true;
        }
        return false;
    }

    /**
     * The register entry sits in the toolbar menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // Returning true shows the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_register:
                startActivity(new Intent(this, RegisterActivity.class));
                return true;
            default:
                // Other items, such as the home button, go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected LoginPresenter createViewModel() {
        return new LoginPresenter();
    }

    /**
     * The presenter has already stored the user and bound the socket service.
     */
    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        startActivity(new Intent(this, MainActivity.class));
        // Finished, so pressing back on the main screen does not return to login.
        finish();
    }

    @Override
    public void loginFailed(String message) {
        // The presenter's message is shown as is.
        ToastUtils.show(message);
    }

    @Override
    public void showProgressDialog() {
        // LoadingDialog is shown and dismissed through static calls, so only this activity is
        // passed in.
        LoadingDialog.showLoading(this);
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }
}
