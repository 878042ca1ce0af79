/*
 * Wraps a child row of an editable device list: the root layout plus two text views looked up by
 * id, textChild into slot 1 and tv_child_set into slot 2. It declares no variables and observes no
 * fields, so setVariable accepts no id, onFieldChange ignores every change, and the binding pass
 * only resets the dirty bits. Callers set the two text views directly through the public fields.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class ItemEditDeviceChildsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView textChild;
    public final TextView setChildText;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textChild, 1);
        viewsWithIds.put(R.id.tv_child_set, 2);
    }

    public ItemEditDeviceChildsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: nothing in this row is watched for changes.
        super(bindingComponent, root, 0);
        // Three entries: root 0, textChild 1, tv_child_set 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textChild = (TextView) bindings[1];
        this.setChildText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the binding pending until executeBindings runs; no view is written by that
            // pass.
            dirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemEditDeviceChildsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched root tag throws a RuntimeException that reports the tag it found.
        if (!"layout/item_edit_device_childs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditDeviceChildsBinding(bindingComponent, view);
    }

}
