/*
 * Gives direct references to the four image buttons and the root of a device-setting layout,
 * without binding any data to them. The constructor maps the views and calls invalidateAll(),
 * whose 0x1 flag only executeBindings() clears. setVariable rejects every id and onFieldChange
 * reports no change, so callers work with the public button fields directly.
 */
package cn.alrevan.smarthome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alrevan.smarthome.R;

public class LayoutDeviceSettingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each button id to its slot, 1 to 4, in the bindings array; slot 0 is the root. Only the
     * root gets setTag(null), so the buttons keep their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.music_btn, 1);
        sViewsWithIds.put(R.id.bluetooth_btn, 2);
        sViewsWithIds.put(R.id.circuit_input_btn, 3);
        sViewsWithIds.put(R.id.alarm_clock_btn, 4);
    }
    // views
    public final ImageView alarmClockBtn;
    public final ImageView bluetoothBtn;
    public final ImageView circuitInputBtn;
    private final LinearLayout rootLayout;
    public final ImageView musicBtn;
    // variables
    private long mDirtyFlags = -1L;

    public LayoutDeviceSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, which is why onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.alarmClockBtn = (ImageView) bindings[4];
        this.bluetoothBtn = (ImageView) bindings[2];
        this.circuitInputBtn = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.musicBtn = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist in this binding, so every id is rejected.
        return false;
    }

    // No observed fields in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Only clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing to 0 makes hasPendingBindings() return false until invalidateAll() sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    public static LayoutDeviceSettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag is accepted. Any other tag, or none, throws.
        if (!"layout/layout_device_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDeviceSettingBinding(bindingComponent, view);
    }
}
