/*
 * Binds the main screen layout: a toolbar with head and footer views, a logo image and title, a
 * bottom navigation bar from the ashokvarma library, and a frame used as a fragment container. The
 * constructor maps the seven id'd views plus the root into an eight-slot array through mapBindings
 * and the static table. Each slot is cast to its public field. With no variables or watched
 * fields, the dirty flag is raised by invalidateAll and cleared by executeBindings, and no view is
 * updated.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The third-party navigation bar is exposed like any other view so callers can set it up
     * directly.
     */
    public final BottomNavigationBar bottomNavigationBar;
    public final ImageView imgLogoMain;
    /**
     * Exposed so callers can place fragments into this frame by reference.
     */
    public final FrameLayout layoutMainFragmentContainer;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final TextView title;
    public final Toolbar toolbar;
    public final View toolbarFooter;
    public final View toolbarHead;

    static {
        // Ids take slots 1 to 7 in the order listed, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_head, 2);
        sViewsWithIds.put(R.id.img_logo_main, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.toolbar_footer, 5);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 6);
        sViewsWithIds.put(R.id.layout_main_fragment_container, 7);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 8 is the root plus seven ids; R.id.layout_main_fragment_container maps to 7, so
        // bindings[7] becomes layoutMainFragmentContainer.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomNavigationBar = (BottomNavigationBar) bindings[6];
        this.imgLogoMain = (ImageView) bindings[3];
        this.layoutMainFragmentContainer = (FrameLayout) bindings[7];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the root's tag means bind on this same view afterwards fails the tag check.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        // Head and footer are cast to plain View, so only View methods are reachable on them
        // without another cast.
        this.toolbarFooter = (View) bindings[5];
        this.toolbarHead = (View) bindings[2];
        setRootTag(root);
        // Overwrites the -1 above with 1 and schedules the first rebind once all fields are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is turned away.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout would break the casts above, so it is rejected here.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
