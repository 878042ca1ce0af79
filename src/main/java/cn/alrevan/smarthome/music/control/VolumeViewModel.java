/*
 * Binds one volume partition of a device to its UI row. Getters expose a label, the open flag and
 * the current volume from a MusicVolume. The buttons post partition commands with the token read
 * at construction. The volume buttons act only on an open partition and step from the last known
 * value. setVolume swaps in a fresh MusicVolume and notifies bindings, so the next step starts
 * from the updated value.
 */
package cn.alrevan.smarthome.music.control;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.smartlib.bean.music.MusicVolume;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.kit.dialog.EditViewDialog;

public class VolumeViewModel extends BaseObservable {
    private MusicVolume volume;
    private String token;
    private Context context;
    private FragmentManager fragmentManager;

    public VolumeViewModel(MusicVolume volume, Context context, FragmentManager fragmentManager) {
        this.volume = volume;
        token = App.getInstance().getToken();
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void setVolume(MusicVolume volume) {
        this.volume = volume;
        notifyChange();
    }

    public String getPartitionName() {
        return "区间" + volume.getPartitionIndex();
    }

    public boolean isOpen() {
        // Only an isOpen value of exactly 1 counts as open; any other value reads as closed.
        return volume.getIsOpen() == 1;
    }

    public void setOpen(boolean open) {
        // Posts 1 to open or 0 to close but leaves volume untouched, so isOpen shows the new state
        // only after setVolume supplies a new MusicVolume.
        App.getInstance().postEvent(CommandBuilder.buildPartitionDeviceOpenControl(volume.getDeviceId(), volume.getPartitionIndex(), open ? 1 : 0, token));
    }

    public int getVolumeValue() {
        return volume.getVolumnValue();
    }

    public void volumeDown(View view) {
        // A closed partition only shows a toast; no command is sent.
        if (volume.getIsOpen() == 1) {
            int value = volume.getVolumnValue();
            // Steps by 10 from the last known value, down to 0, e.g. 30 sends 20 and 5 sends 0.
            // At 0 nothing is sent.
            if (value > 0) {
                value = Math.max(0, value - 10);
                App.getInstance().postEvent(CommandBuilder.buildPartitionDeviceVolumnControl(volume.getDeviceId(), volume.getPartitionIndex(), value, token));
                Toast.makeText(context, "音量减小", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "通道未打开", Toast.LENGTH_SHORT).show();
        }
    }

    public void volumeUp(View view) {
        if (volume.getIsOpen() == 1) {
            int value = volume.getVolumnValue();
            // E.g. 90 and 95 send 100. At 100 or above nothing is sent.
            if (value < 100) {
                value = Math.min(100, value + 10);
                App.getInstance().postEvent(CommandBuilder.buildPartitionDeviceVolumnControl(volume.getDeviceId(), volume.getPartitionIndex(), value, token));
                Toast.makeText(context, "音量增大", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "通道未打开", Toast.LENGTH_SHORT).show();
        }
    }

    public void showEditNameDialog(View view) {
        // Needs the FragmentManager passed to the constructor; without one the dialog cannot be
        // shown, so this throws instead.
        if (fragmentManager==null) {
            throw new IllegalStateException("FragmentManager is null");
        } else {
            EditViewDialog dialog = EditViewDialog.newInstance();
            dialog.show(fragmentManager, "EditNameDialog");
        }
    }
}
