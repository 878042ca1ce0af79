/*
 * Binds the user-settings layout, which holds a username text, a log-out frame, an exit text and
 * an included tab_toolbar layout with its own TabToolbarBinding. The constructor maps views and
 * the child binding into five slots. Two dirty bits are used: bit value 2 for a full invalidate
 * and bit value 1 for a change in the toolbar child, reported through onFieldChange.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the child after handling
 * this binding's own flags, so parent and child rebind together.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class ActivityUserSettingBinding extends ViewDataBinding {

    /**
     * Built in the static block below, since this layout includes another one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView exitBtn;
    public final FrameLayout layoutLogOut;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * A child binding for the included toolbar, not a plain view.
     */
    public final TabToolbarBinding tabToolbar;
    public final TextView username;

    static {
        // the root view includes the tab_toolbar layout as binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"tab_toolbar"}, new int[]{1}, new int[]{R.layout.tab_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slot 1 is taken by the included toolbar.
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.layout_log_out, 3);
        sViewsWithIds.put(R.id.exit_btn, 4);
    }

    public ActivityUserSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of tracked local fields; local field 0 is the toolbar binding, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Five slots: 0 root, 1 tabToolbar, 2 username, 3 layoutLogOut, 4 exitBtn.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.exitBtn = (TextView) bindings[4];
        this.layoutLogOut = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabToolbar = (TabToolbarBinding) bindings[1];
        this.username = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit value 2 only, leaving bit value 1 for toolbar changes from
            // onChangeTabToolbar.
            this.mDirtyFlags = 2;
        }
        // Forwards the invalidate so the child is also marked pending before the parent requests a
        // rebind.
        this.tabToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Own flags are checked first under the lock; the child is asked only when they are
            // zero.
            if (this.mDirtyFlags != 0) {
                z = true;
                return z;
            }
        }
        // The child counts too, so a pending toolbar change alone makes this return true.
        if (this.tabToolbar.hasPendingBindings()) {
            z = true;
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean tabToolbar$ = false;
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar child; any other id returns false.
                return onChangeTabToolbar((TabToolbarBinding) object, fieldId);
            default:
                return tabToolbar$;
        }
    }

    private boolean onChangeTabToolbar(TabToolbarBinding tabToolbar, int fieldId) {
        boolean z = true;
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; returning true tells the base class to
            // schedule a rebind.
            case 0:
                synchronized (this) {
                    // ORs in bit value 1, so a pending full invalidate (value 2) survives and the
                    // flags become 3.
                    this.mDirtyFlags |= 1;
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs after the flags are cleared, so any toolbar change is applied in the same pass as
        // the parent's rebind.
        this.tabToolbar.executePendingBindings();
    }

    public static ActivityUserSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout, or slot 1 would not hold the toolbar child.
        if ("layout/activity_user_setting_0".equals(view.getTag())) {
            return new ActivityUserSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
