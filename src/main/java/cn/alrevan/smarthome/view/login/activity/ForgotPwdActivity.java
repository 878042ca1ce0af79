/*
 * First step of password recovery: the user types a phone number, which is checked and sent to
 * ForgetPwdPresenter to request a reset code. When that request succeeds, FindPwdActivity starts
 * with the same number so the user can enter the code and a new password; a failed request shows a
 * toast with the server message.
 */
package cn.alrevan.smarthome.view.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityForgotPwdBinding;
import cn.alrevan.smarthome.logging.PhoneUtils;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.presenter.login.ForgetPwdPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.login.contract.ForgetPwdView;

/**
 * 忘记密码
 */

public class ForgotPwdActivity extends BaseActivity<ForgetPwdView, ForgetPwdPresenter> implements ForgetPwdView {

    private ActivityForgotPwdBinding binding;
    private String phoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, since initEvent uses the binding it sets.
        initView();
        initEvent();
    }

    private void initEvent() {
        binding.btnGetCode.setOnClickListener(this::onGetCodeClick);
    }

    final void onGetCodeClick(View view) {
        if (verifyEmpty()) {
            // verifyEmpty has just stored the trimmed number in phoneNumber, which
            // getForgetPwdAutoCodeSuccess later passes on.
            mViewModel.requestForgetPwdCode(phoneNumber);
        }
    }


    private boolean verifyEmpty() {
        //手机号不能为空且格式正确
        phoneNumber = binding.etTelNumber.getText().toString().trim();
        // An empty field gives please_input_phone_number; a non-empty value that
        // PhoneUtils.isPhoneNumber rejects gives phone_number_format_error.
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (PhoneUtils.isPhoneNumber(phoneNumber)) {
                return true;
            } else {
                ToastUtils.show(R.string.phone_number_format_error);
            }
        } else {
            ToastUtils.show(R.string.please_input_phone_number);
        }
        return false;
    }


    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pwd);
        initToolbar(R.string.forget_pwd, true);
    }

    @Override
    protected ForgetPwdPresenter createViewModel() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void getForgetPwdAutoCodeFailed(String message) {
        ToastUtils.show("获取验证码失败:"+message);
    }

    @Override
    public void getForgetPwdAutoCodeSuccess(MsgResponse response) {
        ToastUtils.show("获取验证码成功");
        Intent intent = new Intent(this, FindPwdActivity.class);
        // The same key FindPwdActivity reads in initVar.
        intent.putExtra(FindPwdActivity.PHONE_NUMBER_KEY, phoneNumber);
        // This activity is not finished, so going back from FindPwdActivity returns here.
        startActivity(intent);
    }
}
