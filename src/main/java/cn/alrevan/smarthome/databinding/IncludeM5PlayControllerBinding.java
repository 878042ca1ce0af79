/*
 * Binds a playback control bar to a SongPresenter and to the ObservablePlayer the presenter
 * returns. Dirty bit 0x1 comes from a change reported by the observed player, 0x2 from
 * setViewModel and 0x4 from invalidateAll. executeBindings rewires five click listeners only for
 * 0x2 or 0x4, while any of the three bits re-reads the player into the play button, seek bar and
 * time labels. The player fetched on each pass is registered in observer slot 0, which is how its
 * changes get back to onChangePlayer.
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

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.SongPresenter;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;

public class IncludeM5PlayControllerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The id-located controller_bar gets slot 9, the highest, hence the array size of 10
        // passed to mapBindings.
        viewsWithIds.put(R.id.controller_bar, 9);
    }
    // views
    public final LinearLayout controllerBar;
    public final ImageView previousButton;
    public final ImageView playButton;
    public final ImageView volumeUpButton;
    public final ImageView volumeDownButton;
    public final ImageView nextButton;
    public final LinearLayout rootLayout;
    public final AppCompatSeekBar progressBar;
    public final TextView currentTimeText;
    public final TextView maxTimeText;
    // variables
    private SongPresenter viewModel;
    // listeners
    private SongVolumeDownClickListener volumeDownListener;
    private SongPreviousClickListener previousListener;
    private SongPlayPauseClickListener playPauseListener;
    private SongNextClickListener nextListener;
    private SongVolumeUpClickListener volumeUpListener;
    // bit 0: player, bit 1: view model, bit 2: invalidate all
    private long dirtyFlags = -1;
    public IncludeM5PlayControllerBinding(DataBindingComponent bindingComponent, View root) {
        // A single observable slot, filled by updateRegistration with the current player.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        // Unlike the other views, controllerBar keeps its tag because no expression writes to it.
        this.controllerBar = (LinearLayout) bindings[9];
        this.previousButton = (ImageView) bindings[6];
        this.previousButton.setTag(null);
        this.playButton = (ImageView) bindings[7];
        this.playButton.setTag(null);
        this.volumeUpButton = (ImageView) bindings[5];
        this.volumeUpButton.setTag(null);
        this.volumeDownButton = (ImageView) bindings[4];
        this.volumeDownButton.setTag(null);
        this.nextButton = (ImageView) bindings[8];
        this.nextButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (AppCompatSeekBar) bindings[2];
        this.progressBar.setTag(null);
        this.currentTimeText = (TextView) bindings[1];
        this.currentTimeText.setTag(null);
        this.maxTimeText = (TextView) bindings[3];
        this.maxTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x4. Earlier 0x1 or 0x2 bits need not survive, since both
                // masks in executeBindings include 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so the presenter must come through setViewModel.
        return false;
    }

    public void setViewModel(SongPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the new presenter before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayer((ObservablePlayer) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to trigger a rebind. Every other id returns false
     * with no effect.
     */
    private boolean onChangePlayer(ObservablePlayer player, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a change during the pass sets a new bit and is
        // handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String playerMaxTime = null;
        boolean playerIsPlay = false;
        cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer player = null;
        int playerDuration = 0;
        int playerProgress = 0;
        java.lang.String playerCurrentTime = null;
        cn.alrevan.smarthome.music.control.SongPresenter viewModel = this.viewModel;
        SongVolumeDownClickListener viewModelOnVolumeDownClickViewModel = null;
        SongPreviousClickListener viewModelOnPreviousClickViewModel = null;
        SongPlayPauseClickListener viewModelOnPlayPauseClickViewModel = null;
        SongNextClickListener viewModelOnNextClickViewModel = null;
        SongVolumeUpClickListener viewModelOnVolumeUpClickViewModel = null;

        // A player-only change, flags 0x1, fails this 0x6 test and leaves listeners untouched.
        // Flags 0x2 or 0x4 pass it.
        if ((dirtyFlags & 0x6L) != 0) {
        // Each listener object is made once and reused, re-pointed at the current presenter. With
        // no presenter every local stays null.
        if (viewModel != null) {
            // read (viewModel::onVolumeDownClick)
            viewModelOnVolumeDownClickViewModel = (((volumeDownListener == null) ? (volumeDownListener = new SongVolumeDownClickListener()) : volumeDownListener).setViewModel(viewModel));
            // read (viewModel::onPreviousClick)
            viewModelOnPreviousClickViewModel = (((previousListener == null) ? (previousListener = new SongPreviousClickListener()) : previousListener).setViewModel(viewModel));
            // read (viewModel::onPlayPauseClick)
            viewModelOnPlayPauseClickViewModel = (((playPauseListener == null) ? (playPauseListener = new SongPlayPauseClickListener()) : playPauseListener).setViewModel(viewModel));
            // read (viewModel::onNextClick)
            viewModelOnNextClickViewModel = (((nextListener == null) ? (nextListener = new SongNextClickListener()) : nextListener).setViewModel(viewModel));
            // read (viewModel::onVolumeUpClick)
            viewModelOnVolumeUpClickViewModel = (((volumeUpListener == null) ? (volumeUpListener = new SongVolumeUpClickListener()) : volumeUpListener).setViewModel(viewModel));
        }
        }

        if ((dirtyFlags & 0x7L) != 0) {


                // The player is re-read from the presenter on every pass that reaches here; a null
                // presenter leaves it null.
                if (viewModel != null) {
                    // read viewModel.getPlayer()
                    player = viewModel.getPlayer();
                }
                // Registers the fetched player in slot 0, so its change callbacks reach
                // onFieldChange case 0.
                updateRegistration(0, player);


                // A null player leaves zero duration and progress, a false play flag and null time
                // texts.
                if (player != null) {
                    // read player.getDuration()
                    playerDuration = player.getDuration();
                    // read player.getMaxTime()
                    playerMaxTime = player.getMaxTime();
                    // read player.getProgress()
                    playerProgress = player.getProgress();
                    // read player.getCurrentTime()
                    playerCurrentTime = player.getCurrentTime();
                    // read player.isPlay()
                    playerIsPlay = player.isPlay();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Selected state of the play button follows isPlay.
            this.playButton.setSelected(playerIsPlay);
            // The max must come first, since progress is clamped to the max in force: max 100 then
            // progress 250 gives 100, while max 300 first keeps 250.
            this.progressBar.setMax(playerDuration);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, playerProgress);
        }
        // With a null presenter the null locals remove each button's click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            // Going by the presenter method each listener calls, the slot-5 view raises the volume
            // and the slot-8 view skips to the next track.
            this.previousButton.setOnClickListener(viewModelOnPreviousClickViewModel);
            this.playButton.setOnClickListener(viewModelOnPlayPauseClickViewModel);
            this.volumeUpButton.setOnClickListener(viewModelOnVolumeUpClickViewModel);
            this.volumeDownButton.setOnClickListener(viewModelOnVolumeDownClickViewModel);
            this.nextButton.setOnClickListener(viewModelOnNextClickViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null times from a missing player are passed straight to the text views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeText, playerCurrentTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxTimeText, playerMaxTime);
        }
    }
    // Listener Stub Implementations
    public static class SongVolumeDownClickListener implements android.view.View.OnClickListener{
        /**
         * Keeps the presenter that onClick calls. setViewModel returns null for a null presenter,
         * so such a listener is never installed.
         */
        private SongPresenter viewModel;
        public SongVolumeDownClickListener setViewModel(SongPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onVolumeDownClick(view);
        }
    }
    public static class SongPreviousClickListener implements android.view.View.OnClickListener{
        /**
         * Same holder pattern, but clicks go to onPreviousClick.
         */
        private SongPresenter viewModel;
        public SongPreviousClickListener setViewModel(SongPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onPreviousClick(view);
        }
    }
    public static class SongPlayPauseClickListener implements android.view.View.OnClickListener{
        /**
         * Same holder pattern, but clicks go to onPlayPauseClick.
         */
        private SongPresenter viewModel;
        public SongPlayPauseClickListener setViewModel(SongPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onPlayPauseClick(view);
        }
    }
    public static class SongNextClickListener implements android.view.View.OnClickListener{
        /**
         * Same holder pattern, but clicks go to onNextClick.
         */
        private SongPresenter viewModel;
        public SongNextClickListener setViewModel(SongPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onNextClick(view);
        }
    }
    public static class SongVolumeUpClickListener implements android.view.View.OnClickListener{
        /**
         * Same holder pattern, but clicks go to onVolumeUpClick.
         */
        private SongPresenter viewModel;
        public SongVolumeUpClickListener setViewModel(SongPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onVolumeUpClick(view);
        }
    }
    public static IncludeM5PlayControllerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must name this layout; otherwise an exception reports the tag that was
        // found.
        if (!"layout/include_m5_play_controller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeM5PlayControllerBinding(bindingComponent, view);
    }
}
