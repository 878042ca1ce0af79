/*
 * Music tab whose layout embeds a DeviceFragment, looked up by id once the view exists. Like the
 * home tab, it listens on the default EventBus only while it is resumed and not hidden. On a music
 * play, pause or extended-play command it passes the device id and state straight to that embedded
 * fragment.
 */
package cn.alrevan.smarthome.view.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.view.base.BaseFragment;
import cn.alrevan.smarthome.view.home.fragment.DeviceFragment;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 音乐Fragment
 *
 */
public class MusicFragment extends BaseFragment {
  /**
   * Set in onViewCreated from the child fragment manager using the music_fr id; onEvent uses it.
   */
  private DeviceFragment deviceFragment;
  /**
   * Last value passed to onHiddenChanged; starts false.
   */
  private boolean hidden = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * @return MusicFragment
   * 创建一个新的实例 MusicFragment
   */
  public static MusicFragment newInstance() {
    return new MusicFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to container
    // itself.
    return inflater.inflate(R.layout.fragment_music, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    deviceFragment =
        (DeviceFragment) getChildFragmentManager().findFragmentById(R.id.music_fr);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CmdResponseHolder response) {
    CmdResponse cmdResponse = response.getResponse();
    JsonObject data = cmdResponse.getData();
    String cmd = cmdResponse.getCmd();

    // These are the same three commands the home tab handles, but here the update goes to the
    // embedded fragment rather than to the current pager page.
    if (cmd.equals("MusicPlay") || cmd.equals("MusicPause") || cmd.equals("MusicPlayEx")) {
      int deviceId = data.get("DeviceId").getAsInt();
      int state = data.get("State").getAsInt();
      // State is forwarded as the integer read from the data, with no mapping.
      deviceFragment.playStateChange(deviceId, state);
    }
  }

  @Override
  protected AbstractPresenter createViewModel() {
    return null;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_music, menu);
  }



  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.hidden = hidden;
    // Hiding unregisters and showing registers; the isRegistered checks keep either action from
    // repeating.
    if (hidden && EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    } else if (!hidden && !EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (!EventBus.getDefault().isRegistered(this)) {
      // A hidden tab is not registered on resume; onHiddenChanged(false) registers it later.
      if (!hidden) {
        EventBus.getDefault().register(this);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (EventBus.getDefault().isRegistered(this)) {
      // A hidden fragment was already unregistered by onHiddenChanged(true) and is never
      // registered on resume, so only a visible one needs unregistering here.
      if (!hidden) {
        EventBus.getDefault().unregister(this);
      }
    }
  }
}
