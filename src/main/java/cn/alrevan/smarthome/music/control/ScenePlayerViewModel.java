/*
 * Drives a device's player in scene mode. It starts from a local ObservablePlayer with mode "0",
 * source "0" and play off. Play, skip, loop-mode, volume, source and scene commands are built from
 * the device id and the token read at construction. refresh asks the device for its current state,
 * and updatePlayer merges a newer state into the held player. The model string decides the step
 * that volumeUp sends.
 */
package cn.alrevan.smarthome.music.control;

import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;

public class ScenePlayerViewModel extends AbstractPresenter<Object> {
    private HopeDevice device;
    private String model;
    private String token;
    private ObservablePlayer player;

    public ScenePlayerViewModel(HopeDevice device, String model) {
        this.token = App.getInstance().getToken();
        this.device = device;
        this.model = model;
        this.player = new ObservablePlayer();
        player.setMode("0");
        player.setSource("0");
        player.setPlay(false);
    }

    public void refresh() {
        App.getInstance().postEvent(CommandBuilder.buildInitState(device.getId(), token));
    }

    public void togglePlay(View view) {
        // Pause or play is chosen from the local flag, which changes only through pause, setPlayer
        // or updatePlayer.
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
        int mode = 0;
        // A mode that fails to parse counts as 0, so mode 1 is sent. Otherwise modes wrap 1, 2, 3,
        // 1: "3" gives 3 % 3 + 1 = 1.
        try {
            mode = Integer.parseInt(player.getMode());
        } catch (Exception e) {
            // keep mode 0 when the current mode is not a number
        }
        App.getInstance().postEvent(CommandBuilder.buildMusicLoopMode(device.getId(), mode % 3 + 1, token));
    }

    public void volumeUp(View view) {
        String volumeStep = "0";
        // Only model "M5" gets step "8"; any other model sends "0". equals needs a non-null model.
        if (model.equals("M5")) {
            volumeStep = "8";
        }
        App.getInstance().postEvent(CommandBuilder.buildMusicVolumeInc(device.getId(), volumeStep, token));
    }

    public void volumeDown(View view) {
        if (model.equals("M5")) {

        }

        App.getInstance().postEvent(CommandBuilder.buildMusicVolumeDec(device.getId(), model, token));
    }

    public ObservablePlayer getPlayer() {
        return player;
    }

    // Maps the checked option (0, 1, 2) to the device's source value (1, 3, 2)
    public void sendSource(int checkId) {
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

    public void sendSceneType() {
        // Sends source 5 together with the parsed scene type. getSceneType must hold an integer
        // string, or valueOf throws NumberFormatException.
        App.getInstance().postEvent(CommandBuilder.buildMusicChangedSourceScene(device.getId(), 5, Integer.valueOf(player.getSceneType()).intValue(), token));
    }

    public void setPlayer(ObservablePlayer player) {
        this.player = player;
        // Rewrites the source from the new player's own value, so it must parse as an integer; for
        // example "03" is stored back as "3".
        setSource(Integer.parseInt(player.getSource()));
    }

    public void updatePlayer(ObservablePlayer player){
        // Copies into the existing instance instead of replacing it, so views bound through
        // getPlayer keep observing the same object.
        this.player.dataChange(player);
        this.player.notifyChange();
    }

    public void pause() {
        player.setPlay(false);
        player.notifyChange();
    }

    public void setMode(int mode) {
        player.setMode(String.valueOf(mode));
    }

    public void setSource(int source) {
        player.setSource(String.valueOf(source));
    }

    public void setSceneType(int sceneType) {
        // A scene type always comes with source "5", the same source value that sendSceneType
        // posts.
        player.setSource("5");
        player.setSceneType(String.valueOf(sceneType));
    }

    public void setEffect(int effect) {
        player.setEffect(String.valueOf(effect));
    }
}
