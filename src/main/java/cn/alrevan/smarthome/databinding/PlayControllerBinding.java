/*
 * Data-binding class for the include_play_page_controller layout that wires a PlayerViewModel to
 * the playback controls. Four click listeners (next, previous, play/pause and cycle mode) are
 * created once, retargeted at the model, and attached to the image views. The model's
 * ObservablePlayer is observed in slot 0 and feeds the play state, the seek bar range and
 * progress, and the two time labels. Dirty bits are 0x1 player property changed, 0x2 model
 * replaced and 0x4 full invalidate; executeBindings takes and clears them under the lock.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.music.control.PlayerViewModel;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;

public class PlayControllerBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray sViewsWithIds;
  
  static  {
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    // controller_bar and iv_voice carry no expressions and keep slots 8 and 9.
    sViewsWithIds.put(cn.alrevan.smarthome.R.id.controller_bar, 8);
    sViewsWithIds.put(cn.alrevan.smarthome.R.id.iv_voice, 9);
  }
  
  private PlayerViewModel model;
  
  /**
   * The four listener fields are created on the first pass that has a model and then kept, only
   * retargeted later.
   */
  private PlayNextClickListener playNextListener;
  
  private CycleModeClickListener cycleModeListener;
  
  private PlayClickListener togglePlayListener;
  
  private PlayPreviousClickListener playPreviousListener;
  
  /**
   * All bits are set until the constructor's invalidateAll() narrows the value to 0x4.
   */
  private long mDirtyFlags = -1L;
  
  public final LinearLayout controllerBar;
  
  public final ImageView ivForward;
  
  public final ImageView ivPrevious;
  
  public final ImageView ivPlayPause;
  
  public final ImageView ivMode;
  
  public final ImageView ivVoice;
  
  public final LinearLayout layoutProgress;
  
  public final AppCompatSeekBar seekBar;
  
  public final TextView tvCurrentTime;
  
  public final TextView tvMaxTime;
  
  public PlayControllerBinding(DataBindingComponent bindingComponent, View root) {
    // One observable slot, index 0, tracks the model's ObservablePlayer.
    super(bindingComponent,root, 1);
    // Maps ten views; slot 0 is the progress layout at the root and slots 1 to 7 are the bound
    // views whose tags are cleared below.
    final Object[] bindings = mapBindings(bindingComponent,root, 10, includedLayouts, sViewsWithIds);
    this.controllerBar = (LinearLayout) bindings[8];
    this.ivForward = (ImageView) bindings[6];
    this.ivForward.setTag(null);
    this.ivPrevious = (ImageView) bindings[5];
    this.ivPrevious.setTag(null);
    this.ivPlayPause = (ImageView) bindings[7];
    this.ivPlayPause.setTag(null);
    this.ivMode = (ImageView) bindings[4];
    this.ivMode.setTag(null);
    this.ivVoice = (ImageView) bindings[9];
    this.layoutProgress = (LinearLayout) bindings[0];
    this.layoutProgress.setTag(null);
    this.seekBar = (AppCompatSeekBar) bindings[2];
    this.seekBar.setTag(null);
    this.tvCurrentTime = (TextView) bindings[1];
    this.tvCurrentTime.setTag(null);
    this.tvMaxTime = (TextView) bindings[3];
    this.tvMaxTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes both the 0x6 and 0x7 tests, so the listeners and the player views are
        // all refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  
  public void setModel(PlayerViewModel model) {
    // The player is not observed here; executeBindings() registers it on the next pass.
    this.model = model;
    synchronized(this) {
        // Sets only 0x2, but the 0x7 check in executeBindings() re-reads the player as well.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelPlayer((ObservablePlayer) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelPlayer(ObservablePlayer modelPlayer, int fieldId) {
    switch (fieldId) {
      // Only field id 0 from the player marks bit 0x1; other ids return false and leave the bits
      // alone.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int modelPlayerDuration = 0;
    String modelPlayerMaxTime = null;
    int modelPlayerProgress = 0;
    PlayNextClickListener modelPlayNextListener = null;
    CycleModeClickListener modelCycleModeListener = null;
    PlayClickListener modelTogglePlayListener = null;
    boolean modelPlayerPlay = false;
    String modelPlayerCurrentTime = null;
    PlayPreviousClickListener modelPlayPreviousListener = null;
    PlayerViewModel model = this.model;
    ObservablePlayer modelPlayer = null;

    // Any of the three bits leads here, so the player is read on every pass that has work.
    if ((dirtyFlags & 0x7L) != 0) {

        // Listeners depend on the model, not its player, so a player-only change (0x1) does not
        // rebuild them.
        if ((dirtyFlags & 0x6L) != 0 && model != null) {
            if (this.playNextListener == null) {
                this.playNextListener = new PlayNextClickListener();
            }
            // With a null model this block is skipped and all four listener locals stay null.
            modelPlayNextListener = this.playNextListener.setPlayer(model);

            if (this.cycleModeListener == null) {
                this.cycleModeListener = new CycleModeClickListener();
            }
            modelCycleModeListener = this.cycleModeListener.setPlayer(model);

            if (this.togglePlayListener == null) {
                this.togglePlayListener = new PlayClickListener();
            }
            modelTogglePlayListener = this.togglePlayListener.setPlayer(model);

            if (this.playPreviousListener == null) {
                this.playPreviousListener = new PlayPreviousClickListener();
            }
            modelPlayPreviousListener = this.playPreviousListener.setPlayer(model);
        }

        if (model != null) {
            // read model.player
            modelPlayer = model.getPlayer();
        }

        // Re-registered every pass so the observed player follows the current model; a new model's
        // player replaces the old one here.
        updateRegistration(0, modelPlayer);


        // A null model or player leaves the defaults: 0 duration and progress, null time labels,
        // and not playing.
        if (modelPlayer != null) {
            // read model.player.duration
            modelPlayerDuration = modelPlayer.getDuration();
            // read model.player.maxTime
            modelPlayerMaxTime = modelPlayer.getMaxTime();
            // read model.player.progress
            modelPlayerProgress = modelPlayer.getProgress();
            // read model.player.currentTime
            modelPlayerCurrentTime = modelPlayer.getCurrentTime();
            // read model.player.play
            modelPlayerPlay = modelPlayer.isPlay();
        }
    }
    // Worked case: a player notification sets 0x1, and 0x1 & 0x6 = 0 keeps the listeners, while
    // 0x1 & 0x7 = 1 refreshes the views below.
    if ((dirtyFlags & 0x6L) != 0) {
        // A null model clears all four click handlers here.
        this.ivForward.setOnClickListener(modelPlayNextListener);
        this.ivPrevious.setOnClickListener(modelPlayPreviousListener);
        this.ivPlayPause.setOnClickListener(modelTogglePlayListener);
        this.ivMode.setOnClickListener(modelCycleModeListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.ivPlayPause.setSelected(modelPlayerPlay);
        // Max is set before progress because SeekBar clamps progress to the current max; the
        // reverse order could cut a new position to the old duration.
        this.seekBar.setMax(modelPlayerDuration);
        android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, modelPlayerProgress);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentTime, modelPlayerCurrentTime);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxTime, modelPlayerMaxTime);
    }
  }
  public static PlayControllerBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's root is accepted; any other view makes this throw.
    if (!"layout/include_play_page_controller_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PlayControllerBinding(bindingComponent,view);
  }
}
