/*
 * Binds the home fragment layout, which holds a SimpleTabLayout from this app's view kit inside a
 * RelativeLayout root. mapBindings fills two slots, the root and the tab view, using a one-entry
 * id table. The single dirty bit is set by invalidateAll and cleared by executeBindings. No
 * variables or watched fields exist.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.kit.tab.SimpleTabLayout;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    /**
     * The app's own tab view, exposed so the fragment can set it up.
     */
    public final SimpleTabLayout tabMain;

    static {
        // Only one id is looked up; it takes slot 1 after the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_main, 1);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 2 covers the root and the tab view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag is cleared from the root, so bind on the same view afterwards throws.
        this.rootLayout.setTag(null);
        this.tabMain = (SimpleTabLayout) bindings[1];
        setRootTag(root);
        // Replaces the -1 above with 1 once both fields are set.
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
        // No variables are declared, so every id returns false.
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

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name yields a binding.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
