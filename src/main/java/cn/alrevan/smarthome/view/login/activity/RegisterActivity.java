/*
 * First registration step: validates the number and both passwords, asks RegisterPresenter to send
 * an SMS code and, on success, passes the number and password on to GetCodeActivity. Only the
 * number is sent from this screen; the password travels in the intent extras.
 */
package cn.alrevan.smarthome.view.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityRegisterBinding;
import cn.alrevan.smarthome.logging.PhoneUtils;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.presenter.login.RegisterPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.login.contract.RegisterView;

/**
 * 注册
 * Checks the phone number and the password typed twice, requests the SMS code, then opens
 * GetCodeActivity with the number and the password.
 */
public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {

    private ActivityRegisterBinding binding;
    /**
     * Filled by verifyEmpty and read later in getCodeSuccess, after the reply arrives.
     */
    private String phoneNumber, password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Back arrow on, since LoginActivity opens this screen from its menu.
        initToolbar(R.string.register, true);
    }

    private void initEvent() {
        binding.btnRegister.setOnClickListener(this::onRegisterClick);
    }

    final void onRegisterClick(View view) {
        if (verifyEmpty()) {
            // Only the number is sent now; the password waits for the next screen.
            mViewModel.requestCode(phoneNumber);
        }
    }

    /**
     * Also stores the trimmed number and password, which the success callback forwards.
     */
    private boolean verifyEmpty() {
        phoneNumber = binding.regUser.getText().toString().trim();
        password = binding.regPwd.getText().toString().trim();
        // Both passwords are trimmed, so "abc" and "abc " count as equal.
        String surePassword = binding.regPwd2.getText().toString().trim();
        //手机号不能为空且格式正确
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(R.string.please_input_phone_number);
        } else if (!PhoneUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.show(R.string.phone_number_format_error);
            //密码是否为空
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_not_null);
            //两次密码是否一致
        } else if (!password.equals(surePassword)) {
            ToastUtils.show(R.string.password_disagree);
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected RegisterPresenter createViewModel() {
        return new RegisterPresenter();
    }

    @Override
    public void getCodeSuccess(OperResponse response) {
        ToastUtils.show(R.string.auth_code_send_success);
        // GetCodeActivity starts its 60-second countdown at once, because the code was just sent.
        Intent intent = new Intent(this, GetCodeActivity.class);
        // The extra keys are constants of GetCodeActivity.
        intent.putExtra(GetCodeActivity.PHONE_NUMBER_KEY, phoneNumber);
        intent.putExtra(GetCodeActivity.PHONE_PWD_KEY, password);
        // No finish here, so pressing back on GetCodeActivity returns to this form with its
        // entries kept.
        startActivity(intent);
    }

    @Override
    public void getCodeFailed(String message) {
        // The server's message follows a fixed prefix.
        ToastUtils.show("获取验证码失败:" + message);
    }

    /**
     * Registration itself runs in GetCodeActivity; this screen only requests the code, so the two
     * callbacks below report as GetCodeActivity does.
     */
    @Override
    public void registerSuccess(OperResponse response) {
        // Shown only if the presenter reports a registration on this screen.
        ToastUtils.show(R.string.register_success);
    }

    @Override
    public void registerFailed(String message) {
        ToastUtils.show("注册失败:" + message);
    }

    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoading(this);
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }
}
