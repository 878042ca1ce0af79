/*
 * Controls one volume partition of an external audio source by posting commands as app events. The
 * partition state comes in through setVolumeInfo, and the volume buttons, the open switch and the
 * getters all read that stored MusicVolume. Commands address the partition by its own device id
 * and partition index, not by the deviceId field, which only getState uses.
 */
package cn.alrevan.smarthome.music.control;

import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.music.MusicVolume;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.music.contract.VolumeSettingView;

public class ExternalSourcePresenter extends AbstractPresenter<VolumeSettingView> {

    /**
     * Read once at construction, so every command from this presenter carries that token.
     */
    private String token = App.getInstance().getToken();
    private String deviceId;
    // 当前的音量分区信息
    private MusicVolume volume;

    public ExternalSourcePresenter(String deviceId) {
        this.deviceId = deviceId;
    }

    public void getState() {
        App.getInstance().postEvent(CommandBuilder.buildQueryDeviceStatusWithPartitions(deviceId, token));
    }

    /**
     * Returns a fixed label that depends on neither the device nor the volume state.
     */
    public String getSourceName() {
        return "外接音源";
    }

    public void onSelectClick(View view) {
    }

    /**
     * Does nothing while volume is null. The volume steps down by 10, to 0 at the least, only when
     * the channel is open and the value is above 0, so a value of 5 sends 0.
     */
    public void onVolumeDown(View view) {
        if (volume != null) {
            if (volume.getIsOpen() == 1) {
                int value = volume.getVolumnValue();

                // At 0 or below nothing is posted and no toast is shown.
                if (value > 0) {
                    value = Math.max(0, value - 10);

                    App.getInstance().postEvent(
                            CommandBuilder.buildPartitionDeviceVolumnControl(
                                    volume.getDeviceId(), volume.getPartitionIndex(), value, token));
                    // The toast uses the view's context, so a view must be attached when the
                    // button is pressed.
                    Toast.makeText(getView().getContext(), "音量减小", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getView().getContext(), "通道未打开", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The volume steps up by 10, to 100 at the most, only while the value is below 100, so 95
     * sends 100. It has the same null and open checks as onVolumeDown.
     */
    public void onVolumeUp(View view) {
        if (volume != null) {
            if (volume.getIsOpen() == 1) {
                int value = volume.getVolumnValue();

                // At 100 or above nothing is posted and no toast is shown.
                if (value < 100) {
                    value = Math.min(100, value + 10);

                    App.getInstance().postEvent(
                            CommandBuilder.buildPartitionDeviceVolumnControl(
                                    volume.getDeviceId(), volume.getPartitionIndex(), value, token));
                    Toast.makeText(getView().getContext(), "音量增大", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getView().getContext(), "通道未打开", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * There is no null check here, so setVolumeInfo must come first. A checked switch sends 1 and
     * an unchecked one sends 0.
     */
    public void setOpen(boolean isChecked) {
        App.getInstance().postEvent(
                CommandBuilder.buildPartitionDeviceOpenControl(volume.getDeviceId(), volume.getPartitionIndex(),
                        isChecked ? 1 : 0, token));
    }

    /**
     * Only a getIsOpen value of 1 counts as open. Like getVolume, this needs setVolumeInfo to have
     * been called.
     */
    public boolean isOpen() {
        return volume.getIsOpen() == 1;
    }

    public int getVolume() {
        return volume.getVolumnValue();
    }

    /**
     * Replaces the state that the buttons and getters read; storing null makes both volume buttons
     * do nothing.
     */
    public void setVolumeInfo(MusicVolume volume) {
        this.volume = volume;
    }

    public MusicVolume getVolumeInfo() {
        return volume;
    }
}
