/*
 * Connects a player screen's views to a PlayerViewModel through the Android data binding library.
 * The constructor maps the inflated views into an 11-slot array, keeps typed references, and calls
 * invalidateAll() so the first pass writes everything. setViewModel(), invalidateAll() and change
 * callbacks from the observed player or the included controller binding set bits in mDirtyFlags
 * and request a rebind. executeBindings() then takes those bits to decide whether to re-read the
 * player's title and artist into two TextViews, hand the view model to the included controller, or
 * both, and it flushes the controller at the end of every pass.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;

import cn.alrevan.smarthome.R;

public class FragmentPlayerBinding extends android.databinding.ViewDataBinding {

    /**
     * The view at binding index 1 (bottomLayout) holds an include_play_page_controller layout
     * whose binding goes to index 4, which is why playPageController is read from bindings[4].
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so the constructor can fetch the views at
     * indices 5 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"include_play_page_controller"}, new int[]{4}, new int[]{cn.alrevan.smarthome.R.layout.include_play_page_controller});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_play_page_bg, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.album_cover_view, 8);
        sViewsWithIds.put(R.id.source_type, 9);
        sViewsWithIds.put(R.id.sound_type, 10);
    }
    // views
    public final cn.alrevan.smarthome.extend.widget.customize.music.AlbumCoverView albumCoverView;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivBg;
    public final android.widget.ImageView ivPlayPageBg;
    public final android.widget.LinearLayout bottomLayout;
    private final android.widget.FrameLayout mboundView0;
    public final cn.alrevan.smarthome.databinding.PlayControllerBinding playPageController;
    public final android.widget.ImageView soundTypeView;
    public final android.widget.ImageView sourceTypeView;
    public final android.widget.TextView artistView;
    public final android.widget.TextView titleView;
    // variables
    private cn.alrevan.smarthome.music.control.PlayerViewModel mViewModel;

    public FragmentPlayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local field ids in onFieldChange(int, Object, int): 0 is the controller and 1
        // is the player.
        super(bindingComponent, root, 2);
        // Indices 0 to 3 are the root, bottomLayout, titleView and artistView, and index 4 is the
        // included controller binding; the rest come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.albumCoverView = (cn.alrevan.smarthome.extend.widget.customize.music.AlbumCoverView) bindings[8];
        this.ivBack = (android.widget.ImageView) bindings[7];
        this.ivBg = (android.widget.ImageView) bindings[5];
        this.ivPlayPageBg = (android.widget.ImageView) bindings[6];
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playPageController = (cn.alrevan.smarthome.databinding.PlayControllerBinding) bindings[4];
        this.soundTypeView = (android.widget.ImageView) bindings[10];
        this.sourceTypeView = (android.widget.ImageView) bindings[9];
        this.artistView = (android.widget.TextView) bindings[3];
        this.artistView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll() calls
        // playPageController.invalidateAll() and needs that field set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is flag 3. It falls inside both masks in executeBindings(), 0xe and 0xc, so a full
                // invalidate rewrites the text and the controller model.
                mDirtyFlags = 0x8L;
        }
        // The included controller keeps its own flags apart from mDirtyFlags, so it has to be
        // invalidated separately.
        playPageController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included controller counts too, because executeBindings() flushes it
        // as part of this binding's pass.
        if (playPageController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Sets flag 2 (0x4), and both 0x4 & 0xe and 0x4 & 0xc are nonzero, so the next pass re-reads
     * the player, rewrites both texts and hands the new model to the controller. A null model is
     * accepted: the pass then writes null text and passes null to setModel().
     */
    public void setViewModel(cn.alrevan.smarthome.music.control.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
            // Notifies observers of this binding with property id 12 before the rebind is
            // requested.
            notifyPropertyChanged(12);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayPageController((cn.alrevan.smarthome.databinding.PlayControllerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPlayer((cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayPageController(cn.alrevan.smarthome.databinding.PlayControllerBinding PlayPageController, int fieldId) {
        switch (fieldId) {
            // This only sets flag 0 (0x1). Neither mask in executeBindings() includes it, so a controller change
            // alone updates no view here.
            case cn.alrevan.smarthome.BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only BR._all sets flag 1 (0x2). Any other field id returns false and marks nothing. 0x2 &
     * 0xe is 0x2 but 0x2 & 0xc is 0, so a player change rewrites the title and artist while the
     * controller keeps its model.
     */
    private boolean onChangeViewModelPlayer(cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer ViewModelPlayer, int fieldId) {
        switch (fieldId) {
            case cn.alrevan.smarthome.BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive while views are
        // being written set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPlayerTitle = null;
        cn.alrevan.smarthome.smartlib.bean.music.ObservablePlayer ViewModelPlayer = null;
        // The view model is read once into a local, so the whole pass works from one value.
        cn.alrevan.smarthome.music.control.PlayerViewModel viewModel = mViewModel;
        java.lang.String ViewModelPlayerArtist = null;

        if ((dirtyFlags & 0xeL) != 0) {


                // With no view model the player stays null, so both TextViews are later set to
                // null.
                if (viewModel != null) {
                    // read viewModel.player
                    ViewModelPlayer = viewModel.getPlayer();
                }
                // This passes local field id 1, the id that onFieldChange(int, Object, int) routes to
                // onChangeViewModelPlayer. It runs even when the player is null.
                updateRegistration(1, ViewModelPlayer);


                if (ViewModelPlayer != null) {
                    // read viewModel.player.title
                    ViewModelPlayerTitle = ViewModelPlayer.getTitle();
                    // read viewModel.player.artist
                    ViewModelPlayerArtist = ViewModelPlayer.getArtist();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.playPageController.setModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.artistView, ViewModelPlayerArtist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelPlayerTitle);
        }
        // Runs on every pass, whatever the flags, so the controller's own pending changes are
        // written along with this layout's.
        playPageController.executePendingBindings();
    }

    public static FragmentPlayerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws RuntimeException instead of building a binding.
        if (!"layout/fragment_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlayerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playPageController
        flag 1 (0x2L): viewModel.player
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
