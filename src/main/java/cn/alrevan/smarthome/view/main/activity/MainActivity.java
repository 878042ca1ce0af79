/*
 * Hosts the main screen, where a bottom navigation bar with three tabs swaps a home, music or
 * settings fragment into one container and sets the toolbar title to match. Each tab fragment is
 * created on first selection and kept in a field for reuse. While resumed, the activity listens on
 * the default EventBus for command responses and shows a toast on a device-share notice. Back
 * presses go through a two-press exit guarded by the static isExit flag, which ExitTimerTask
 * resets. A new intent carrying the log-out extra clears the stored user and returns to the login
 * screen.
 */
package cn.alrevan.smarthome.view.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityMainBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.view.base.BaseFragmentActivity;
import cn.alrevan.smarthome.view.login.activity.LoginActivity;
import cn.alrevan.smarthome.view.main.fragment.HomeFragment;
import cn.alrevan.smarthome.view.main.fragment.MusicFragment;
import cn.alrevan.smarthome.view.main.fragment.SettingFragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 智能家（主框架Activity）
 *
 */
public class MainActivity extends BaseFragmentActivity implements BottomNavigationBar.OnTabSelectedListener {
  /**
   * Boolean extra read in onNewIntent; when true the user is logged out, and a missing extra
   * counts as false.
   */
  public static String EXTRA_LOG_OUT = "extra_Log_out";
  private ActivityMainBinding binding;

  private HomeFragment homeFragment;
  private MusicFragment musicFragment;
  private SettingFragment settingFragment;

  public static final String FRAGMENT_TAG_HOME = "homeFragment";
  public static final String FRAGMENT_TAG_MUSIC = "musicFragment";
  public static final String FRAGMENT_TAG_SETTING = "settingFragment";

  /**
   * Shared with ExitTimerTask: true from the first back press until the timer fires 2000 ms later,
   * and a second press in that window exits the process.
   */
  static Boolean isExit = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initEvent();
  }

  private void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    initToolbar(R.string.app_name, false);

    // Items are added in the order home, music, settings, which fixes the positions 0, 1 and 2
    // that onTabSelected handles.
    binding.bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.ic_bottom_home, R.string.home_page))
        .addItem(new BottomNavigationItem(R.mipmap.ic_bottom_music, R.string.music))
        .addItem(new BottomNavigationItem(R.mipmap.ic_bottom_setting, R.string.setting))
        .initialise();
    // Puts the home fragment in the container before any tab is picked.
    showHomeFragment();
  }

  /**
   * On the home tab the logo image replaces the text, so title is ignored when isHome is true;
   * other tabs hide the logo and show the given string.
   */
  private void setTitle(boolean isHome, @StringRes int title) {
    if (isHome) {
      binding.title.setVisibility(View.GONE);
      binding.imgLogoMain.setVisibility(View.VISIBLE);
    } else {
      binding.title.setText(title);
      binding.title.setVisibility(View.VISIBLE);
      binding.imgLogoMain.setVisibility(View.GONE);
    }
  }

  private void initEvent() {
    binding.bottomNavigationBar.setTabSelectedListener(this);
  }

  protected void changeFragment(Fragment fragment, String tag) {
    // All three tab fragments share the layout_main_fragment_container view, and the tag names the
    // one being shown.
    changeFragment(fragment, tag, R.id.layout_main_fragment_container);
  }

  private void showSettingFragment() {
    if (settingFragment == null) {
      settingFragment = SettingFragment.newInstance();
    }
    changeFragment(settingFragment, FRAGMENT_TAG_SETTING);
    setTitle(false, R.string.setting);
  }

  private void showMusicFragment() {
    if (musicFragment == null) {
      musicFragment = MusicFragment.newInstance();
    }
    changeFragment(musicFragment, FRAGMENT_TAG_MUSIC);
    setTitle(false, R.string.music);
  }

  private void showHomeFragment() {
    if (homeFragment == null) {
      homeFragment = HomeFragment.newInstance();
    }
    changeFragment(homeFragment, FRAGMENT_TAG_HOME);
    setTitle(true, R.string.app_name);
  }

  @Override
  protected AbstractPresenter createViewModel() {
    return null;
  }

  @Override
  public void onTabSelected(int position) {
    // Positions follow the order the items were added in initView; any position outside 0 to 2
    // reaches default and changes nothing.
    switch (position) {
      case 0:
        showHomeFragment();
        break;
      case 1:
        showMusicFragment();
        break;
      case 2:
        showSettingFragment();
        break;
      default:
    }
  }

  @Override
  public void onTabUnselected(int position) {

  }

  /**
   * Tapping the current tab again does nothing, so the fragment already shown is not rebuilt.
   */
  @Override
  public void onTabReselected(int position) {

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the back key reaches the exit logic; the method returns false for every key.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      exitBy2Click();
    }
    return false;
  }

  /**
   * Runs on the main thread, which showing a Toast needs, and is only called between onResume and
   * onPause because registration follows those callbacks.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CmdResponseHolder response) {
    CmdResponse cmdResponse = response.getResponse();
    String cmd = cmdResponse.getCmd();

    if (cmd.equals("ShareDeviceNotice")) {
      Toast.makeText(
          this, "收到设备分享消息,请在消息列表中查看", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The isRegistered check keeps this subscriber from being registered a second time.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // getExtras returns null when the intent has no extras, and the log-out check is then skipped.
    Bundle extras = intent.getExtras();
    if (extras != null) {
      boolean logOut = extras.getBoolean(EXTRA_LOG_OUT, false);
      Logger.i(String.valueOf(logOut));
      if (logOut) {
        // The stored user is cleared before the login screen starts, and finish removes this
        // activity so back does not lead to it.
        AppPrefs.getInstance().clearUser();
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        finish();
      }
    }
  }

  /**
   * Example: a press at t=0 sets isExit and schedules the reset for t=2000 ms; a press at t=1500
   * finds isExit true, finishes and calls System.exit(0), while a press at t=2500 starts the cycle
   * again.
   */
  private void exitBy2Click() {
    Timer tExit = null;
    if (!isExit) {
      isExit = true; // 准备退出
      ToastUtils.show(R.string.click_again_return);
      tExit = new Timer();
      tExit.schedule(new ExitTimerTask(this), 2000); // 2秒内未再次按下返回键则取消退出
    } else {
      finish();
      System.exit(0);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbinds the app-wide socket service when the main screen is destroyed.
    App.getInstance().unbindSocketService();
  }
}
