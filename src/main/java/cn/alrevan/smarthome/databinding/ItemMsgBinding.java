package cn.alrevan.smarthome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevan.smarthome.setting.message.ShareMessageViewModel;

public class ItemMsgBinding extends ViewDataBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    
    // views
    private final  TextView timeText;
    private final  LinearLayout rootLayout;
    private final  TextView titleText;
    // variables
    private  ShareMessageViewModel mMessage;
    
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, which still
     * lies inside the 0x3 mask that executeBindings() tests, so the first pass binds both text views.
     */
    private  long mDirtyFlags = -1L;
    
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    };
    
    public ItemMsgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Marks every binding dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because 0x2 alone already passes every mask in executeBindings().
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    
    public void setMessage(ShareMessageViewModel Message) {
        updateRegistration(0, Message);
        // The field is written before the flag is set under the lock, so a pass that consumes bit
        // 0x1 also sees the new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public ShareMessageViewModel getMessage() {
        return mMessage;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((ShareMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(ShareMessageViewModel Message, int fieldId) {
        // Only fieldId 0 marks the message dirty; any other id returns false and leaves the flags
        // unchanged.
        switch (fieldId) {
            case 0: 
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a change made during the pass sets its
        // bit again and is handled on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageShareDate = null;
        cn.alrevan.smarthome.setting.message.ShareMessageViewModel message = mMessage;
        java.lang.String messageMessageText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null message leaves both strings null, and they are still applied to the views
            // below.
            if (message != null) {
                // read message.shareDate
                messageShareDate = message.getShareDate();
                // read message.messageText
                messageMessageText = message.getMessageText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageMessageText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageShareDate);
        }
    }

    /**
     * Binds an inflated root view; its tag must name this layout.
     */
    public static ItemMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBinding(bindingComponent, view);
    }
}
