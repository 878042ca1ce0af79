/*
 * Wraps an inflated player screen. mapBindings collects its views into a nine-slot array, and the
 * constructor casts each slot into a field; the include under the bottom bar becomes a nested
 * IncludeA5PlayControllerBinding. The one variable, a ScenePlayerViewModel, comes through
 * setPlayerModel, which sets bit 0x2 and asks for a rebind. executeBindings then takes and clears
 * the bits under the lock. It points the play button at a cached listener that forwards clicks to
 * cycleMode, hands the same model to the nested binding, and flushes that nested binding at the
 * end of every pass.
 */
package cn.alrevan.smarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.extend.widget.customize.music.AlbumCoverView;
import cn.alrevan.smarthome.music.control.ScenePlayerViewModel;

public class ActivityA5playerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Entry 1, the bottom bar, owns the single include, inflated from the controller layout;
        // mapBindings stores its binding at slot 3.
        sIncludes.setIncludes(1, new String[] {"include_a5_play_controller"},
            new int[] {3}, new int[] {R.layout.include_a5_play_controller});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 hold views reached only by resource id; slots 0 to 3 are the root, the
        // bottom bar, the play button and the include.
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_play_page_bg, 5);
        sViewsWithIds.put(R.id.album_cover_view, 6);
        sViewsWithIds.put(R.id.source_type, 7);
        sViewsWithIds.put(R.id.iv_scene, 8);
    }
    // views
    public final AlbumCoverView albumCoverView;
    public final IncludeA5PlayControllerBinding includedController;
    public final ImageView ivBg;
    public final ImageView ivPlayBtn;
    public final ImageView ivPlayPageBg;
    public final ImageView ivScene;
    public final ImageView sourceType;
    public final LinearLayout bottomBar;
    private final LinearLayout rootLayout;
    public final View controlRoot;
    // variables
    private ScenePlayerViewModel playerModel;
    private ActivityA5playerBinding.ClickListenerImpl clickListener;

    public ActivityA5playerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, is the number of observed local fields; local field 0 is the
        // included controller, handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Nine slots, indices 0 to 8, each filled at the index named in sIncludes, sViewsWithIds
        // or the layout's own tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.albumCoverView = (AlbumCoverView) bindings[6];
        this.ivBg = (ImageView) bindings[4];
        this.ivPlayBtn = (ImageView) bindings[2];
        // The tags on views that mapBindings located are cleared once the view is held in a field.
        this.ivPlayBtn.setTag(null);
        this.ivPlayPageBg = (ImageView) bindings[5];
        this.ivScene = (ImageView) bindings[8];
        // controlRoot and rootLayout are the same root view from slot 0, held under two types.
        this.controlRoot = (View) bindings[0];
        this.controlRoot.setTag(null);
        this.bottomBar = (LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll runs below, since that method dereferences
        // includedController.
        this.includedController = (IncludeA5PlayControllerBinding) bindings[3];
        this.sourceType = (ImageView) bindings[7];
        // Associates this binding with the root view before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, which lies inside the 0x6 mask of executeBindings(), so the next
     * pass rewires the button and the controller's model. The nested binding is invalidated as
     * well before the rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includedController.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bits under the lock first, then asks the nested controller, so pending
     * work in either one reports true.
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
     * Every id is refused with false; the model can be set only through setPlayerModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * 0x2 falls inside the 0x6 mask in executeBindings(), so a new presenter rewires the play button and the
     * included controller.
     */
    public void setPlayerModel(ScenePlayerViewModel playerModel) {
        this.playerModel = playerModel;
        synchronized(this) {
            // ORed rather than assigned, so bits that are already pending stay set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested controller, is watched; any other id returns false, and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeController((IncludeA5PlayControllerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and returns true. 0x1 falls outside the 0x6 mask, so the pass that
     * follows only flushes the nested binding; other ids are ignored.
     */
    private boolean onChangeController(IncludeA5PlayControllerBinding Controller, int fieldId) {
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
        // Copying and clearing in one locked step means changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerImpl playerModelCycleModeListener = null;
        ScenePlayerViewModel playerModel = this.playerModel;

        // With a null model the listener stays null, so the button's listener is removed and the
        // controller receives null.
        if ((dirtyFlags & 0x6L) != 0) {
        // One ClickListenerImpl is created lazily and then reused; setModel swaps its model and
        // returns the same instance.
        if (playerModel != null) {
            // read (playerModel::cycleMode) -> View.OnClickListener
            playerModelCycleModeListener = (((clickListener == null) ? (clickListener = new ClickListenerImpl()) : clickListener).setModel(playerModel));
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivPlayBtn.setOnClickListener(playerModelCycleModeListener);
            this.includedController.setViewModel(playerModel);
        }
        // Runs on every pass, even when only 0x1 is set, so the included layout is bound in the
        // same pass as this one.
        this.includedController.executePendingBindings();
    }

    /**
     * The root must carry exactly this tag string; any other tag, including null, throws before
     * any view is mapped.
     */
    public static ActivityA5playerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_a5player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityA5playerBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the play button forwards to; it is replaced on each setModel call.
         */
        private ScenePlayerViewModel playerModel;
        public ClickListenerImpl setModel(ScenePlayerViewModel playerModel) {
            this.playerModel = playerModel;
            // A null model yields null, so handing the result to setOnClickListener clears the
            // listener instead of installing one with nothing to call.
            return playerModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.playerModel.cycleMode(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Controller
        flag 1 (0x2L): playerModel
        flag 2 (0x4L): null
    flag mapping end*/
}
