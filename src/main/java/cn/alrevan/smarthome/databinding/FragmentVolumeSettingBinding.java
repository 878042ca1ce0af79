/*
 * Binds a volume screen to an ExternalSourcePresenter. setViewModel stores the presenter and sets
 * dirty bit 0x1. executeBindings later copies volume, source name and open state into the seek
 * bar, title text and switch, and wires three click listeners that forward to the presenter. The
 * presenter is never observed, so its later changes reach the views only through another
 * setViewModel or invalidateAll. The listener objects are created once, kept in fields and
 * re-pointed at the current presenter on each pass.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.ExternalSourcePresenter;

public class FragmentVolumeSettingBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Views found by id rather than by binding tag get the fixed slots 6, 7 and 8. mapBindings is
     * therefore sized 9, to cover slots 0 through 8.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.swiperefreshlayout, 6);
        viewsWithIds.put(R.id.volume_ll, 7);
        viewsWithIds.put(R.id.listview, 8);
    }
    // views
    public final ListView listView;
    private final LinearLayout rootLayout;
    public final AppCompatSeekBar seekBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SwitchCompat toggleSwitch;
    // variables
    private ExternalSourcePresenter viewModel;
    // listeners
    private SourceVolumeDownClickListener volumeDownListener;
    private SourceVolumeUpClickListener volumeUpListener;
    private SourceSelectClickListener selectListener;
    // bit 0: view model, bit 1: invalidate all
    private long dirtyFlags = -1;
    public final ImageView iconView;
    private final TextView titleText;
    private final ImageView actionIcon;
    public final LinearLayout volumeLayout;

    public FragmentVolumeSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: onFieldChange handles no id, and no registration is ever made.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.listView = (ListView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.actionIcon = (ImageView) bindings[2];
        this.actionIcon.setTag(null);
        this.seekBar = (AppCompatSeekBar) bindings[3];
        this.seekBar.setTag(null);
        // swipeRefreshLayout, listView and volumeLayout keep their tags because no expression
        // writes to them.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.toggleSwitch = (SwitchCompat) bindings[5];
        this.toggleSwitch.setTag(null);
        this.volumeLayout = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Every variable id is rejected, so a presenter can only be supplied through the typed
        // setViewModel.
        return false;
    }

    public void setViewModel(ExternalSourcePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so callbacks registered on it hear of the new
        // presenter before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int volume = 0;
        String sourceName = null;
        boolean isOpen = false;
        cn.alrevan.smarthome.music.control.ExternalSourcePresenter viewModel = this.viewModel;
        SourceVolumeDownClickListener viewModelVolumeDownViewModel = null;
        SourceSelectClickListener viewModelSelectClickViewModel = null;
        SourceVolumeUpClickListener viewModelVolumeUpViewModel = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and after setViewModel
        // they are 0x3, so either case re-reads the presenter. A pass with flags at 0 skips
        // everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the locals keep their defaults, so the seek bar goes to 0,
                // the title to null text and the switch to off.
                if (viewModel != null) {
                    // read viewModel.getVolume()
                    volume = viewModel.getVolume();
                    // read viewModel.getSourceName()
                    sourceName = viewModel.getSourceName();
                    // read viewModel.isOpen()
                    isOpen = viewModel.isOpen();
                }


        // Each listener is built on first use and then reused, re-pointed at the current
        // presenter. When the presenter is null this block is skipped, the locals stay null, and
        // the views below lose their click listeners.
        if (viewModel != null) {
            // read (viewModel::onVolumeDown)
            viewModelVolumeDownViewModel = (((volumeDownListener == null) ? (volumeDownListener = new SourceVolumeDownClickListener()) : volumeDownListener).setViewModel(viewModel));
            // read (viewModel::onVolumeUp)
            viewModelVolumeUpViewModel = (((volumeUpListener == null) ? (volumeUpListener = new SourceVolumeUpClickListener()) : volumeUpListener).setViewModel(viewModel));
            // read (viewModel::onSelectClick)
            viewModelSelectClickViewModel = (((selectListener == null) ? (selectListener = new SourceSelectClickListener()) : selectListener).setViewModel(viewModel));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Going by the presenter method each listener calls, iconView raises the volume,
            // actionIcon lowers it and titleText selects the source.
            this.iconView.setOnClickListener(viewModelVolumeUpViewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sourceName);
            this.titleText.setOnClickListener(viewModelSelectClickViewModel);
            this.actionIcon.setOnClickListener(viewModelVolumeDownViewModel);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, volume);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, isOpen);
        }
    }
    // Listener Stub Implementations
    public static class SourceVolumeDownClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that onClick calls. setViewModel returns null when given null, so a
         * caller installs no listener rather than one with nothing to forward to.
         */
        private ExternalSourcePresenter viewModel;
        public SourceVolumeDownClickListener setViewModel(ExternalSourcePresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onVolumeDown(view);
        }
    }
    /**
     * Same pattern as the volume-down listener, but clicks go to onVolumeUp.
     */
    public static class SourceVolumeUpClickListener implements android.view.View.OnClickListener{
        private ExternalSourcePresenter viewModel;
        public SourceVolumeUpClickListener setViewModel(ExternalSourcePresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onVolumeUp(view);
        }
    }
    /**
     * Same pattern again, but clicks go to onSelectClick.
     */
    public static class SourceSelectClickListener implements android.view.View.OnClickListener{
        private ExternalSourcePresenter viewModel;
        public SourceSelectClickListener setViewModel(ExternalSourcePresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onSelectClick(view);
        }
    }
    public static FragmentVolumeSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected with its tag in the
        // message.
        if (!"layout/fragment_volume_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVolumeSettingBinding(bindingComponent, view);
    }
}
