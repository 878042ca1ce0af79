/*
 * Holds the playback state of one music device in an ObservablePlayer and turns UI actions into
 * posted commands. The set methods only change local state. The send, play, skip and mode methods
 * post commands built with the device id and a token. updatePlayer merges a newer state into the
 * held player and notifies bindings.
 */
package cn.alrevan.smarthome.music.control;

import android.databinding.ObservableInt;
import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.music.contract.VolumeChangeView;

public class PlayerViewModel extends AbstractPresenter<VolumeChangeView> {
    private HopeDevice device;
    /**
     * Starts as a blank player. setPlayer replaces it, while updatePlayer keeps this instance so
     * existing bindings see the change.
     */
    private ObservablePlayer player = new ObservablePlayer();
    private String token;
    public ObservableInt progress = new ObservableInt();

    public PlayerViewModel(HopeDevice device) {
        this.device = device;

        token = App.getInstance().getToken();

        progress.set(0);
    }

    public void setPlayer(ObservablePlayer player) {
        this.player = player;
    }

    public void pause() {
        player.setPlay(false);
        // Changes only the local play flag and refreshes bindings; no command is posted.
        player.notifyChange();
    }

    public void updatePlayer(ObservablePlayer player){
        this.player.dataChange(player);
        this.player.notifyChange();
    }

    public void setVolume(int volume) {
        // Unlike setProgress, the volume, mode, source and effect setters do not call
        // notifyChange, so bound views show the value only after a later notify.
        player.setCurrentVol(String.valueOf(volume));
    }

    public void setProgress(int progress) {
        player.setProgress(progress);
        player.notifyChange();
    }

    public void setMode(int mode) {
        player.setMode(String.valueOf(mode));
    }

    public void setSource(int source) {
        player.setSource(String.valueOf(source));
    }

    public void setEffect(int effect) {
        player.setEffect(String.valueOf(effect));
    }

    public void sendEffect(int checkId) {
        App.getInstance().postEvent(CommandBuilder.buildMusicEffect(device.getId(), checkId, App.getInstance().getToken()));
    }

    // Maps the checked option (0, 1, 2) to the device's source value (1, 3, 2)
    public void sendSource(int checkId) {
        // Any checkId other than 0, 1 or 2 sends source 0.
        int source = 0;
        switch (checkId) {
            case 0:
                source = 1;
                break;
            case 1:
                source = 3;
                break;
            case 2:
                source = 2;
                break;
        }
        App.getInstance().postEvent(CommandBuilder.buildMusicChangedSource(device.getId(), source, token));
    }

    public void togglePlay(View view) {
        // Pause or play is chosen from the local flag, which this method does not change itself.
        if (player.isPlay()) {
            App.getInstance().postEvent(CommandBuilder.buildMusicPause(device.getId(), App.getInstance().getToken()));
        } else {
            App.getInstance().postEvent(CommandBuilder.buildMusicPlay(device.getId(), App.getInstance().getToken()));
        }
    }

    public void playPrevious(View view) {
        App.getInstance().postEvent(CommandBuilder.buildMusicPrev(device.getId(), App.getInstance().getToken()));
    }

    public void playNext(View view) {
        App.getInstance().postEvent(CommandBuilder.buildMusicNext(device.getId(), App.getInstance().getToken()));
    }

    public void cycleMode(View view) {
        // The next mode wraps 1, 2, 3, 4, 1: "4" gives 4 % 4 + 1 = 1, and "0" also gives 1. A mode
        // string that is not an integer makes parseInt throw NumberFormatException.
        int mode = Integer.parseInt(player.getMode()) % 4 + 1;

        App.getInstance().postEvent(CommandBuilder.buildMusicLoopMode(device.getId(), mode, token));
    }

    public void sendProgress(int progress) {
        App.getInstance().postEvent(CommandBuilder.buildMusicProgress(device.getId(), progress, token));
    }

    public void sendVolume(int volume) {
        App.getInstance().postEvent(CommandBuilder.buildMusicVolumeSet(device.getId(), volume, token));
    }

    public ObservablePlayer getPlayer() {
        return player;
    }
}
