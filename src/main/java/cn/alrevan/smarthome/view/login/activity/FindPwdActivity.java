/*
 * Final step of password recovery: the user enters the code sent to the phone number passed in by
 * the previous screen and types a new password twice, then submits to change the password. Three
 * presenters work here: the base class's ChangePwdPresenter makes the change, ForgetPwdPresenter
 * resends the code, and CodeTimerPresenter runs a countdown that keeps the get-code button
 * disabled. On success the screen returns to LoginActivity with the phone number and new password;
 * on failure it shows a confirm dialog.
 */
package cn.alrevan.smarthome.view.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityFindPwdBinding;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.presenter.login.ChangePwdPresenter;
import cn.alrevan.smarthome.presenter.login.CodeTimerPresenter;
import cn.alrevan.smarthome.presenter.login.ForgetPwdPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.kit.dialog.DialogHelper;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.login.contract.ChangePwdView;
import cn.alrevan.smarthome.view.login.contract.CodeTimerView;
import cn.alrevan.smarthome.view.login.contract.ForgetPwdView;

public class FindPwdActivity extends BaseActivity<ChangePwdView, ChangePwdPresenter> implements CodeTimerView, ChangePwdView, ForgetPwdView {

    /**
     * Extra key for the phone number; ForgotPwdActivity puts the number it validated under this
     * key.
     */
    public static final String PHONE_NUMBER_KEY = "mobile_phone_number";

    private ActivityFindPwdBinding binding;

    /**
     * phoneNumber comes from the intent; authCode and newpwd are filled by verifyEmpty on each
     * submit, and newpwd is reused in changePwdSuccess.
     */
    private String phoneNumber;  //手机号
    private String authCode; //验证码
    private String newpwd;  //密码

    private CodeTimerPresenter codeTimerViewModel;
    private ForgetPwdPresenter forgotPwdViewModel;

    /**
     * Length handed to each startTimer call, at creation and after every successful resend.
     */
    private static final int AUTO_CODE_TIME_PERIOD = 60;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first because initView starts the timer it creates; initEvent needs the
        // binding that initView sets.
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        forgotPwdViewModel = new ForgetPwdPresenter();
        forgotPwdViewModel.attachView(this);
        codeTimerViewModel = new CodeTimerPresenter<>();
        codeTimerViewModel.attachView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when no extras arrive, and verifyEmpty then throws on submit.
            phoneNumber = extras.getString(PHONE_NUMBER_KEY);
        }
    }


    private void initEvent() {
        binding.btnGetCode.setOnClickListener(this::onGetCodeClick);
        binding.btnChangePwd.setOnClickListener(this::onChangePwdClick);
    }


    final void onGetCodeClick(View view) {
        // Sent without a check here; ForgotPwdActivity has already checked the format before
        // passing it in.
        forgotPwdViewModel.requestForgetPwdCode(phoneNumber);
    }

    final void onChangePwdClick(View view) {
        // verifyEmpty also fills authCode and newpwd, which the next line sends.
        if (verifyEmpty()) {
            mViewModel.changePassword(phoneNumber, authCode, newpwd);
        }
    }


    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_pwd);
        initToolbar(R.string.find_pwd, true);
        // Starts disabled with a running countdown because the previous screen has just requested
        // a code; timeOut or timeError enables it again.
        binding.btnGetCode.setEnabled(false);
        codeTimerViewModel.startTimer(AUTO_CODE_TIME_PERIOD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // attached by hand in initVar, so detached here, which also stops the countdown
        forgotPwdViewModel.detachView();
        codeTimerViewModel.detachView();
    }

    @Override
    protected ChangePwdPresenter createViewModel() {
        return new ChangePwdPresenter();
    }


    /**
     * 表单验证
     * 手机号是否为空
     * 验证码是否为空
     * 新密码是否正确
     */

    private boolean verifyEmpty() {
        // Inputs are trimmed, so a code of only spaces counts as empty.
        authCode = binding.etGetCode.getText().toString().trim();
        newpwd = binding.etFindpwdNewpwd.getText().toString().trim();
        String surePassword = binding.etFindpwdNewpwdAgain.getText().toString().trim();

        //验证码是否为空
        if (TextUtils.isEmpty(authCode)) {
            // Checks run in order (code, password, match, phone) and only the first failure is
            // reported, e.g. a filled code with "abcd" and "abce" shows password_disagree.
            ToastUtils.show(R.string.auth_code_not_null);
            //密码是否为空
        } else if (TextUtils.isEmpty(newpwd)) {
            ToastUtils.show(R.string.password_not_null);
            //两次密码是否一致
        } else if (!newpwd.equals(surePassword)) {
            ToastUtils.show(R.string.password_disagree);
            //手机号
        } else if (TextUtils.isEmpty(phoneNumber)) {
            // A missing phone number throws instead of showing a toast, as this screen has no
            // phone field the user could fill in.
            throw new IllegalStateException(getString(R.string.phone_number_empty));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void timeOut() {
        binding.btnGetCode.setText(getString(R.string.get_auth_code));
        binding.btnGetCode.setEnabled(true);
    }

    @Override
    public void timing(int period, Long currentTime, long secondsLeft) {
        // The remaining count is put into the after_seconds_to_get format, e.g. 42 left is shown
        // with 42.
        binding.btnGetCode.setText(String.format(getString(R.string.after_seconds_to_get), secondsLeft));
    }

    @Override
    public void timeError(String message) {
        // An error ends the countdown the same way a timeout does, giving the button back to the
        // user.
        binding.btnGetCode.setText(getString(R.string.get_auth_code));
        binding.btnGetCode.setEnabled(true);
    }

    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoadingById(this, R.string.dialog_please_wait, R.string.change_music);
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void getForgetPwdAutoCodeFailed(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void getForgetPwdAutoCodeSuccess(MsgResponse msgResponse) {
        ToastUtils.show("获取验证码成功");
        // A resend disables the button again and restarts the full countdown.
        binding.btnGetCode.setEnabled(false);
        codeTimerViewModel.startTimer(AUTO_CODE_TIME_PERIOD);
    }

    @Override
    public void changePwdSuccess(String message) {
        // Falls back to modify_pwd_success when the server sends no message.
        ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.modify_pwd_success) : message);
        //成功返回登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(LoginActivity.EXTRA_KEY_USERNAME, phoneNumber);
        // LoginActivity receives the number and the new password under its own extra keys.
        intent.putExtra(LoginActivity.EXTRA_KEY_PWD, newpwd);
        startActivity(intent);
        // Finishing removes this screen, so back does not return to the code form.
        finish();
    }

    @Override
    public void loadFailed(String message) {
        // The negative listener is null, so showDialog adds only the sure button.
        DialogHelper.showConfirmDialog(this, getString(R.string.chagne_pwd_failed), message, FindPwdActivity::onLoadFailedConfirm, null);
    }

    static void onLoadFailedConfirm(DialogInterface dialog, int which) {
        // Only closes the dialog, leaving the form as it was for another try.
        dialog.dismiss();
    }
}
