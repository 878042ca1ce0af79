/*
 * Holds one playback status snapshot for a device. Most values, including state, mode and both
 * volumes, are kept as strings, while progress and duration are ints. ObservablePlayer builds
 * itself from an instance of this class, turning the State string into a play flag. Fields are
 * package-private, so ObservablePlayer, being in the same package, reads IsPartitionDevice
 * directly instead of through isPartitionDevice.
 */
package cn.alrevan.smarthome.smartlib.bean.music;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

public class DevicePlayState extends Entity {

    String DeviceId;
    String Index;
    /**
     * Kept as text; ObservablePlayer's constructor sets its play flag true only for "2", false for
     * any other non-empty value, and leaves it untouched when this is null or empty.
     */
    String State;
    String Mode;
    String MaxVol;
    String CurrentVol;
    String Source;
    String Effect;
    /**
     * Progress and Duration are ints, unlike the string volume fields; ObservablePlayer formats
     * them for display through TimeUtils.formatMinutes.
     */
    int Progress;
    int Duration;
    String title;
    String album;
    String artist;
    String img;
    boolean IsPartitionDevice;
    String SceneType;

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

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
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


    /**
     * The accessor names drop the Is prefix, so isPartitionDevice and setPartitionDevice are the
     * ones that read and write the IsPartitionDevice field.
     */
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

    /**
     * Prints fourteen of the sixteen declared fields; IsPartitionDevice and SceneType are not
     * included, nor are the inherited Id and Message.
     */
    @Override
    public String toString() {
        return "DevicePlayState{" +
                "DeviceId='" + DeviceId + '\'' +
                ", Index='" + Index + '\'' +
                ", State='" + State + '\'' +
                ", Mode='" + Mode + '\'' +
                ", MaxVol='" + MaxVol + '\'' +
                ", CurrentVol='" + CurrentVol + '\'' +
                ", Source='" + Source + '\'' +
                ", Effect='" + Effect + '\'' +
                ", Progress=" + Progress +
                ", Duration=" + Duration +
                ", title='" + title + '\'' +
                ", album='" + album + '\'' +
                ", artist='" + artist + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
