/*
 * Drives a music player screen for one device. The button handlers post play, pause, previous and
 * next commands as app events. Incoming state is applied with setPlayer, which replaces the
 * ObservablePlayer, or with syncPlayer, which keeps the instance and calls dataChange on it. The
 * setters change local player fields, and only setSource also updates the view.
 */
package cn.alrevan.smarthome.music.control;

import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.music.contract.PlayerView;

public class PlayerPresenter extends AbstractPresenter<PlayerView> {

    private HopeDevice device;
    private ObservablePlayer player;

    /**
     * Captured at construction and used only by requestStatus; the button handlers read the app's
     * token again on each click.
     */
    private String token = App.getInstance().getToken();

    public PlayerPresenter(HopeDevice device) {
        this.device = device;
        player = new ObservablePlayer();
    }

    public void requestStatus() {
        App.getInstance().postEvent(CommandBuilder.buildInitState(device.getId(), token));
    }

    /**
     * Chooses pause or play from the local isPlay flag, so the choice is only as current as the
     * last state applied.
     */
    public void onPlayPauseClick(View view) {
        if (player.isPlay()) {
            App.getInstance().postEvent(CommandBuilder.buildMusicPause(device.getId(), App.getInstance().getToken()));
        } else {
            App.getInstance().postEvent(CommandBuilder.buildMusicPlay(device.getId(), App.getInstance().getToken()));
        }
    }

    public void onPreviousClick(View view) {
        App.getInstance().postEvent(CommandBuilder.buildMusicPrev(device.getId(), App.getInstance().getToken()));
    }

    public void onNextClick(View view) {
        App.getInstance().postEvent(CommandBuilder.buildMusicNext(device.getId(), App.getInstance().getToken()));
    }

    /**
     * Replaces the held instance, so anything bound to the previous object keeps its old data. The
     * source must be a numeric string or parseInt throws, and progress is published only while the
     * player is playing.
     */
    public void setPlayer(ObservablePlayer player) {
        this.player = player;
        setSource(Integer.parseInt(player.getSource()));
        if (player.isPlay()) {
            getView().onPublish(player.getProgress());
        }
    }

    /**
     * Keeps the existing instance so bindings on it stay valid. Progress is published from the
     * incoming player even when it is not playing, and notifyChange then refreshes bindings.
     */
    public void syncPlayer(ObservablePlayer player) {
        this.player.dataChange(player);
        getView().onPublish(player.getProgress());
        this.player.notifyChange();
    }

    public void pausePlayback() {
        this.player.setPlay(false);
        this.player.notifyChange();
    }

    public void setProgress(int progress) {
        player.setProgress(progress);
        player.notifyChange();
    }

    public void setCurrentVolume(int value) {
        player.setCurrentVol(String.valueOf(value));
    }

    public void setMode(int position) {
        player.setMode(String.valueOf(position));
    }

    /**
     * The position is stored as a string on the player and also pushed to the view, so both show
     * the same source.
     */
    public void setSource(int position) {
        player.setSource(String.valueOf(position));
        getView().setPlayerSource(position);
    }

    public void setEffect(int position) {
        player.setEffect(String.valueOf(position));
    }

    public ObservablePlayer getPlayer() {
        return player;
    }

}
