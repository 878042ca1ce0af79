/*
 * Maps a toolbar layout, rooted in an AppBarLayout, into fields by slot index: the toolbar, a
 * title and submit text view, and head and footer views. Nothing is bound and no field is
 * observed, so after the constructor invalidates, each pass only clears the dirty bits. Callers
 * reach the views through the public fields.
 */
package cn.alrevan.smarthome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.alrevan.smarthome.R;

public class TabToolbarBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout has no include, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 hold views reached only by resource id; slot 0 is the app bar root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_head, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.toolbar_footer, 4);
        sViewsWithIds.put(R.id.submit_btn, 5);
    }
    // views
    private final AppBarLayout appBar;
    public final TextView submitBtn;
    public final TextView title;
    public final Toolbar toolbar;
    public final View toolbarFooter;
    public final View toolbarHead;

    public TabToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange reporting no change for any id.
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5; each cast below relies on the index set in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The root is held privately, and its tag is cleared once the view is mapped.
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.submitBtn = (TextView) bindings[5];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarFooter = (View) bindings[4];
        this.toolbarHead = (View) bindings[2];
        // Associates this binding with the root view before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x1 and requests a rebind, so hasPendingBindings() reports true
     * until the next pass clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until the next pass in executeBindings() clears the flags.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws unless the root's tag equals this exact string; a null tag throws as well.
     */
    public static TabToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/tab_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabToolbarBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
