/*
 * Data-binding class for the item_album layout that writes an AlbumItemViewModel's album name into
 * the title view. Setting the album, or a change the model reports, sets a dirty bit and requests
 * a rebind. executeBindings then copies and clears the bits under the lock and updates the title.
 * Bit 0x1 stands for the album variable and 0x2 for a full invalidate.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.music.control.AlbumItemViewModel;
import cn.alrevan.smarthome.view.kit.imgview.CircleImageView;

public class ItemAlbumBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray sViewsWithIds;
  
  static  {
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    // Views with no binding expression get fixed slots in the bindings array: 2 for the cover
    // image and 3 for the tips image.
    sViewsWithIds.put(cn.alrevan.smarthome.R.id.iv_music, 2);
    sViewsWithIds.put(cn.alrevan.smarthome.R.id.tips_img, 3);
  }
  
  private AlbumItemViewModel album;
  
  /**
   * All bits are set at first; the constructor's invalidateAll() replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;
  
  public final CircleImageView cover;
  
  private final LinearLayout root;
  
  public final TextView title;
  
  public final ImageView tips;
  
  public ItemAlbumBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent,root, 1);
    // Collects the layout's four views; slot 0 is the root and slot 1 the title, whose tags are
    // cleared below.
    final Object[] bindings = mapBindings(bindingComponent,root, 4, includedLayouts, sViewsWithIds);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.cover = (CircleImageView) bindings[2];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.tips = (ImageView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 alone still passes the 0x3 test in executeBindings(), so
        // the title is rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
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
  
  public void setAlbum(AlbumItemViewModel album) {
    // Observes the model in slot 0 so its changes arrive through onFieldChange(); a new album
    // replaces the old registration.
    updateRegistration(0, album);
    this.album = album;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public AlbumItemViewModel getAlbum() {
    return album;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAlbum((AlbumItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAlbum(AlbumItemViewModel album, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the album dirty; any other id returns false and leaves the bits
      // unchanged.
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String albumAlbumName = null;
    AlbumItemViewModel album = this.album;

    // Either bit triggers a reread; with a null album the name stays null and the title is set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (album != null) {
            // read album.albumName
            albumAlbumName = album.getAlbumName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, albumAlbumName);
    }
  }
  public static ItemAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's generated tag; any other view throws a RuntimeException.
    if (!"layout/item_album_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemAlbumBinding(bindingComponent,view);
  }
}
