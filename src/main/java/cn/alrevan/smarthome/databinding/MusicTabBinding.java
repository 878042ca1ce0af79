/*
 * Data-binding class for the ac_music_tab layout: it binds an AllPickViewModel to a checkbox and
 * drives an included tab_toolbar binding. The checkbox shows viewModel.allPicked and gets a click
 * listener aimed at the view model. Dirty bits are 0x1 allPicked changed, 0x2 toolbar changed, 0x4
 * view model replaced and 0x8 full invalidate. executeBindings consumes the bits under the lock,
 * updates the checkbox as they require, and always runs the toolbar's pending bindings last.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.alrevan.smarthome.music.control.AllPickViewModel;

public class MusicTabBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray sViewsWithIds;
  
  static  {
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // The include named tab_toolbar fills bindings slot 2 with a binding for R.layout.tab_toolbar,
    // which the constructor casts to TabToolbarBinding.
    includedLayouts.setIncludes(0, new String[] {"tab_toolbar"}, new int[] {2}, new int[] {cn.alrevan.smarthome.R.layout.tab_toolbar});
    sViewsWithIds = new SparseIntArray();
    // tab_name has no expression and just gets slot 3.
    sViewsWithIds.put(cn.alrevan.smarthome.R.id.tab_name, 3);
  }
  
  private AllPickViewModel viewModel;
  
  /**
   * Created on the first pass that has a view model, then reused and only retargeted.
   */
  private AllPickClickListener handler;
  
  /**
   * -1 marks every bit dirty until the constructor's call to invalidateAll() narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  private final CheckBox checkBox;
  
  public final EditText tabName;
  
  public final TabToolbarBinding toolbar;
  
  public MusicTabBinding(DataBindingComponent bindingComponent, View root) {
    // Two observed slots, matching the switch in onFieldChange(): 0 is allPicked and 1 is the toolbar.
    super(bindingComponent,root, 2);
    final Object[] bindings = mapBindings(bindingComponent,root, 4, includedLayouts, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.checkBox = (CheckBox) bindings[1];
    this.checkBox.setTag(null);
    this.tabName = (EditText) bindings[3];
    this.toolbar = (TabToolbarBinding) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The included toolbar is invalidated too, so one full refresh covers both layouts.
    toolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending toolbar work also counts, because executeBindings() is what runs the toolbar's
    // bindings.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  
  public void setViewModel(AllPickViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Sets only the viewModel bit; executeBindings() rebuilds the listener and checkbox state from it.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 from either observed object sets a dirty bit; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeToolbar((TabToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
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
  private boolean onChangeToolbar(TabToolbarBinding toolbar, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelAllPickedGet = false;
    AllPickClickListener viewModelActionCheck = null;
    AllPickViewModel viewModel = this.viewModel;

    // 0xd is 0x8 | 0x4 | 0x1. Worked case: after setViewModel the flags are 0x4, and 0x4 & 0xd =
    // 4, so the checked state is reread; a toolbar-only change, 0x2, gives 0 and skips it.
    if ((dirtyFlags & 0xdL) != 0) {

        // The listener depends only on the view model, so it is rebuilt for 0x4 or 0x8 (mask 0xc)
        // but not for an allPicked change.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            if (handler == null) {
                handler = new AllPickClickListener();
            }
            viewModelActionCheck = handler.setTarget(viewModel);
        }
        // read viewModel.allPicked
        ObservableBoolean viewModelAllPicked = null;
        if (viewModel != null) {
            viewModelAllPicked = viewModel.allPicked;
        }
        // Registered again on each pass so observation follows the current view model's allPicked;
        // with no view model nothing is observed.
        updateRegistration(0, viewModelAllPicked);

        if (viewModelAllPicked != null) {
            // read viewModel.allPicked.get()
            viewModelAllPickedGet = viewModelAllPicked.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // With no view model the default false is written, so the box shows unchecked.
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAllPickedGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // With no view model the listener local stays null, which removes any earlier click
        // handler.
        this.checkBox.setOnClickListener(viewModelActionCheck);
    }
    // Runs on every pass, so toolbar changes reach its views even when nothing here is redrawn.
    toolbar.executePendingBindings();
  }
  public static MusicTabBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/ac_music_tab_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MusicTabBinding(bindingComponent,view);
  }
}
