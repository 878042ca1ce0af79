/*
 * Binds the scene-device layout: icon and name rows, an editable name text, an add-device frame
 * and a RecyclerView of devices. These sit inside an inner LinearLayout under a CoordinatorLayout
 * root. The constructor maps all views into a seven-slot array. Five of them come from the static
 * id table, while slots 0 and 1 hold the root and the inner layout. With no variables or watched
 * fields, rebinding only clears the dirty flag.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class ActivitySceneDeviceInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Private like the root; it has no entry in the id table yet still gets a slot.
     */
    private final LinearLayout innerLayout;
    public final LinearLayout layoutSceneIcon;
    public final LinearLayout layoutSceneName;
    public final FrameLayout layoutSenceAddDevice;
    public final RecyclerView listSceneNewdevice;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    public final TextView tvEditSceneName;

    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the inner layout, which
        // is not found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_scene_icon, 2);
        sViewsWithIds.put(R.id.layout_scene_name, 3);
        sViewsWithIds.put(R.id.tv_edit_scene_name, 4);
        sViewsWithIds.put(R.id.layout_sence_add_device, 5);
        sViewsWithIds.put(R.id.list_scene_newdevice, 6);
    }

    public ActivitySceneDeviceInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 7 covers the root, the inner layout and five ids; R.id.list_scene_newdevice
        // maps to 6, so bindings[6] becomes listSceneNewdevice.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutSceneIcon = (LinearLayout) bindings[2];
        this.layoutSceneName = (LinearLayout) bindings[3];
        this.layoutSenceAddDevice = (FrameLayout) bindings[5];
        // Exposed so callers can attach an adapter and layout manager to the device list.
        this.listSceneNewdevice = (RecyclerView) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared, so bind on this view again throws.
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        // The inner layout's tag is cleared the same way after mapping.
        this.innerLayout.setTag(null);
        this.tvEditSceneName = (TextView) bindings[4];
        setRootTag(root);
        // Runs after every field is set; replaces the -1 above with 1 and requests a rebind.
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
            // Non-zero from construction until executeBindings clears it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivitySceneDeviceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not tagged with this layout's name, which would break the slot casts.
        if ("layout/activity_scene_device_info_0".equals(view.getTag())) {
            return new ActivitySceneDeviceInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
