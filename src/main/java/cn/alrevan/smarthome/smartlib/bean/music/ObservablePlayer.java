/*
 * Holds a player's playback status for Android data-binding views, extending BaseObservable and
 * implementing Serializable. An instance is filled either by the constructor from a
 * DevicePlayState, which turns the State string into the isPlay flag, or by dataChange from
 * another ObservablePlayer, which copies fields one by one. None of the setters here calls
 * notifyChange or notifyPropertyChanged, so this class does not itself announce updates to bound
 * views. getCurrentTime and getMaxTime derive display strings from Progress and Duration on every
 * call.
 */
package cn.alrevan.smarthome.smartlib.bean.music;

import android.databinding.BaseObservable;
import android.util.Log;

import cn.alrevan.smarthome.smartlib.util.TimeUtils;

import java.io.Serializable;

/**
 * 可变的数据模型 基类是可观察的
 */
public class ObservablePlayer extends BaseObservable implements Serializable {

    String DeviceId;
    String Index;
    /**
     * Defaults to false; the constructor derives it from DevicePlayState's State string, and
     * dataChange copies it as is from the other player.
     */
    boolean isPlay;
    String Mode;
    String MaxVol;
    String CurrentVol;
    String Source;
    String Effect;
    int Progress;
    int Duration;
    String title;
    String album;
    String artist;
    String img;
    boolean IsPartitionDevice;
    String SceneType;

    /**
     * Copies another player's values onto this one through the setters and reads isPlay from the
     * field directly. SceneType and IsPartitionDevice are not copied, so they keep this object's
     * earlier values. A null argument throws at the first getter call, before any field changes.
     */
    public void dataChange(ObservablePlayer playState) {
        setDeviceId(playState.getDeviceId());
        setIndex(playState.getIndex());
        setPlay(playState.isPlay);
        setMode(playState.getMode());
        setIndex(playState.getIndex());
        setMaxVol(playState.getMaxVol());
        setCurrentVol(playState.getCurrentVol());
        setSource(playState.getSource());
        setEffect(playState.getEffect());
        setProgress(playState.getProgress());
        setDuration(playState.getDuration());
        setTitle(playState.getTitle());
        setAlbum(playState.getAlbum());
        setArtist(playState.getArtist());
        setImg(playState.getImg());
    }


    public ObservablePlayer() {
    }

    /**
     * Needs a non-null playState, because the DeviceId read happens before the try block, so a
     * null argument throws out of the constructor instead of reaching the catch.
     */
    public ObservablePlayer(DevicePlayState playState) {
        setDeviceId(playState.getDeviceId());
        try {
            setIndex(playState.getIndex());
            // A null or empty State leaves isPlay false; only "2" sets it true.
            if (playState.getState() != null && !playState.getState().equals(""))
                setPlay(playState.getState().equals("2"));
            setMode(playState.getMode());
            setIndex(playState.getIndex());
            setMaxVol(playState.getMaxVol());
            setCurrentVol(playState.getCurrentVol());
            setSource(playState.getSource());
            setEffect(playState.getEffect());
            setProgress(playState.getProgress());
            setDuration(playState.getDuration());
            setTitle(playState.getTitle());
            setAlbum(playState.getAlbum());
            setArtist(playState.getArtist());
            setImg(playState.getImg());

            setSceneType(playState.getSceneType());
            // Reads the package-private field directly rather than calling isPartitionDevice; both
            // yield the same value.
            setPartitionDevice(playState.IsPartitionDevice);
        } catch (Exception e) {
            // Reached by any exception thrown after DeviceId is set; fields assigned before the
            // failure keep their new values and the rest stay at their defaults, so the object can
            // be left partly filled.
            Log.v("Error", "DevicePlayState is null");
        }
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getMaxVol() {
        return MaxVol;
    }

    public void setMaxVol(String maxVol) {
        MaxVol = maxVol;
    }

    public String getCurrentVol() {
        return CurrentVol;
    }

    public void setCurrentVol(String currentVol) {
        CurrentVol = currentVol;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getEffect() {
        return Effect;
    }

    public void setEffect(String effect) {
        Effect = effect;
    }

    /**
     * Formats Progress through TimeUtils.formatMinutes, which sets the unit and format; nothing is
     * cached, so each call reflects the current Progress.
     */
    public String getCurrentTime() {
        return TimeUtils.formatMinutes(Progress);
    }

    /**
     * Applies the same formatting to Duration, giving the full-length counterpart of
     * getCurrentTime.
     */
    public String getMaxTime() {
        return TimeUtils.formatMinutes(Duration);
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public boolean isPartitionDevice() {
        return IsPartitionDevice;
    }

    public void setPartitionDevice(boolean partitionDevice) {
        IsPartitionDevice = partitionDevice;
    }


    public String getSceneType() {
        return SceneType;
    }

    public void setSceneType(String sceneType) {
        SceneType = sceneType;
    }
}
