/*
 * Binds a layout that pairs a TabLayout with a ViewPager inside a LinearLayout root. The
 * constructor maps both views by id into slots 1 and 2 and the root into slot 0 through one
 * mapBindings pass. With no variables or watched fields, the binding only tracks whether a rebind
 * is pending through one dirty bit.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrevan.smarthome.R;

public class BaseViewpageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Private; only the tab strip and pager are exposed.
     */
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    private long mDirtyFlags;
    public final ViewPager viewPager;

    static {
        // Slot 0 is the root, so the tab layout takes 1 and the pager 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public BaseViewpageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 3 is the root plus two ids, matching the highest slot 2 plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on this view throw.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // Placed after the field assignments; turns the -1 above into 1 and requests a rebind.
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
            // Non-zero until executeBindings resets the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so false is returned for every id.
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

    public static BaseViewpageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout is rejected, so the TabLayout and ViewPager casts stay
        // valid.
        if ("layout/base_viewpage_fragment_0".equals(view.getTag())) {
            return new BaseViewpageFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
