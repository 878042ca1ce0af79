/*
 * Wraps a player screen with a song list. mapBindings fills a 23-slot array that holds the list,
 * the swipe refresh, six media-type check boxes and several image views, and the include inside
 * the page root becomes a nested IncludeM5PlayControllerBinding. The SongPresenter given to
 * setModel sets bit 0x2. executeBindings then points both the more button and the add button at
 * one cached listener that calls onModeClick, passes the presenter to the nested binding, and
 * flushes that binding at the end of every pass. Changes reported by the nested binding set 0x1,
 * which leads only to that flush.
 */
package cn.alrevan.smarthome.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.customize.music.AlbumCoverView;
import cn.alrevan.smarthome.music.control.SongPresenter;

public class ActivityM5playerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The page root at slot 1 owns the single include, inflated from the controller layout and
        // stored at slot 4.
        sIncludes.setIncludes(1, new String[] {"include_m5_play_controller"},
            new int[] {4}, new int[] {R.layout.include_m5_play_controller});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 22 are views reached only by resource id; slots 0 to 4 are the root, the page
        // root, the add button, the more button and the include.
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_play_page_bg, 6);
        sViewsWithIds.put(R.id.album_cover_view, 7);
        sViewsWithIds.put(R.id.song_list_ll, 8);
        sViewsWithIds.put(R.id.total_songs_count, 9);
        sViewsWithIds.put(R.id.swiperefreshlayout, 10);
        sViewsWithIds.put(R.id.listview, 11);
        sViewsWithIds.put(R.id.scene_view, 12);
        sViewsWithIds.put(R.id.media_type_one, 13);
        sViewsWithIds.put(R.id.media_type_two, 14);
        sViewsWithIds.put(R.id.media_type_three, 15);
        sViewsWithIds.put(R.id.media_type_four, 16);
        sViewsWithIds.put(R.id.media_type_five, 17);
        sViewsWithIds.put(R.id.media_type_six, 18);
        sViewsWithIds.put(R.id.iv_bluetooth, 19);
        sViewsWithIds.put(R.id.iv_local, 20);
        sViewsWithIds.put(R.id.iv_out, 21);
        sViewsWithIds.put(R.id.iv_scene, 22);
    }
    // views
    public final AlbumCoverView albumCoverView;
    public final CheckBox mediaTypeFive;
    public final CheckBox mediaTypeFour;
    public final CheckBox mediaTypeOne;
    public final CheckBox mediaTypeSix;
    public final CheckBox mediaTypeThree;
    public final CheckBox mediaTypeTwo;
    public final IncludeM5PlayControllerBinding includedController;
    public final ImageView ivAddBtn;
    public final ImageView ivBg;
    public final ImageView ivBluetooth;
    public final ImageView ivLocal;
    public final ImageView ivMore;
    public final ImageView ivOut;
    public final ImageView ivPlayPageBg;
    public final ImageView ivScene;
    public final ListView listView;
    public final LinearLayout pageRoot;
    public final LinearLayout sceneView;
    public final LinearLayout songListLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView totalSongsCount;
    private final LinearLayout rootLayout;
    public final View controlRoot;
    // variables
    private SongPresenter model;
    private ActivityM5playerBinding.ClickListenerImpl clickListener;

    public ActivityM5playerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which is the included controller that onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        // Twenty-three slots, indices 0 to 22; the constructor below casts each one by its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.albumCoverView = (AlbumCoverView) bindings[7];
        this.ivBg = (ImageView) bindings[5];
        this.ivBluetooth = (ImageView) bindings[19];
        this.ivLocal = (ImageView) bindings[20];
        this.ivMore = (ImageView) bindings[3];
        // The tags on views that mapBindings located are cleared once the view is held in a field.
        this.ivMore.setTag(null);
        this.ivOut = (ImageView) bindings[21];
        this.ivPlayPageBg = (ImageView) bindings[6];
        this.ivScene = (ImageView) bindings[22];
        // controlRoot and rootLayout are the same root view from slot 0, held under two types.
        this.controlRoot = (View) bindings[0];
        this.controlRoot.setTag(null);
        this.listView = (ListView) bindings[11];
        this.pageRoot = (LinearLayout) bindings[1];
        this.pageRoot.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaTypeFive = (CheckBox) bindings[17];
        this.mediaTypeFour = (CheckBox) bindings[16];
        this.mediaTypeOne = (CheckBox) bindings[13];
        this.mediaTypeSix = (CheckBox) bindings[18];
        this.mediaTypeThree = (CheckBox) bindings[15];
        this.mediaTypeTwo = (CheckBox) bindings[14];
        // Must be assigned before invalidateAll runs below, since that method dereferences
        // includedController.
        this.includedController = (IncludeM5PlayControllerBinding) bindings[4];
        this.ivAddBtn = (ImageView) bindings[2];
        this.ivAddBtn.setTag(null);
        this.sceneView = (LinearLayout) bindings[12];
        this.songListLayout = (LinearLayout) bindings[8];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[10];
        this.totalSongsCount = (TextView) bindings[9];
        // Associates this binding with the root view before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, which lies inside the 0x6 mask, so the next pass rewires both
     * buttons and the nested model. The nested binding is invalidated too, so it also rebinds
     * fully.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includedController.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in this binding is checked under its lock before the nested controller is
     * asked; either one alone makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every id is refused with false; the presenter can be set only through setModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * 0x2 lies inside the 0x6 mask of executeBindings(), so a new presenter rewires both buttons
     * and the nested binding. The bit is ORed, so bits that are already pending survive.
     */
    public void setModel(SongPresenter model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested controller, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeController((IncludeM5PlayControllerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and returns true. Because 0x1 is outside the 0x6 mask, the pass that
     * follows skips the listeners and only flushes the nested binding.
     */
    private boolean onChangeController(IncludeM5PlayControllerBinding Controller, int fieldId) {
        switch (fieldId) {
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
        // Bits are copied and cleared in one locked step, so a change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerImpl moreButtonListener = null;
        ClickListenerImpl addButtonListener = null;
        SongPresenter model = this.model;
        // A null presenter leaves both listeners null, which removes the listeners from both
        // buttons.
        if ((dirtyFlags & 0x6L) != 0) {
        // The listener is created once, on first use, and reused; setModel swaps its presenter and
        // returns the same instance.
        if (model != null) {
            // read (model::onModeClick) -> View.OnClickListener
            addButtonListener = (((clickListener == null) ? (clickListener = new ClickListenerImpl()) : clickListener).setModel(model));
            // the same listener serves both buttons
            moreButtonListener = addButtonListener;
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivMore.setOnClickListener(moreButtonListener);
            this.includedController.setViewModel(model);
            this.ivAddBtn.setOnClickListener(addButtonListener);
        }
        // Runs on every pass, so a change flagged only by 0x1 still reaches the included layout.
        this.includedController.executePendingBindings();
    }

    /**
     * Throws unless the root's tag equals this exact string; a null tag throws as well.
     */
    public static ActivityM5playerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_m5player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityM5playerBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter both buttons forward to; it is replaced on each setModel call.
         */
        private SongPresenter model;
        public ClickListenerImpl setModel(SongPresenter model) {
            this.model = model;
            // A null presenter yields null, so the caller's setOnClickListener removes the
            // listener.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.model.onModeClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Controller
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
