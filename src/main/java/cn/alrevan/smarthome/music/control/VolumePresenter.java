/*
 * Sends play-mode, music-list and delete-list commands for one device as app events, and exposes
 * observable play-mode and partition flags for data binding. The click handlers read playMode but
 * never write it, so the displayed mode and the next mode sent change only when setPlayMode is
 * called. onChangeVolumeClick hands volume changes to the view.
 */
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
 * Device control presenter. playMode starts at 1 and partitionDevice at false, both observable
 * for data binding.
 */
public class VolumePresenter extends AbstractPresenter<DeviceControlView> {

    private HopeDevice device;

    // 循环模式
    private ObservableInt playMode = new ObservableInt();
    // 是否为分区设备
    private ObservableBoolean partitionDevice = new ObservableBoolean();

    /**
     * Read once at construction and sent with every command from this presenter.
     */
    private String token = App.getInstance().getToken();

    public VolumePresenter(HopeDevice device) {
        this.device = device;
        this.playMode.set(1);
        this.partitionDevice.set(false);
    }

    /**
     * Only the local observable changes here. This value decides the next mode that
     * onPlayModeClick sends.
     */
    public void setPlayMode(int playMode) {
        this.playMode.set(playMode);
    }

    public void setPartitionDevice(boolean partitionDevice) {
        this.partitionDevice.set(partitionDevice);
    }

    public ObservableBoolean getPartitionDevice() {
        return partitionDevice;
    }

    /**
     * Posts the request and returns; the lists do not come back through this method.
     */
    public void requestMusicLists() {
        // 请求数据刷新音乐的列表
        App.getInstance().postEvent(CommandBuilder.buildQueryMusicLists(device.getId(),
                token));
    }

    public ObservableInt getPlayMode() {
        return playMode;
    }

    /**
     * For example, mode 1 sends 2, mode 3 sends 4, and mode 4 sends 1. With the default mode
     * of 1, the first press sends 2.
     */
    public void onPlayModeClick(View view) {
        // 切换模式1,2,3,4
        App.getInstance().postEvent(CommandBuilder.buildMusicLoopMode(device.getId(),
                (playMode.get() % 4) + 1, token));
    }

    /**
     * Delegates to the view, so this presenter holds no volume state.
     */
    public void onChangeVolumeClick(View view) {
        getView().changeVolume();
    }

    /**
     * The list is named by the given string; no local state is changed.
     */
    public void deleteMusicList(String listName) {
        // 删除播放列表
        App.getInstance().postEvent(
                CommandBuilder.buildDeleteMusicList(device.getId(), listName, token));
    }
}
