/*
 * Binds a playback control bar to a ScenePlayerViewModel and to the ObservablePlayer that view
 * model returns. Three dirty bits drive executeBindings: 0x1 when the observed player reports a
 * change, 0x2 from setViewModel and 0x4 from invalidateAll. A view-model change rewires five click
 * listeners and re-reads the player. A player change alone refreshes only play state, seek bar and
 * time labels. Each pass registers the current player in observer slot 0, so its change callbacks
 * come back through onFieldChange as bit 0x1.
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
import cn.alrevan.smarthome.music.control.ScenePlayerViewModel;
import cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer;

public class IncludeA5PlayControllerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // controller_bar is found by id and takes the last slot, 9, so mapBindings is sized 10.
        // Slots 0 to 8 are the views written by expressions.
        viewsWithIds.put(R.id.controller_bar, 9);
    }
    // views
    public final LinearLayout controllerBar;
    public final ImageView previousButton;
    public final ImageView playButton;
    public final ImageView nextButton;
    public final ImageView volumeDownButton;
    public final ImageView volumeUpButton;
    public final LinearLayout rootLayout;
    public final AppCompatSeekBar progressBar;
    public final TextView currentTimeText;
    public final TextView maxTimeText;
    // variables
    private ScenePlayerViewModel viewModel;
    // listeners
    private SceneVolumeDownClickListener volumeDownListener;
    private ScenePlayPreviousClickListener playPreviousListener;
    private SceneTogglePlayClickListener togglePlayListener;
    private SceneVolumeUpClickListener volumeUpListener;
    private ScenePlayNextClickListener playNextListener;
    // bit 0: player, bit 1: view model, bit 2: invalidate all
    private long dirtyFlags = -1;
    public IncludeA5PlayControllerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the player the view model returns.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        // controllerBar keeps its tag because no expression writes to it.
        this.controllerBar = (LinearLayout) bindings[9];
        this.previousButton = (ImageView) bindings[6];
        this.previousButton.setTag(null);
        this.playButton = (ImageView) bindings[7];
        this.playButton.setTag(null);
        this.nextButton = (ImageView) bindings[5];
        this.nextButton.setTag(null);
        this.volumeDownButton = (ImageView) bindings[4];
        this.volumeDownButton.setTag(null);
        this.volumeUpButton = (ImageView) bindings[8];
        this.volumeUpButton.setTag(null);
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
                // This assigns rather than ORs, so any pending 0x1 or 0x2 bit is replaced. Nothing
                // is lost, because 0x4 passes both masks that executeBindings tests.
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
        // Every id is rejected, so the view model can only be set through setViewModel.
        return false;
    }

    public void setViewModel(ScenePlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Callbacks registered on this observable binding learn of the new view model before the
        // rebind is requested.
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
     * Only field id 0 marks the player dirty and returns true so a rebind is scheduled. Other ids
     * return false and are ignored.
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and leads to a later pass instead of being lost.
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
        cn.alrevan.smarthome.music.control.ScenePlayerViewModel viewModel = this.viewModel;
        SceneVolumeDownClickListener viewModelVolumeDownViewModel = null;
        SceneVolumeUpClickListener viewModelVolumeUpViewModel = null;
        ScenePlayPreviousClickListener viewModelPlayPreviousViewModel = null;
        SceneTogglePlayClickListener viewModelTogglePlayViewModel = null;
        ScenePlayNextClickListener viewModelPlayNextViewModel = null;

        // Mask 0x6 means the view model changed or all bindings were invalidated. Example: flags
        // 0x1 give 0x1 & 0x6 = 0, so rewiring is skipped, but 0x1 & 0x7 = 1 below, so player
        // values still refresh.
        if ((dirtyFlags & 0x6L) != 0) {
        // Listeners are created on first use and re-pointed on each pass. A null view model leaves
        // all five locals null.
        if (viewModel != null) {
            // read (viewModel::volumeDown)
            viewModelVolumeDownViewModel = (((volumeDownListener == null) ? (volumeDownListener = new SceneVolumeDownClickListener()) : volumeDownListener).setViewModel(viewModel));
            // read (viewModel::playPrevious)
            viewModelPlayPreviousViewModel = (((playPreviousListener == null) ? (playPreviousListener = new ScenePlayPreviousClickListener()) : playPreviousListener).setViewModel(viewModel));
            // read (viewModel::togglePlay)
            viewModelTogglePlayViewModel = (((togglePlayListener == null) ? (togglePlayListener = new SceneTogglePlayClickListener()) : togglePlayListener).setViewModel(viewModel));
            // read (viewModel::volumeUp)
            viewModelVolumeUpViewModel = (((volumeUpListener == null) ? (volumeUpListener = new SceneVolumeUpClickListener()) : volumeUpListener).setViewModel(viewModel));
            // read (viewModel::playNext)
            viewModelPlayNextViewModel = (((playNextListener == null) ? (playNextListener = new ScenePlayNextClickListener()) : playNextListener).setViewModel(viewModel));
        }
        }

        if ((dirtyFlags & 0x7L) != 0) {


                // The player is fetched from the view model on every pass that reaches here. With
                // a null view model it stays null.
                if (viewModel != null) {
                    // read viewModel.getPlayer()
                    player = viewModel.getPlayer();
                }
                // Ties observer slot 0 to the player just fetched, so that player's change
                // callbacks arrive at onFieldChange case 0 and set bit 0x1.
                updateRegistration(0, player);


                // With no player the defaults stand: duration and progress 0, not playing, and
                // null time texts.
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

            // The play button's selected state mirrors isPlay.
            this.playButton.setSelected(playerIsPlay);
            // Max is set before progress because a SeekBar clamps progress to its current max.
            // With an old max of 100, a new duration of 300 and progress 250, setting progress
            // first would leave 100.
            this.progressBar.setMax(playerDuration);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, playerProgress);
        }
        // A null view model reaches here with null locals, which removes every button's click
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {

            // By the view-model method each listener calls: previousButton plays the previous
            // track, playButton toggles play, nextButton plays the next, and the two volume
            // buttons step the volume.
            this.previousButton.setOnClickListener(viewModelPlayPreviousViewModel);
            this.playButton.setOnClickListener(viewModelTogglePlayViewModel);
            this.nextButton.setOnClickListener(viewModelPlayNextViewModel);
            this.volumeDownButton.setOnClickListener(viewModelVolumeDownViewModel);
            this.volumeUpButton.setOnClickListener(viewModelVolumeUpViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null times, from a missing player, are passed through to the text views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeText, playerCurrentTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxTimeText, playerMaxTime);
        }
    }
    // Listener Stub Implementations
    public static class SceneVolumeDownClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that onClick calls. setViewModel returns null for a null one, so no
         * listener with nothing to forward to is installed.
         */
        private ScenePlayerViewModel viewModel;
        public SceneVolumeDownClickListener setViewModel(ScenePlayerViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.volumeDown(view);
        }
    }
    /**
     * Same holder pattern, but clicks go to playPrevious.
     */
    public static class ScenePlayPreviousClickListener implements android.view.View.OnClickListener{
        private ScenePlayerViewModel viewModel;
        public ScenePlayPreviousClickListener setViewModel(ScenePlayerViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.playPrevious(view);
        }
    }
    /**
     * Same holder pattern, but clicks go to togglePlay.
     */
    public static class SceneTogglePlayClickListener implements android.view.View.OnClickListener{
        private ScenePlayerViewModel viewModel;
        public SceneTogglePlayClickListener setViewModel(ScenePlayerViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.togglePlay(view);
        }
    }
    /**
     * Same holder pattern, but clicks go to volumeUp.
     */
    public static class SceneVolumeUpClickListener implements android.view.View.OnClickListener{
        private ScenePlayerViewModel viewModel;
        public SceneVolumeUpClickListener setViewModel(ScenePlayerViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.volumeUp(view);
        }
    }
    /**
     * Same holder pattern, but clicks go to playNext.
     */
    public static class ScenePlayNextClickListener implements android.view.View.OnClickListener{
        private ScenePlayerViewModel viewModel;
        public ScenePlayNextClickListener setViewModel(ScenePlayerViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.playNext(view);
        }
    }
    public static IncludeA5PlayControllerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise construction is refused with
        // the found tag in the message.
        if (!"layout/include_a5_play_controller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeA5PlayControllerBinding(bindingComponent, view);
    }
}
