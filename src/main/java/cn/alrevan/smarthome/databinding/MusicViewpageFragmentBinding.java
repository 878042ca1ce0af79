package cn.alrevan.smarthome.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.VolumePresenter;

/**
 * Binds the music list page: the partition-device observable drives the edit button's visibility,
 * the play mode picks the play-mode icon, and the presenter supplies both click listeners.
 */
public class MusicViewpageFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array read by the constructor. Slots 0 to 2
        // (root, edit button, play-mode button) are not listed here and have their tags cleared
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.more_columns_btn, 4);
        sViewsWithIds.put(R.id.total_songs_count, 5);
        sViewsWithIds.put(R.id.fr_back_btn, 6);
        sViewsWithIds.put(R.id.tab_delete_btn, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    // views
    public final TextView frBackBtn;
    private final LinearLayout rootLayout;
    private final ImageView editBtn;
    public final ImageView moreColumnsBtn;
    public final ImageView playModeBtn;
    public final TextView tabDeleteBtn;
    public final TabLayout tabLayout;
    public final TextView totalSongsCount;
    public final ViewPager viewpager;
    // variables
    private VolumePresenter model;
    private PlayModeClickListener modeListener;
    private ClickListenerImpl changeVolumeListener;

    public MusicViewpageFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Size 9 is the highest slot used, 8, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.frBackBtn = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editBtn = (ImageView) bindings[1];
        this.editBtn.setTag(null);
        this.moreColumnsBtn = (ImageView) bindings[4];
        this.playModeBtn = (ImageView) bindings[2];
        this.playModeBtn.setTag(null);
        this.tabDeleteBtn = (TextView) bindings[7];
        this.tabLayout = (TabLayout) bindings[3];
        this.totalSongsCount = (TextView) bindings[5];
        this.viewpager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x8 is the "everything" bit that every mask in
     * executeBindings() includes (0xd, 0xc and 0xe), so the next pass rebinds all views.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change is waiting for the next pass in executeBindings().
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

    /**
     * Bit 0x4 is part of all three masks in executeBindings(), so a new presenter rebinds visibility, listeners
     * and the icon.
     */
    public void setViewModel(VolumePresenter model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the partition-device observable and id 1 the play-mode observable. These ids must
        // match the ones executeBindings() registers them with, or the casts here fail.
        switch (localFieldId) {
            case 0 :
                return onChangePartitionDevice((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModeState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartitionDevice(ObservableBoolean partitionDevice, int fieldId) {
        // Only field id 0 marks the page dirty; any other id reports no change.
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
    private boolean onChangeModeState(ObservableInt modeState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // a fresh bit and is handled in the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelPartitionDeviceGet = false;
        VolumePresenter model = this.model;
        int modelPartitionDeviceViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean modelPartitionDevice = null;
        PlayModeClickListener modelOnPlayModeClickListener = null;
        android.databinding.ObservableInt modelPlayMode = null;
        ClickListenerImpl modelOnChangeVolumeClickListener = null;
        int modelPlayModeGet = 0;
        boolean modelPlayModeRandom = false;
        boolean modelPlayModeAll = false;
        boolean modelPlayModeSingle = false;
        Drawable modelPlayModeDrawable = null;


        // Bits 0x10 and up are set only on this local copy, to record which side of each
        // comparison was taken. They never reach mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers the partition flag, presenter or everything. A flag change alone sets
                // 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xc is zero, so only visibility is redone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.getPartitionDevice()
                            modelPartitionDevice = model.getPartitionDevice();
                        }
                        // Uses id 0, the case in onFieldChange(int, Object, int) that casts to
                        // ObservableBoolean. A null observable is passed through as well.
                        updateRegistration(0, modelPartitionDevice);


                        if (modelPartitionDevice != null) {
                            // read model.getPartitionDevice().get()
                            modelPartitionDeviceGet = modelPartitionDevice.get();
                        }
                    // A null presenter or null observable leaves the value false, so the edit
                    // button ends up GONE.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(modelPartitionDeviceGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read model.getPartitionDevice().get() ? View.VISIBLE : View.GONE
                    modelPartitionDeviceViewVISIBLEViewGONE = ((modelPartitionDeviceGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xcL) != 0) {



                        // Listener objects are created once and reused. setModel returns null for
                        // a null presenter, so both buttons lose their listeners instead of
                        // keeping an old one.
                        if (model != null) {
                            // read (model::onPlayModeClick) -> View.OnClickListener
                            modelOnPlayModeClickListener = (((modeListener == null) ? (modeListener = new PlayModeClickListener()) : modeListener).setModel(model));
                        }


                        if (model != null) {
                            // read (model::onChangeVolumeClick) -> View.OnClickListener
                            modelOnChangeVolumeClickListener = (((changeVolumeListener == null) ? (changeVolumeListener = new ClickListenerImpl()) : changeVolumeListener).setModel(model));
                        }
                }
                // 0xe covers play mode, presenter or everything. A mode change alone (0x2)
                // skips the partition and listener blocks.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.getPlayMode()
                            modelPlayMode = model.getPlayMode();
                        }
                        updateRegistration(1, modelPlayMode);


                        if (modelPlayMode != null) {
                            // read model.getPlayMode().get()
                            modelPlayModeGet = modelPlayMode.get();
                        }


                        // read model.getPlayMode().get() == 1
                        modelPlayModeRandom = modelPlayModeGet == 1;
                    // Mode 1 sets 0x80 and ends the chain. Any other mode sets 0x40, which leads
                    // on to the mode-2 test below.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(modelPlayModeRandom) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
        }
                // Entered only when the mode is not 1. The observable is read again here from the
                // presenter.
                if ((dirtyFlags & 0x40L) != 0) {

                        if (model != null) {
                            // read model.getPlayMode()
                            modelPlayMode = model.getPlayMode();
                        }
                        updateRegistration(1, modelPlayMode);


                        if (modelPlayMode != null) {
                            // read model.getPlayMode().get()
                            modelPlayModeGet = modelPlayMode.get();
                        }


                        // read model.getPlayMode().get() == 2
                        modelPlayModeAll = modelPlayModeGet == 2;
                    if((dirtyFlags & 0x40L) != 0) {
                        if(modelPlayModeAll) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
                // Reached only for modes other than 1 and 2. Mode 3 sets 0x800 and picks the
                // single-play icon. Mode 0, which is also the value with a null presenter, picks
                // order-play.
                if ((dirtyFlags & 0x100L) != 0) {



                        // read model.getPlayMode().get() == 3
                        modelPlayModeSingle = modelPlayModeGet == 3;
                    if((dirtyFlags & 0x100L) != 0) {
                        if(modelPlayModeSingle) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        if(modelPlayModeSingle) {
                                modelPlayModeDrawable = android.databinding.DynamicUtil.getDrawableFromResource(playModeBtn, R.drawable.icon_mode_single_play);
                        }
                        else {
                                modelPlayModeDrawable = android.databinding.DynamicUtil.getDrawableFromResource(playModeBtn, R.drawable.icon_mode_order_play);
                        }
            }
                // Later blocks override earlier ones: mode 2 replaces the icon with all-play, and
                // mode 1 replaces it with random-play. For example, mode 2 sets 0x40 and 0x200,
                // skips the 0x100 block and ends on all-play.
                if ((dirtyFlags & 0x40L) != 0) {
                        if(modelPlayModeAll) {
                                modelPlayModeDrawable = android.databinding.DynamicUtil.getDrawableFromResource(playModeBtn, R.drawable.icon_mode_all_play);
                        }
            }
                else {
                        modelPlayModeDrawable = null;
            }
                if ((dirtyFlags & 0xeL) != 0) {
                        if(modelPlayModeRandom) {
                                modelPlayModeDrawable = android.databinding.DynamicUtil.getDrawableFromResource(playModeBtn, R.drawable.icon_mode_random_play);
                        }
            }
                else {
                        modelPlayModeDrawable = null;
            }
                // Each view is written only when its own mask hit, so unrelated views keep their
                // current state.
                if ((dirtyFlags & 0xdL) != 0) {
                    this.editBtn.setVisibility(modelPartitionDeviceViewVISIBLEViewGONE);
            }
                if ((dirtyFlags & 0xcL) != 0) {
                    // The edit button leads to onChangeVolumeClick and the play-mode button to
                    // onPlayModeClick, through the two cached listeners.
                    this.editBtn.setOnClickListener(modelOnChangeVolumeClickListener);
                    this.playModeBtn.setOnClickListener(modelOnPlayModeClickListener);
            }
                if ((dirtyFlags & 0xeL) != 0) {
                    android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playModeBtn, modelPlayModeDrawable);
            }
    }

    public static MusicViewpageFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null tag or another layout's tag throws, and the
        // message includes the tag.
        if (!"layout/music_viewpage_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MusicViewpageFragmentBinding(bindingComponent, view);
    }

    // listeners
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private VolumePresenter model;
        public ClickListenerImpl setModel(VolumePresenter model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached only when a presenter was set, since setModel returns null otherwise.
            this.model.onChangeVolumeClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getPartitionDevice()
        flag 1 (0x2L): model.getPlayMode()
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L) / flag 5 (0x20L): model.getPartitionDevice().get() false / true
        flag 6 (0x40L) / flag 7 (0x80L): play mode != 1 / == 1
        flag 8 (0x100L) / flag 9 (0x200L): play mode != 2 / == 2
        flag 10 (0x400L) / flag 11 (0x800L): play mode != 3 / == 3
    flag mapping end*/
}
