/*
 * Shows a frameless volume dialog with a vertical seek bar, placed relative to a source view. The
 * caller passes the source view to newInstance, sets the range and level with initVoice before the
 * view is built, and gives a VolumeChangeView through setPlayerView. onViewCreated applies the
 * range to the seek bar, and onStopTrackingTouch reports the final level. setVoice moves the bar
 * afterwards, once the view exists.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.customize.verticalseekbar.VerticalSeekBar;
import cn.alrevan.smarthome.logging.ScreenUtils;
import cn.alrevan.smarthome.view.music.contract.VolumeChangeView;

/**
 * 音量调节弹框
 */
public class VoiceDialog extends AppCompatDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Max and current volume are plain fields, not arguments, so initVoice has to set them before
     * onViewCreated reads them.
     */
    private int mMaxVol;
    private int mCurrentVol;
    private VerticalSeekBar seekBar;

    /**
     * Held only in a field; when it is null, setDialogPosition leaves the window where the style
     * puts it.
     */
    private View source;
    private VolumeChangeView listener;

    public static VoiceDialog newInstance(View source){
        VoiceDialog fragment = new VoiceDialog();
        fragment.setSourceView(source);
        return fragment;
    }

    public void setSourceView(View source) {
        this.source = source;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the no-frame style and the
        // dialog_bottom theme apply to it.
        setStyle(STYLE_NO_FRAME,R.style.dialog_bottom);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.voice_dialog, container, false);
        // Called from onCreateView, when the dialog and its window already exist, so the window
        // attributes can be changed here.
        setDialogPosition();
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar = (VerticalSeekBar) view.findViewById(R.id.sb_volume);
        // Max is set before progress, so the current level is clamped against the real maximum
        // rather than the default one.
        seekBar.setMax(mMaxVol);
        seekBar.setProgress(mCurrentVol);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setDialogPosition() {
        if (source != null) {
            int[] location = new int[2];
            source.getLocationOnScreen(location);
            int anchorLeft = location[0];
            int anchorTop = location[1];
            Window window = getDialog().getWindow();
            // The window is anchored top right, and only its y is changed, to 250dp above the
            // source view's top. For example, a source at y 1200 with 3px per dp gives y 450.
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.y = anchorTop - (int) ScreenUtils.dpToPx(250f);
            window.setAttributes(wl);
        }
    }

    public void setPlayerView( VolumeChangeView listener) {
        this.listener = listener;
    }

    public void initVoice(int max,int current) {
        this.mMaxVol = max;
        this.mCurrentVol = current;

    }

    public void setVoice(int current) {
        // Works only after onViewCreated, since seekBar is unset before then.
        this.seekBar.setProgress(current);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sends the volume only when the drag ends, not on every progress step. Requires
     * setPlayerView to have been called.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        listener.onVolumeChange(seekBar.getProgress());
    }
}
