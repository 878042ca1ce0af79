/*
 * Adapts an AllPickViewModel to View.OnClickListener and passes the clicked view straight through.
 */
package cn.alrevan.smarthome.databinding;

import cn.alrevan.smarthome.music.control.AllPickViewModel;

/**
 * Forwards clicks to onAllPickClick. setTarget returns null for a null target, so no listener is
 * attached.
 */
public class AllPickClickListener implements android.view.View.OnClickListener{
    private AllPickViewModel mTarget;

    public AllPickClickListener setTarget(AllPickViewModel value) {
        this.mTarget = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        // If clicked while mTarget is null, this throws NullPointerException.
        this.mTarget.onAllPickClick(view);
    }
}
