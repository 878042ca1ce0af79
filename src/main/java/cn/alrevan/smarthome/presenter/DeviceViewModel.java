/*
 * Data-binding model for one device row. Getters expose the name, the sharing labels, and the
 * owner, online and playing flags. Click handlers build music commands with CommandBuilder from
 * the device id and the app token, post them through App, and show a short toast. setDevice swaps
 * the device and calls notifyChange so that every bound getter is read again.
 */
package cn.alrevan.smarthome.presenter;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;

public class DeviceViewModel extends BaseObservable {

    private HopeDevice device;

    public HopeDevice getDevice() {
        return device;
    }

    private Context context;

    public DeviceViewModel(HopeDevice device, Context context) {
        this.device = device;
        this.context = context;
    }

    public String getDeviceName() {
        return device.getName();
    }

    public String getSharedFromText() {
        // Puts the owner's name inside a fixed Chinese "shared from" label; the label next to it
        // embeds the share count the same way.
        return "来自 " + device.getOwner() + " 的分享";
    }

    public String getSharedCountText() {
        return "已分享给" + device.getShareCount() + "人";
    }

    public boolean isOwner() {return device.getIsOwner();}

    public boolean isOnline() {
        return device.getIsOnline();
    }

    /**
     * String.valueOf turns the State value, whatever its type, into text before it is compared
     * with "2". A missing State becomes "null" and gives false, and an offline device is never
     * playing.
     */
    public boolean isPlaying() {return isOnline() && "2".equals(String.valueOf(device.getDeviceState().get("State")));}

    public void setDevice(HopeDevice device) {
        this.device = device;
        notifyChange();
    }

    public void onPlayPauseClick(View v) {
        if (isOnline()) {
            // Compares the raw State value with the string "2": a match sends pause, anything else
            // sends play. An offline device sends nothing and shows no toast.
            if ("2".equals(device.getDeviceState().get("State"))) {
                App.getInstance().postEvent(
                        CommandBuilder.buildMusicPause(device.getId(), App.getInstance().getToken())
                );
                Toast.makeText(context, "暂停", Toast.LENGTH_SHORT).show();
            } else {
                App.getInstance().postEvent(
                        CommandBuilder.buildMusicPlay(device.getId(), App.getInstance().getToken())
                );
                Toast.makeText(context, "播放", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike play/pause, this sends its command without checking whether the device is online; the
     * same holds for the next-track handler.
     */
    public void onPreviousClick(View v) {
        App.getInstance().postEvent(
                CommandBuilder.buildMusicPrev(device.getId(), App.getInstance().getToken())
        );
        Toast.makeText(context, "上一曲", Toast.LENGTH_SHORT).show();
    }

    public void onNextClick(View v) {
        App.getInstance().postEvent(
                CommandBuilder.buildMusicNext(device.getId(), App.getInstance().getToken())
        );
        Toast.makeText(context, "下一曲", Toast.LENGTH_SHORT).show();
    }

    public void onOfflineClick(View v) {
        Toast.makeText(context, "离线", Toast.LENGTH_SHORT).show();
    }
}
