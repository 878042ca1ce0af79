/*
 * Settings tab that reads the stored user when its view is created, shows that user's name, and
 * makes itself the click listener for seven rows. onClick chooses the target by view id and starts
 * the matching screen: user details, message list, device management, password setting, about, or
 * feedback. Both password rows open the same ContainerActivity screen with the same extras.
 */
package cn.alrevan.smarthome.view.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentSettingBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.user.User;
import cn.alrevan.smarthome.view.base.BaseFragment;
import cn.alrevan.smarthome.view.common.activity.ContainerActivity;
import cn.alrevan.smarthome.view.setting.activity.AboutUsActivity;
import cn.alrevan.smarthome.view.setting.activity.DeviceManagerActivity;
import cn.alrevan.smarthome.view.setting.activity.FeedbackActivity;
import cn.alrevan.smarthome.view.setting.activity.MsgListActivity;
import cn.alrevan.smarthome.view.setting.activity.UserSettingActivity;

/**
 * Function:智能家居——设置,个人相关设置管理
 *
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {
  /**
   * Inflated in onCreateView and used in onViewCreated to reach the named views.
   */
  private FragmentSettingBinding binding;

  /**
   * Read from AppPrefs each time the view is created, so a changed user shows once the view is
   * rebuilt.
   */
  private User loginUser;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * @return SettingFragment
   * 创建一个新的实例 SettingFragment
   */
  public static SettingFragment newInstance() {
    return new SettingFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets onCreateOptionsMenu add menu_setting to the activity's menu.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Data binding inflation returns the generated binding; its root becomes the fragment's view,
    // and attachToRoot is false because the framework adds it to container.
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loginUser = AppPrefs.getInstance().getUser();

    // Shows the user's name in mobile.
    binding.mobile.setText(loginUser.getName());
    // Each row set here is handled in onClick below; a row added here needs a matching case there,
    // otherwise the default branch ignores it.
    binding.userInfo.setOnClickListener(this);
    binding.msgLl.setOnClickListener(this);
    binding.aboutUs.setOnClickListener(this);
    binding.deviceManager.setOnClickListener(this);
    binding.easyPassword.setOnClickListener(this);
    binding.suggestion.setOnClickListener(this);
    binding.layoutSimplePwd.setOnClickListener(this);
  }

  @Override
  protected AbstractPresenter createViewModel() {
    return null;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_setting, menu);
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    // Dispatch depends only on the view id, so one handler serves all seven rows.
    switch (v.getId()) {
      case R.id.user_info: {
        intent = new Intent(getContext(), UserSettingActivity.class);
        startActivity(intent);
        break;
      }
      case R.id.msg_ll: {
        intent = new Intent(getContext(), MsgListActivity.class);
        startActivity(intent);
        break;
      }
      case R.id.device_manager:
        startActivity(new Intent(getContext(), DeviceManagerActivity.class));
        break;
      // easy_password falls through to layout_simple_pwd, so both rows launch identical intents.
      case R.id.easy_password:
      case R.id.layout_simple_pwd:
        // These three extras are everything passed to ContainerActivity from these rows: type 1234,
        // the title "修改密码" and the modify flag set to true.
        intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.EXTRA_FRAGMENT_TYPE, ContainerActivity.FRAGMENT_SET_SIMPLE_PWD);
        intent.putExtra(ContainerActivity.EXTRA_SET_TITLE, "修改密码");
        intent.putExtra("extra_modify_simple_pwd", true);
        startActivity(intent);
        break;
      case R.id.about_us:
        startActivity(new Intent(getContext(), AboutUsActivity.class));
        break;
      case R.id.suggestion:
        startActivity(new Intent(getContext(), FeedbackActivity.class));
        break;
      // Any id without a case starts nothing.
      default:
        break;
    }
  }
}
