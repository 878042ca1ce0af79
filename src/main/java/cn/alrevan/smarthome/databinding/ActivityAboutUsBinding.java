/*
 * Wraps an inflated layout tagged layout/activity_about_us_0 by finding its root LinearLayout and
 * three TextViews once and exposing the text views as final fields. The static id table tells
 * mapBindings which array slot each view goes in, and the constructor casts those slots into
 * fields. There are no variables or observed objects. The only state is the dirty-flag word:
 * invalidateAll sets it, and executeBindings clears it without touching any view. Callers come in
 * through bind(), which rejects a view whose tag names some other layout.
 */
package cn.alrevan.smarthome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class ActivityAboutUsBinding extends ViewDataBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    
    // views
    public final  TextView aboutHopeText;
    public final  TextView businessCooperateText;
    private final  LinearLayout rootLayout;
    public final  TextView productInfoText;
    
    /**
     * Every bit stays set until the constructor's invalidateAll assigns 0x1, so hasPendingBindings() reports
     * pending work until the first executeBindings() clears it.
     */
    private  long mDirtyFlags = -1L;
    
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 holds the root,
        // so these views take slots 1 to 3.
        sViewsWithIds.put(R.id.product_info, 1);
        sViewsWithIds.put(R.id.about_hope, 2);
        sViewsWithIds.put(R.id.business_cooperate, 3);
    };
    
    public ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 sizes the array: the root plus three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.aboutHopeText = (TextView) bindings[2];
        this.businessCooperateText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag that placed the root in slot 0; setRootTag below then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.productInfoText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
     * Returns false for every id because this binding holds no variables.
     */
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
        // With no bound expressions, a pass only takes and clears the flags under the lock, which
        // makes hasPendingBindings() false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Binds an inflated root view; its tag must name this layout.
     */
    public static ActivityAboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails equals, so an untagged view throws here too.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutUsBinding(bindingComponent, view);
    }
}
