/*
 * Binds a device row to a DeviceViewModel: power icon, name, share text, previous, play-pause and
 * next controls, and an offline toggle. setDevice registers the model in the single observer slot
 * and sets bit 0x1, and invalidateAll sets 0x2; either bit in 0x3 makes executeBindings recompute
 * and write every view. Four click-listener holders are created lazily, once per binding, and are
 * pointed at the current model on each pass, so the buttons act on the model set most recently.
 * Online state picks between the playback controls and the offline toggle, and ownership picks
 * which share string is shown.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.DeviceViewModel;

public class ItemDeviceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    public final ToggleButton offlineButton;
    public final ImageView deviceOnIcon;
    public final LinearLayout rootLayout;
    public final ImageView nextButton;
    public final ImageView playPauseButton;
    public final ImageView previousButton;
    public final TextView deviceName;
    public final TextView shareInfoText;
    private DeviceViewModel device;

    /**
     * A single holder reused across passes; its setDevice result is the listener attached to
     * nextButton.
     */
    private DeviceNextClickListener nextListener;

    private DeviceOfflineClickListener offlineListener;
    private DevicePreviousClickListener previousListener;

    private DevicePlayPauseClickListener playPauseListener;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll resets it to 0x2.
     */
    private long dirtyFlags = -1;

    public ItemDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Eight entries: root 0, power icon 1, name 2, share text 3, previous 4, play-pause 5,
        // next 6, offline toggle 7; viewsWithIds is null because each of these views is located by
        // its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.offlineButton = (ToggleButton) bindings[7];
        this.offlineButton.setTag(null);
        this.deviceOnIcon = (ImageView) bindings[1];
        this.deviceOnIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (ImageView) bindings[6];
        this.nextButton.setTag(null);
        this.playPauseButton = (ImageView) bindings[5];
        this.playPauseButton.setTag(null);
        this.previousButton = (ImageView) bindings[4];
        this.previousButton.setTag(null);
        this.deviceName = (TextView) bindings[2];
        this.deviceName.setTag(null);
        this.shareInfoText = (TextView) bindings[3];
        this.shareInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 and drops a pending 0x1, since 0x2 alone already satisfies every 0x3
            // mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void setDevice(DeviceViewModel device) {
        // Slot 0 moves from the previous model to the new one before the field is stored.
        updateRegistration(0, device);
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 4 for the device property.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public DeviceViewModel getDevice() {
        return device;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only one registered, so every other localFieldId returns false.
                return onDeviceChanged((DeviceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDeviceChanged(DeviceViewModel device, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; a notification for a single named property returns
            // false and triggers no rebind here.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Copy-and-clear under the lock, so changes made during the pass schedule another one
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DeviceNextClickListener nextClickListener = null;
        DeviceViewModel device = this.device;
        DeviceOfflineClickListener offlineClickListener = null;
        java.lang.String deviceName = null;
        java.lang.String deviceSharedFrom = null;
        boolean deviceOwner = false;
        DevicePreviousClickListener previousClickListener = null;
        DevicePlayPauseClickListener playPauseClickListener = null;
        int onlineVisibility = 0;
        int offlineVisibility = 0;
        Drawable playDrawable = null;
        Drawable onlineDrawable = null;
        java.lang.String deviceSharedCount = null;
        java.lang.String shareText = null;


        if ((dirtyFlags & 0x3L) != 0) {
                boolean deviceIsRunning;
                boolean deviceOnline;

                // With a null model all four listeners stay null, so the buttons lose their click
                // listeners, and playing, online and owner all fall back to false.
                if (device != null) {

                        // Lazy creation allocates each holder once; later passes only swap the
                        // model it points to.
                        if (nextListener == null) {
                            nextListener = new DeviceNextClickListener();
                        }

                        nextClickListener = nextListener.setDevice(device);
                        // read device.playing
                        deviceIsRunning = device.isPlaying();

                        if (offlineListener == null) {
                            offlineListener = new DeviceOfflineClickListener();
                        }

                        offlineClickListener = offlineListener.setDevice(device);
                        // read device.deviceName
                        deviceName = device.getDeviceName();
                        // read device.deviceOnline
                        deviceOnline = device.isOnline();
                        // read device.deviceOwner
                        deviceOwner = device.isOwner();

                        if (previousListener == null) {
                            previousListener = new DevicePreviousClickListener();
                        }

                        previousClickListener = previousListener.setDevice(device);

                        if (playPauseListener == null) {
                            playPauseListener = new DevicePlayPauseClickListener();
                        }

                        playPauseClickListener = playPauseListener.setDevice(device);
                }
                else {
                        deviceIsRunning = false;
                        deviceOnline = false;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(deviceIsRunning) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(deviceOnline) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Sets 0x80 for an owner and 0x40 otherwise; these bits decide below which share
                // string is fetched, so each pass calls at most one of the two share-text getters.
                if((dirtyFlags & 0x3L) != 0) {
                    if(deviceOwner) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read device.playing ? @drawable/music_play_pause : @drawable/music_play
                    playDrawable = ((deviceIsRunning) ? (DynamicUtil.getDrawableFromResource(playPauseButton, R.drawable.music_play_pause)) : (DynamicUtil.getDrawableFromResource(playPauseButton, R.drawable.music_play)));
                    // read device.deviceOnline ? View.VISIBLE : View.GONE
                    onlineVisibility = ((deviceOnline) ? (View.VISIBLE) : (View.GONE));
                    // read device.deviceOnline ? View.GONE : View.VISIBLE
                    offlineVisibility = ((deviceOnline) ? (View.GONE) : (View.VISIBLE));
                    // read device.deviceOnline ? @drawable/music_on : @drawable/music_off
                    onlineDrawable = (((deviceOnline) ? (DynamicUtil.getDrawableFromResource(deviceOnIcon, R.drawable.music_on)) : (DynamicUtil.getDrawableFromResource(deviceOnIcon, R.drawable.music_off))));


        }


                // Bit 0x80 is set only inside the 0x3 block for an owner, so outside a dirty pass
                // no share text is read.
                if ((dirtyFlags & 0x80L) != 0) {
                    if (device != null) {
                        // read device.sharedCount
                        deviceSharedCount = device.getSharedCountText();
                    }
                }
                // A null model also leads here through owner false; the null check keeps
                // deviceSharedFrom null, so the share label is cleared.
                if ((dirtyFlags & 0x40L) != 0) {
                    if (device != null) {
                        // read device.sharedFrom
                        deviceSharedFrom = device.getSharedFromText();
                    }
                }
            // Example: owner true shows getSharedCountText, owner false shows getSharedFromText.
            if((dirtyFlags & 0x3L) != 0) {
                    // read device.deviceOwner ? device.sharedCount : device.sharedFrom
                    shareText = ((deviceOwner) ? (deviceSharedCount) : (deviceSharedFrom));
            }

        // offlineButton is visible only when offline, and the other three icons only when online.
        // Exactly one of the two groups shows.
        if ((dirtyFlags & 0x3L) != 0) {

            // Listeners are attached again on every pass, so after setDevice(null) the buttons get
            // null listeners.
            this.offlineButton.setOnClickListener(offlineClickListener);
            this.offlineButton.setVisibility(offlineVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceOnIcon, onlineDrawable);
            this.nextButton.setOnClickListener(nextClickListener);
            this.nextButton.setVisibility(onlineVisibility);
            // The playback state is shown in the play-pause button's background, not its image:
            // music_play_pause while playing, music_play otherwise.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.playPauseButton, playDrawable);
            this.playPauseButton.setOnClickListener(playPauseClickListener);
            this.playPauseButton.setVisibility(onlineVisibility);
            this.previousButton.setOnClickListener(previousClickListener);
            this.previousButton.setVisibility(onlineVisibility);
            TextViewBindingAdapter.setText(this.deviceName, deviceName);
            // shareText is null when no model is set, which clears the label.
            TextViewBindingAdapter.setText(this.shareInfoText, shareText);
        }
    }

    public static ItemDeviceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/item_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceBinding(bindingComponent, view);
    }


}
