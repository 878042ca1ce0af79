/*
 * Collects a simple password from up to three inputs and hands it to the presenter. The
 * old-password field is shown and checked only when the hosting activity's intent has the modify
 * flag set. submit() runs only from the menu item, after onViewCreated has read that flag. It
 * validates each password with PasswordDialog.validatePassword, then compares the two new entries,
 * then calls setSimplePwd. The presenter answers through the SetSimplePwdView callbacks: the
 * progress dialog, a failure toast, or success, which stores the flag and closes the activity.
 */
package cn.alrevan.smarthome.view.simplepwd.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentSetSimplePwdBinding;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.simplepwd.SetSimplePwdPresenter;
import cn.alrevan.smarthome.view.base.BaseFragment;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.kit.dialog.PasswordDialog;
import cn.alrevan.smarthome.view.simplepwd.contract.SetSimplePwdView;

/**
 * 设置简单密码
 * Shown in ContainerActivity. With "extra_modify_simple_pwd" true on the activity's intent (from
 * Settings) the old password is asked for as well. On success the activity finishes with
 * RESULT_OK.
 */
public class SetSimplePwdFragment extends BaseFragment<SetSimplePwdView, SetSimplePwdPresenter> implements SetSimplePwdView {

    /**
     * Read from the hosting activity's intent, not from the fragment's arguments, so newInstance
     * takes no parameters.
     */
    private static final String EXTRA_MODIFY_SIMPLE_PWD = "extra_modify_simple_pwd";
    private FragmentSetSimplePwdBinding binding;
    private boolean modify;

    public static SetSimplePwdFragment newInstance() {
        return new SetSimplePwdFragment();
    }

    @Override
    protected SetSimplePwdPresenter createViewModel() {
        return new SetSimplePwdPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the menu_sure item is never inflated, and submit() cannot be reached.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_simple_pwd, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An intent without the extra defaults to false, which means setting a first password.
        modify = getActivity().getIntent().getBooleanExtra(EXTRA_MODIFY_SIMPLE_PWD, false);
        // GONE takes the old-password row out of the layout, not just out of sight, when a first
        // password is set.
        binding.layoutOriginalSimplePwd.setVisibility(modify ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sure, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sure:
                submit();
                return true;
        }
        // Any item other than menu_sure falls through to the default handling and is not consumed.
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        String oldPwd = binding.pwdInputOriginalSimplePwd.getText().toString();
        String newPwd = binding.pwdInputSetSimplePwd.getText().toString();
        String againPwd = binding.pwdInputSetSimplePwdAgain.getText().toString();
        // The short-circuit skips the old password when not modifying, so the hidden, empty field
        // never blocks a first password. A rejected value returns without a toast here.
        if ((modify && !PasswordDialog.validatePassword(oldPwd)) || !PasswordDialog.validatePassword(newPwd)) {
            return;
        }
        // For example, "1234" and "1243" both pass validation but differ, so the toast shows and
        // nothing is sent.
        if (!newPwd.equals(againPwd)) {
            ToastUtils.show(R.string.password_disagree);
            return;
        }
        // A first password has no old one to verify.
        mViewModel.setSimplePwd(modify ? oldPwd : null, newPwd);
    }

    @Override
    public void setSimplePwdSuccess() {
        // SceneFragment reads this flag before asking for the password.
        AppPrefs.getInstance().setSimplePwd(true);
        // The result is set before finish() so that the caller receives RESULT_OK rather than the
        // default canceled result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void loadFailed(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoading(getActivity());
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }
}
