/*
 * Binds one volume row to a VolumeViewModel. The title text, seek bar progress and switch state
 * come from the model, and the title and the two image buttons get click listeners that call back
 * into it. setVolume registers the model as local field 0, so both setVolume and the model's
 * change notices set bit 0x1, while invalidateAll sets 0x2. executeBindings rewrites every bound
 * view when either bit is set. The click listeners are three reusable nested classes; each is
 * created once per binding and pointed at the current model on every pass.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.music.control.VolumeViewModel;

public class ItemVolumeBinding extends ViewDataBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    
    // views
    private final  LinearLayout rootLayout;
    public final  SwitchCompat muteSwitch;
    private final  ImageView nextButton;
    private final  ImageView prevButton;
    private final  TextView titleText;
    private final  AppCompatSeekBar volumeSeekBar;
    // variables
    private  VolumeViewModel mVolume;
    /**
     * Cached listener instances. They start null, are created on the first pass that has a
     * non-null volume, and are reused after that.
     */
    private VolumeDownClickListener mVolumeDownListener;
    private VolumeUpClickListener mVolumeUpListener;
    private EditNameClickListener mEditNameListener;
    
    /**
     * Bits: 0x1 for the volume and 0x2 for invalidateAll; both fall inside the 0x3 mask used in
     * executeBindings(). Every bit stays set until the constructor's invalidateAll assigns 0x2.
     */
    private  long mDirtyFlags = -1L;
    
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    };
    
    public ItemVolumeBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves local field 0 for the observed volume model.
        super(bindingComponent, root, 1);
        // Six slots: root, title, previous button, seek bar, next button and switch. With no id
        // table, every slot comes from a binding tag, which is why each tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.prevButton = (ImageView) bindings[2];
        this.prevButton.setTag(null);
        this.volumeSeekBar = (AppCompatSeekBar) bindings[3];
        this.volumeSeekBar.setTag(null);
        this.nextButton = (ImageView) bindings[4];
        this.nextButton.setTag(null);
        this.muteSwitch = (SwitchCompat) bindings[5];
        this.muteSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * Returns true while dirty bindings are waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, so the model has to be passed in through setVolume.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    
    public void setVolume(VolumeViewModel volume) {
        // Registers the model as local field 0 before storing it, so its notices go to
        // onChangeVolume.
        updateRegistration(0, volume);
        this.mVolume = volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public VolumeViewModel getVolume() {
        return mVolume;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVolume((VolumeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolume(VolumeViewModel volume, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false and no rebind follows.
        switch (fieldId) {
            case 0: 
                {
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
        int volumeVolumeValue = 0;
        java.lang.String volumePartitionName = null;
        VolumeDownClickListener volumeDownListener = null;
        boolean volumeIsOpen = false;
        VolumeUpClickListener volumeUpListener = null;
        cn.alrevan.smarthome.music.control.VolumeViewModel volume = mVolume;
        EditNameClickListener editNameListener = null;

        // Example: a null volume skips every read, so the pass writes null text, progress 0, an
        // unchecked switch and null click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (volume != null) {
                // read volume.volumeValue
                volumeVolumeValue = volume.getVolumeValue();
            }
            if (volume != null) {
                // read (volume::volumeDown)::(view)
                VolumeDownClickListener cachedVolumeDownListener = (mVolumeDownListener == null) ? (mVolumeDownListener = new VolumeDownClickListener()) : mVolumeDownListener;
                volumeDownListener = cachedVolumeDownListener.setVolume(volume);
            }
            if (volume != null) {
                // read volume.partitionName
                volumePartitionName = volume.getPartitionName();
                // read volume.isOpen()
                volumeIsOpen = volume.isOpen();
            }
            if (volume != null) {
                // read (volume::volumeUp)::(view)
                VolumeUpClickListener cachedVolumeUpListener = (mVolumeUpListener == null) ? (mVolumeUpListener = new VolumeUpClickListener()) : mVolumeUpListener;
                volumeUpListener = cachedVolumeUpListener.setVolume(volume);
            }
            if (volume != null) {
                // read (volume::showEditNameDialog)::(view)
                EditNameClickListener cachedEditNameListener = (mEditNameListener == null) ? (mEditNameListener = new EditNameClickListener()) : mEditNameListener;
                editNameListener = cachedEditNameListener.setVolume(volume);
            }
        }
        // Same mask as above: any dirty bit rewrites all six view properties together.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, volumePartitionName);
            // Title clicks go to showEditNameDialog through the cached EditNameClickListener.
            this.titleText.setOnClickListener(editNameListener);
            this.prevButton.setOnClickListener(volumeDownListener);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.volumeSeekBar, volumeVolumeValue);
            this.nextButton.setOnClickListener(volumeUpListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteSwitch, volumeIsOpen);
        }
    }

    /**
     * Binds an inflated root view; its tag must name this layout.
     */
    public static ItemVolumeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws before any slot is cast.
        if (!"layout/item_volume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVolumeBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class VolumeDownClickListener implements android.view.View.OnClickListener{
        /**
         * The model the next click is forwarded to; each pass sets it before the listener is
         * attached.
         */
        private VolumeViewModel value;
        public VolumeDownClickListener setVolume(VolumeViewModel value) { 
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener instead of attaching one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Within this binding, setVolume is only called with a non-null model, so value is set
            // whenever this listener is attached.
            this.value.volumeDown(view); 
        }
    }
    /**
     * Same contract as VolumeDownClickListener, but clicks go to volumeUp.
     */
    public static class VolumeUpClickListener implements android.view.View.OnClickListener{
        private VolumeViewModel value;
        /**
         * Works the same way: null in gives null out, and otherwise the same instance comes back,
         * now aimed at the given model.
         */
        public VolumeUpClickListener setVolume(VolumeViewModel value) { 
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.volumeUp(view); 
        }
    }
    /**
     * Same contract as VolumeDownClickListener, but clicks go to showEditNameDialog.
     */
    public static class EditNameClickListener implements android.view.View.OnClickListener{
        private VolumeViewModel value;
        /**
         * The returned instance goes straight to the title's setOnClickListener in
         * executeBindings.
         */
        public EditNameClickListener setVolume(VolumeViewModel value) { 
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.showEditNameDialog(view); 
        }
    }
}
