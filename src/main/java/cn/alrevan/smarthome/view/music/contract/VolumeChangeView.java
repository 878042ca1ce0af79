/*
 * PlayerFragment implements it; it both sends the volume to the device and shows it.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * Player page told the volume the user set in VoiceDialog.
 */
public interface VolumeChangeView {
    void onVolumeChange(int volume);
}
