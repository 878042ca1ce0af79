package cn.alrevan.smarthome.music.control;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.music.contract.DeviceControlView;

/**
 * Device control presenter. volumeLevel starts at 1 and muted at false, and both are observable
 * for data binding.
 */
public class VolumePresenter extends AbstractPresenter<DeviceControlView> {

    private HopeDevice device;

    // 音量调节项目
    private ObservableInt volumeLevel = new ObservableInt();
    // 静音
    private ObservableBoolean muted = new ObservableBoolean();

    private String token = App.getInstance().getToken();

    public VolumePresenter(HopeDevice device) {
        this.device = device;
        this.volumeLevel.set(1);
        this.muted.set(false);
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel.set(volumeLevel);
    }

    public void setMuted(boolean muted) {
        this.muted.set(muted);
    }

    public ObservableBoolean getMuted() {
        return muted;
    }

    public void requestMusicLists() {
        // 请求数据刷新音乐的列表
        App.getInstance().postEvent(CommandBuilder.buildQueryMusicLists(device.getId(),
                token));
    }

    public ObservableInt getVolumeLevel() {
        return volumeLevel;
    }

    /**
     * For example, level 1 sends 2, level 3 sends 4, and level 4 sends 1. With the default level
     * of 1, the first press sends 2.
     */
    public void onInputClick(View view) {
        // 切换模式1,2,3,4
        App.getInstance().postEvent(CommandBuilder.buildMusicLoopMode(device.getId(),
                (volumeLevel.get() % 4) + 1, token));
    }

    /**
     * The actual volume change is left to the view.
     */
    public void onChangeVolumeClick(View view) {
        getView().changeVolume();
    }

    public void deleteMusicList(String listName) {
        // 删除播放列表
        App.getInstance().postEvent(
                CommandBuilder.buildDeleteMusicList(device.getId(), listName, token));
    }
}
