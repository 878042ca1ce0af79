/*
 * Binds one song row. Its title and subtitle text come from a MusicItemViewModel, and both text
 * colours switch with the model's observable selected flag. setSong registers the model as local
 * field 0, and executeBindings registers its selected field as local field 1, so changes to either
 * come back through onFieldChange as dirty bits. executeBindings then recomputes only what those
 * bits cover: the text when the song itself changed, and the colours on any change. The music icon
 * and tips image are only looked up by id and are never bound.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.MusicItemViewModel;
import cn.alrevan.smarthome.view.kit.imgview.CircleImageView;

public class ItemSongM5Binding extends ViewDataBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    
    // views
    public final  TextView subtitleText;
    public final  CircleImageView musicIcon;
    private final  LinearLayout rootLayout;
    public final  TextView titleText;
    public final  ImageView tipsImage;
    // variables
    private  MusicItemViewModel mSong;
    
    /**
     * Bits: 0x1 when the song is set or changed, 0x2 when the selected flag changes, 0x4 from
     * invalidateAll. The masks below use 0x5 for the text and 0x7 for the colours.
     */
    private  long mDirtyFlags = -1L;
    
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from ids. Slots 1 and 2 are the tagged text views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_music, 3);
        sViewsWithIds.put(R.id.tips_img, 4);
    };
    
    public ItemSongM5Binding(DataBindingComponent bindingComponent, View root) {
        // 2 reserves two observed local fields: 0 for the song and 1 for its selected field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.musicIcon = (CircleImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.tipsImage = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Returns false for every id, so the song can only be supplied through setSong.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    
    public void setSong(MusicItemViewModel Song) {
        // Registers the new song as local field 0 so its later notices reach onChangeSong. The
        // field is stored before the flag is raised, so the next pass reads this song.
        updateRegistration(0, Song);
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public MusicItemViewModel getSong() {
        return mSong;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSong((MusicItemViewModel) object, fieldId);
            case 1 :
                return onChangeSongSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSong(MusicItemViewModel Song, int fieldId) {
        // Only field id 0 marks the song dirty; other ids return false and cause no rebind.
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
    private boolean onChangeSongSelected(ObservableBoolean SongSelected, int fieldId) {
        // A change to selected sets only 0x2, which reaches the colours but not the text.
        switch (fieldId) {
            case 0: 
                {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTextColor = 0;
        java.lang.String songSubtitle = null;
        int subtitleTextColor = 0;
        java.lang.String songTitle = null;
        boolean songSelectedGet = false;
        cn.alrevan.smarthome.music.control.MusicItemViewModel song = mSong;
        android.databinding.ObservableBoolean songSelected = null;

        // Example: a selected toggle alone leaves dirtyFlags at 0x2. That passes 0x7 but not 0x5,
        // so the colours update while the text stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null song both strings stay null and are written as null below.
                if (song != null) {
                    // read song title
                    songTitle = song.getTitle();
                    // read song artist
                    songSubtitle = song.getArtist();
                }
            }
            if (song != null) {
                // read song.selected
                songSelected = song.selected;
            }
            // This runs on every pass in this branch, so after setSong the observer follows the
            // new song's selected field. A null song passes null.
            updateRegistration(1, songSelected);

            if (songSelected != null) {
                // read song.selected.get()
                songSelectedGet = songSelected.get();
            }
            // These extra bits lie outside the 0x5 and 0x7 masks tested later, so they don't
            // change which views are written.
            if((dirtyFlags & 0x7L) != 0) {
                if(songSelectedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // selected ? @color/m5_text_color_selected : @color/white
                titleTextColor = songSelectedGet ? android.databinding.DynamicUtil.getColorFromResource(titleText, R.color.m5_text_color_selected) : android.databinding.DynamicUtil.getColorFromResource(titleText, R.color.white);
                // selected ? @color/m5_text_color_selected : @color/m5_text_color
                subtitleTextColor = songSelectedGet ? android.databinding.DynamicUtil.getColorFromResource(subtitleText, R.color.m5_text_color_selected) : android.databinding.DynamicUtil.getColorFromResource(subtitleText, R.color.m5_text_color);
        }
        // The text is written only when bit 0x1 or 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, songSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(titleText, songTitle);
        }
        // The colours are written on any dirty bit. A null song or a null selected field leaves
        // songSelectedGet false, which gives the white title and the m5_text_color subtitle.
        if ((dirtyFlags & 0x7L) != 0) {
            this.subtitleText.setTextColor(subtitleTextColor);
            this.titleText.setTextColor(titleTextColor);
        }
    }

    /**
     * Binds an inflated root view; its tag must name this layout.
     */
    public static ItemSongM5Binding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is cast.
        if (!"layout/item_song_m5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSongM5Binding(bindingComponent, view);
    }
}
