/*
 * Binds a MusicItemViewModel to a song row. Two text views get the song's title and artist, and
 * the song's selected ObservableBoolean picks one text color for both. The song is observed as
 * field 0 (dirty bit 0x1) and its selected field as field 1 (bit 0x2), while invalidateAll() sets
 * 0x4. executeBindings() re-reads the strings only on 0x5, but re-reads selected and recolors on
 * any of the three bits. Each such pass re-registers field 1, so the observed ObservableBoolean
 * follows whichever song is current.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.MusicItemViewModel;
import cn.alrevan.smarthome.view.kit.imgview.CircleImageView;

public class ItemSongBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 and 4 hold the two image views that have no bound expression, so the constructor
        // leaves their tags unchanged.
        sViewsWithIds.put(R.id.iv_music, 3);
        sViewsWithIds.put(R.id.tips_img, 4);
    }
    // views
    public final TextView titleText;
    public final CircleImageView ivMusic;
    private final LinearLayout rootLayout;
    public final TextView artistText;
    public final ImageView tipsImg;
    // variables
    private MusicItemViewModel mItem;
    /**
     * All bits are set until the constructor's invalidateAll() narrows the flags to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSongBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 2, matching the two localFieldIds handled in onFieldChange(int, Object, int): 0 for the song
        // and 1 for selected.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.ivMusic = (CircleImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artistText = (TextView) bindings[1];
        this.artistText.setTag(null);
        this.tipsImg = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 text mask and the 0x7 color mask, so the first pass
            // writes the texts and the colors.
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

    public void setSong(MusicItemViewModel Song) {
        // Slot 0 is the localFieldId routed to onChangeSong. The song's selected field takes slot
        // 1 later, in executeBindings().
        updateRegistration(0, Song);
        this.mItem = Song;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public MusicItemViewModel getSong() {
        return mItem;
    }

    // Called when an observed field changes.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSong((MusicItemViewModel) object, fieldId);
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 of the song sets bit 0x1, and that bit makes executeBindings() re-read the
     * title, artist and selected state. Other ids return false.
     */
    private boolean onChangeSong(MusicItemViewModel Song, int fieldId) {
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

    /**
     * Handles the ObservableBoolean registered in slot 1. Bit 0x2 alone recolors the texts without
     * re-reading the strings, since 0x2 & 0x5 is 0.
     */
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String songTitle = null;
        boolean songSelected = false;
        java.lang.String songArtist = null;
        ObservableBoolean Selected = null;
        int titleTextColor = 0;
        int artistTextColor = 0;
        MusicItemViewModel Song = mItem;
        if ((dirtyFlags & 0x7L) != 0) {

                // 0x5 covers a song change (0x1) and invalidateAll (0x4). A change to selected
                // alone (0x2) skips these reads and the text writes below.
                if ((dirtyFlags & 0x5L) != 0 && Song != null) {
                    // read Song.title
                    songTitle = Song.getTitle();
                    // read Song.artist
                    songArtist = Song.getArtist();
                }


                // With no song, Selected stays null, slot 1 is registered with null and
                // songSelected stays false, so both texts get colorSecondaryText.
                if (Song != null) {
                    // read Song.selected
                    Selected = Song.selected;
                }
                // Index 1 is the localFieldId that onFieldChange(int, Object, int) routes to onChangeSelected.
                // It gets the current song's field on every pass, null included. A null song or
                // null field leaves songSelected false.
                updateRegistration(1, Selected);


                if (Selected != null) {
                    // read Song.selected.get()
                    songSelected = Selected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(songSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }





                // read Song.selected ? @color/colorTextSelected : @color/colorSecondaryText
                titleTextColor = songSelected ? android.databinding.DynamicUtil.getColorFromResource(titleText, R.color.colorTextSelected) : android.databinding.DynamicUtil.getColorFromResource(titleText, R.color.colorSecondaryText);
                // read Song.selected ? @color/colorTextSelected : @color/colorSecondaryText
                artistTextColor = songSelected ? android.databinding.DynamicUtil.getColorFromResource(artistText, R.color.colorTextSelected) : android.databinding.DynamicUtil.getColorFromResource(artistText, R.color.colorSecondaryText);
        }
        // Example: toggling selected sets only 0x2, so 0x2 & 0x5 = 0 and the texts keep their
        // current values while the colors below still change.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, songArtist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, songTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.titleText.setTextColor(titleTextColor);
            this.artistText.setTextColor(artistTextColor);
        }
    }
    public static ItemSongBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag is accepted. Anything else, including an
        // untagged view, throws.
        if (!"layout/item_song_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSongBinding(bindingComponent, view);
    }
}
