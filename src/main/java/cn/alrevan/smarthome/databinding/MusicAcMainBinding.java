/*
 * Drives the music player screen from a PlayerPresenter. setPlayer(PlayerPresenter) stores the
 * presenter and sets dirty bit 0x2. executeBindings() then gets the presenter's ObservablePlayer,
 * registers it as observed field 0, and copies its title, artist, times, duration, progress and
 * play state into the views. A change on that player with fieldId 0 sets bit 0x1, which refreshes
 * the values only. Bit 0x2, or the 0x4 set by invalidateAll(), also points the three reused click
 * listeners at the current presenter. The player is looked up through the presenter on every value
 * pass, so field 0 follows whatever getPlayer() returns then.
 */
package cn.alrevan.smarthome.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.PlayerPresenter;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;
import cn.alrevan.smarthome.view.kit.imgview.CircleImageView;

public class MusicAcMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the cover image is mapped by id, into slot 9 of the 10 slots, and its tag is left
        // unchanged.
        sViewsWithIds.put(R.id.image_icon, 9);
    }
    // views
    public final TextView artistText;
    public final TextView currentTimeText;
    public final TextView maxTimeText;
    public final CircleImageView ivCover;
    public final ImageView playPauseBtn;
    public final ImageView nextBtn;
    public final ImageView previousBtn;
    public final View contentView;
    private final LinearLayout rootLayout;
    public final SeekBar seekBar;
    public final TextView titleText;
    // variables
    private PlayPauseClickListener mPlayerOnPlayPauseClickAndroidViewViewOnClickListener;
    private PreviousClickListener mPlayerOnPreviousClickAndroidViewViewOnClickListener;
    private PresenterNextClickListener mPlayerOnNextClickAndroidViewViewOnClickListener;
    private PlayerPresenter mPlayer;
    private long mDirtyFlags = -1L;

    public MusicAcMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the ObservablePlayer handled in onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.artistText = (TextView) bindings[5];
        this.artistText.setTag(null);
        this.currentTimeText = (TextView) bindings[1];
        this.currentTimeText.setTag(null);
        this.maxTimeText = (TextView) bindings[3];
        this.maxTimeText.setTag(null);
        this.ivCover = (CircleImageView) bindings[9];
        this.playPauseBtn = (ImageView) bindings[7];
        this.playPauseBtn.setTag(null);
        this.nextBtn = (ImageView) bindings[8];
        this.nextBtn.setTag(null);
        this.previousBtn = (ImageView) bindings[6];
        this.previousBtn.setTag(null);
        // Slot 0 is the root and is stored as both contentView and rootLayout, so the two fields
        // refer to the same view.
        this.contentView = (View) bindings[0];
        this.contentView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar = (SeekBar) bindings[2];
        this.seekBar.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x6 listener mask and the 0x7 value mask, so the first
            // pass wires the listeners and writes the values.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public void setPlayer(PlayerPresenter player) {
        // There is no updateRegistration(0, …) call here. The ObservablePlayer taken from the presenter is
        // registered later, in executeBindings().
        this.mPlayer = player;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlayer((ObservablePlayer) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1. Because 0x1 lies outside the 0x6 mask, a player change alone
     * does not rebuild the listeners.
     */
    private boolean onChangePlayer(ObservablePlayer player, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the setters' lock keeps a bit that is set during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerArtist = null;
        boolean playerPlay = false;
        Drawable playerPlaying = null;
        java.lang.String playerCurrentTime = null;
        ObservablePlayer player = null;
        PlayerPresenter presenter = mPlayer;
        PresenterNextClickListener playerOnNextClickAndroidViewViewOnClickListener = null;
        int playerProgress = 0;
        int playerDuration = 0;
        java.lang.String playerMaxTime = null;
        java.lang.String playerTitle = null;
        PreviousClickListener playerOnPreviousClickAndroidViewViewOnClickListener = null;
        PlayPauseClickListener playerOnPlayPauseClickAndroidViewViewOnClickListener = null;




        // Example: a player notification leaves the flags at 0x1, and 0x1 & 0x6 = 0, so this block
        // and the listener writes at the end are skipped. With a null presenter the locals stay
        // null, and null listeners are set on all three buttons.
        if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    // read presenter::onPreviousClick
                    playerOnPreviousClickAndroidViewViewOnClickListener = (((mPlayerOnPreviousClickAndroidViewViewOnClickListener == null) ? (mPlayerOnPreviousClickAndroidViewViewOnClickListener = new PreviousClickListener()) : mPlayerOnPreviousClickAndroidViewViewOnClickListener).setPlayer(presenter));
                }
                if (presenter != null) {
                    // read presenter::onPlayPauseClick
                    playerOnPlayPauseClickAndroidViewViewOnClickListener = (((mPlayerOnPlayPauseClickAndroidViewViewOnClickListener == null) ? (mPlayerOnPlayPauseClickAndroidViewViewOnClickListener = new PlayPauseClickListener()) : mPlayerOnPlayPauseClickAndroidViewViewOnClickListener).setPlayer(presenter));
                }
                if (presenter != null) {
                    // read presenter::onNextClick
                    playerOnNextClickAndroidViewViewOnClickListener = (((mPlayerOnNextClickAndroidViewViewOnClickListener == null) ? (mPlayerOnNextClickAndroidViewViewOnClickListener = new PresenterNextClickListener()) : mPlayerOnNextClickAndroidViewViewOnClickListener).setPlayer(presenter));
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.player
                    player = presenter.getPlayer();
                }
                // Registers the current player in slot 0 on each value pass. The player is null
                // when there is no presenter or the presenter returns none.
                updateRegistration(0, player);


                // With no player all values keep their defaults: null strings, a max and progress
                // of 0, and play false, which selects the music_play drawable.
                if (player != null) {
                    // read player.artist
                    playerArtist = player.getArtist();
                    // read player.currentTime
                    playerCurrentTime = player.getCurrentTime();
                    // read player.play
                    playerPlay = player.isPlay();
                    // read player.duration
                    playerDuration = player.getDuration();
                    // read player.title
                    playerTitle = player.getTitle();
                    // read player.maxTime
                    playerMaxTime = player.getMaxTime();
                    // read player.progress
                    playerProgress = player.getProgress();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(playerPlay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }





                // read player.play ? @drawable/music_play_pause : @drawable/music_play
                playerPlaying = playerPlay ? android.databinding.DynamicUtil.getDrawableFromResource(playPauseBtn, R.drawable.music_play_pause) : android.databinding.DynamicUtil.getDrawableFromResource(playPauseBtn, R.drawable.music_play);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, playerArtist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeText, playerCurrentTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxTimeText, playerMaxTime);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseBtn, playerPlaying);
            // setMax comes before setProgress because SeekBar clamps progress to its current max.
            // For example, progress 300 applied against an old max of 100 would become 100.
            this.seekBar.setMax(playerDuration);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, playerProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, playerTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.playPauseBtn.setOnClickListener(playerOnPlayPauseClickAndroidViewViewOnClickListener);
            this.nextBtn.setOnClickListener(playerOnNextClickAndroidViewViewOnClickListener);
            this.previousBtn.setOnClickListener(playerOnPreviousClickAndroidViewViewOnClickListener);
        }
    }
    public static MusicAcMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag is accepted. Anything else throws before a
        // binding is built.
        if (!"layout/music_ac_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MusicAcMainBinding(bindingComponent, view);
    }
}
