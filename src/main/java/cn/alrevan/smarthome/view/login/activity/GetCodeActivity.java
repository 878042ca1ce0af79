/*
 * Verification step of registration: it receives a phone number and password from the previous
 * screen, shows the number masked, and lets the user request a code and register. The base class's
 * RegisterPresenter makes both requests, and CodeTimerPresenter runs a countdown that keeps the
 * get-code button disabled. The countdown starts on creation and again after each successful code
 * request. A successful registration returns to LoginActivity with the number and password.
 */
package cn.alrevan.smarthome.view.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityGetCodeBinding;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.presenter.login.CodeTimerPresenter;
import cn.alrevan.smarthome.presenter.login.RegisterPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.login.contract.CodeTimerView;
import cn.alrevan.smarthome.view.login.contract.RegisterView;

/**
 * @desc :获取验证码和注册页面
 */

public class GetCodeActivity extends BaseActivity<RegisterView, RegisterPresenter> implements CodeTimerView, RegisterView {

    /**
     * Extra keys the caller uses to pass the number and password read in initVar.
     */
    public static final String PHONE_NUMBER_KEY = "mobile_phone_number";
    public static final String PHONE_PWD_KEY = "mobile_phone_pwd";
    private ActivityGetCodeBinding binding;
    /**
     * phoneNumber and phonePwd come from the intent; validateCode is set by verifyEmpty before
     * each register call.
     */
    private String phoneNumber, phonePwd, validateCode;
    /**
     * Length handed to every startTimer call.
     */
    private static final int AUTO_CODE_TIME_PERIOD = 60;
    private CodeTimerPresenter codeTimerViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must come first, because initView uses phoneNumber and the timer presenter it
        // sets up.
        initVar();
        initView();
        initEvent();
    }

    private void initEvent() {
        binding.btnGetCode.setOnClickListener(this::onGetCodeClick);
        binding.btnRegister.setOnClickListener(this::onRegisterClick);
    }


    final void onGetCodeClick(View view) {
        // The number from the previous screen is sent as received, with no check here.
        mViewModel.requestCode(phoneNumber);
    }

    final void onRegisterClick(View view) {
        if (verifyEmpty()) {
            // The number and password from the previous screen go with the code, so the new
            // account can log in with that password.
            mViewModel.register(phoneNumber, phonePwd, validateCode);
        }
    }

    private boolean verifyEmpty() {
        // Only the code is checked; a code of only spaces is trimmed to empty and rejected.
        validateCode = binding.etGetCode.getText().toString().trim();
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.show(R.string.auth_code_not_null);
            return false;
        } else {
            return true;
        }
    }


    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_code);
        initToolbar(R.string.register_verify, true);
        // With no number passed, the masking is skipped and the tip keeps its layout text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            //隐藏手机号中间四位
            String replacePhoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
            // Keeps characters 0 to 2 and everything from index 7, so 12345678901 appears as
            // 123****8901 in the get_code_tip text.
            binding.tvGetCode.setText(String.format(getString(R.string.get_code_tip), replacePhoneNumber));
        }
        // Starts disabled with a running countdown, as the previous screen has led here after a
        // code request; timeOut or timeError enables it again.
        binding.btnGetCode.setEnabled(false);
        codeTimerViewModel.startTimer(AUTO_CODE_TIME_PERIOD);
    }

    private void initVar() {
        codeTimerViewModel = new CodeTimerPresenter<>();
        codeTimerViewModel.attachView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Either value stays null when its extra is missing.
            phoneNumber = extras.getString(PHONE_NUMBER_KEY);
            phonePwd = extras.getString(PHONE_PWD_KEY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // attached by hand in initVar, so detached here, which also stops the countdown
        codeTimerViewModel.detachView();
    }

    @Override
    protected RegisterPresenter createViewModel() {
        return new RegisterPresenter();
    }

    @Override
    public void getCodeFailed(String message) {
        ToastUtils.show("获取验证码失败:"+message);
    }

    @Override
    public void getCodeSuccess(OperResponse response) {
        // A successful request disables the button again and restarts the full countdown.
        binding.btnGetCode.setEnabled(false);
        codeTimerViewModel.startTimer(AUTO_CODE_TIME_PERIOD);
        ToastUtils.show(R.string.auth_code_send_success);
    }

    @Override
    public void registerFailed(String message) {
        ToastUtils.show("注册失败:"+message);
    }

    @Override
    public void registerSuccess(OperResponse response) {
        ToastUtils.show(R.string.register_success);
        //返回登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(LoginActivity.EXTRA_KEY_USERNAME, phoneNumber);
        // LoginActivity receives the same number and password that were just registered.
        intent.putExtra(LoginActivity.EXTRA_KEY_PWD, phonePwd);
        startActivity(intent);
        // Finishing removes this screen, so back does not return to the code form.
        finish();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void timeOut() {
        binding.btnGetCode.setText(getString(R.string.get_auth_code));
        // Once the countdown ends the user may ask for a new code.
        binding.btnGetCode.setEnabled(true);
    }

    @Override
    public void timing(int period, Long currentTime, long secondsLeft) {
        binding.btnGetCode.setText(String.format(getString(R.string.after_seconds_to_get), secondsLeft));
    }

    @Override
    public void timeError(String message) {
        // An error ends the countdown the same way a timeout does.
        binding.btnGetCode.setText(getString(R.string.get_auth_code));
        binding.btnGetCode.setEnabled(true);
    }
}
