/*
 * Home tab that holds a view pager with device, scene and room pages, each page class getting its
 * index in a Bundle. It subscribes to the default EventBus only while it is both resumed and not
 * hidden, and it tracks visibility in the hidden field. Music play-state commands are forwarded to
 * the visible page when that page is a DeviceFragment.
 */
package cn.alrevan.smarthome.view.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.main.presenter.MainPresenter;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.view.adapter.ViewPageFragmentAdapter;
import cn.alrevan.smarthome.view.base.BaseViewPagerFragment;
import cn.alrevan.smarthome.view.home.fragment.DeviceFragment;
import cn.alrevan.smarthome.view.home.fragment.RoomFragment;
import cn.alrevan.smarthome.view.home.fragment.SceneFragment;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 主页
 *
 */
public class HomeFragment extends BaseViewPagerFragment {

  /**
   * 用于设置PIN
   */
  private static final int REQUEST_CODE_SET_SIMPLE_PWD = 2;
  /**
   * Last value passed to onHiddenChanged; starts false.
   */
  private boolean hidden = false;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets this fragment add items to the activity's options menu.
    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    super.onResume();

    // A tab resumed while hidden stays out until onHiddenChanged(false).
    if (!EventBus.getDefault().isRegistered(this) && !hidden) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Unregisters whatever the hidden state is, so a paused fragment gets no events.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Stored so that a later onResume does not register a hidden tab.
    this.hidden = hidden;
    // Hiding unregisters and showing registers, and the isRegistered checks stop either call from
    // running twice.
    if (hidden && EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    } else if (!hidden && !EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CmdResponseHolder response) {
    CmdResponse cmdResponse = response.getResponse();
    JsonObject data = cmdResponse.getData();
    String cmd = cmdResponse.getCmd();

    // Only these three commands carry a device play state; any other command is ignored here.
    if (cmd.equals("MusicPlay") || cmd.equals("MusicPause") || cmd.equals("MusicPlayEx")) {
      // DeviceId and State are read as integers from the response's JSON data and passed on
      // unchanged.
      int deviceId = data.get("DeviceId").getAsInt();
      int state = data.get("State").getAsInt();

      int viewId = R.id.viewpager;
      // The tag is built from viewId and the current page's item id, so only the visible page's
      // fragment can match. If no fragment is found, or it is not a DeviceFragment, the event is
      // dropped.
      Fragment pageFragment =
          getChildFragmentManager().findFragmentByTag("android:switcher:"
              + viewId + ":" + mTabsAdapter.getItemId(viewPager.getCurrentItem()));
      if (pageFragment instanceof DeviceFragment) {
        ((DeviceFragment) pageFragment).playStateChange(deviceId, state);
      }
    }
  }

  /**
   * Tabs are added in pager order (device, scene, room), and each gets a Bundle holding its index.
   */
  @Override
  protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
    adapter.addTab(getContext()
        .getString(R.string.device), "device", DeviceFragment.class, getBundle(0));
    adapter.addTab(getContext()
        .getString(R.string.scene), "scene", SceneFragment.class, getBundle(1));
    adapter.addTab(getContext()
        .getString(R.string.room), "room", RoomFragment.class, getBundle(2));
  }

  /**
   * Example: getBundle(2) returns a Bundle whose key bundle holds 2, which is passed with
   * RoomFragment.
   */
  private Bundle getBundle(int position) {
    Bundle b = new Bundle();
    b.putInt("bundle", position);
    return b;
  }

  @Override
  protected MainPresenter createViewModel() {
    // No presenter is supplied for this screen.
    return null;
  }

  public static final int SCANNING_REQUEST_CODE = 1;
}
