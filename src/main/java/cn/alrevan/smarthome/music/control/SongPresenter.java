/*
 * Plays music on one device and lists its songs. Play, pause, previous, next, mode, volume, source
 * and scene actions are posted as app events. The setters change only the local ObservablePlayer,
 * whose defaults are mode 0, source 0 and not playing. createSubscription pages through the
 * device's songs: SongResponseMapper runs checkSongResponse on the io scheduler, and
 * SongResponseCallback hands the checked response to the view on the main thread.
 */
package cn.alrevan.smarthome.music.control;

import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.music.contract.MusicM5View;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SongPresenter extends BasePresenter<MusicM5View> {

    private HopeDevice device;
    private ObservablePlayer player;

    private String token = App.getInstance().getToken();

    /**
     * The defaults give onModeClick a parseable mode and updatePlayer a parseable source before
     * any state arrives.
     */
    public SongPresenter(HopeDevice device) {
        this.device = device;
        player = new ObservablePlayer();
        player.setMode("0");
        player.setSource("0");
        player.setPlay(false);
    }

    public void requestStatus() {
        App.getInstance().postEvent(CommandBuilder.buildInitState(device.getId(), token));
    }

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
     * A mode that is not a number leaves 0. The next mode cycles 1 to 3: 0 or 3 sends 1, 1 sends 2
     * and 2 sends 3, so with the default mode the first press sends 1.
     */
    public void onModeClick(View view) {
        int mode = 0;
        try {
            mode = Integer.parseInt(player.getMode());
        } catch (Exception e) {}
        App.getInstance().postEvent(CommandBuilder.buildMusicLoopMode(device.getId(), (mode % 3) + 1, token));
    }

    /**
     * Each press sends a fixed step of "8"; the local volume is not read or changed.
     */
    public void onVolumeUpClick(View view) {
        App.getInstance().postEvent(CommandBuilder.buildMusicVolumeInc(device.getId(), "8", token));
    }

    public void onVolumeDownClick(View view) {
        App.getInstance().postEvent(CommandBuilder.buildMusicVolumeDec(device.getId(), "8", token));
    }

    public ObservablePlayer getPlayer() {
        return player;
    }

    public void sendSource(int source) {
        App.getInstance().postEvent(
                CommandBuilder.buildMusicChangedSource(device.getId(), source, token));
    }

    /**
     * Scenes are sent as source 5 with the scene number; setScene mirrors this locally by setting
     * source "5".
     */
    public void sendScene(int scene) {
        App.getInstance().postEvent(
                CommandBuilder.buildMusicChangedSourceScene(device.getId(), 5, scene, token));
    }

    /**
     * Replaces the held instance, so bindings on the old object are not refreshed. The source must
     * be a numeric string or parseInt throws.
     */
    public void updatePlayer(ObservablePlayer player) {
        this.player = player;
        setSource(Integer.parseInt(player.getSource()));
    }

    /**
     * Keeps the existing instance so bindings stay attached. It calls dataChange with the incoming
     * player, then notifyChange.
     */
    public void syncPlayer(ObservablePlayer player) {
        this.player.dataChange(player);
        this.player.notifyChange();
    }

    public void pausePlayback() {
        this.player.setPlay(false);
        this.player.notifyChange();
    }

    public void setMode(int mode) {
        player.setMode(String.valueOf(mode));
    }

    public void setSource(int position) {
        player.setSource(String.valueOf(position));
    }

    /**
     * Only local state changes; sendScene is what posts the command.
     */
    public void setScene(int scene) {
        player.setSource("5");
        player.setSceneType(String.valueOf(scene));
    }

    public void setEffect(int i) {
        player.setEffect(String.valueOf(i));
    }


    @Override
    protected Subscription createSubscription() {
        // All three filters are empty strings and pinyin is false, so each page holds the device's
        // songs without a search term.
        return netApi.getSongs(requestBuilder.searchSongsRequest(device.getId(), getPageIndex(), getPageSize(), "", "", "", false))
                .map(SongResponseMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(SongResponseCallback.create(this), getView()));
    }

    /**
     * Returns the same response after checkResponse, so a failed check becomes a stream error
     * before showSongs can run.
     */
    SongResponse checkSongResponse(SongResponse response) {
        checkResponse(response);
        return response;
    }

    void showSongs(SongResponse response) {
        getView().loadSuccess(response);
    }
}
