/*
 * Forwards a click on a group's toggle control to the adapter's toggle handler, passing the group
 * position and the clicked view.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.view.View;

final class GroupToggleClickListener implements View.OnClickListener {
    private final CommandGroupAdapter adapter;
    /**
     * Set once by create and never changed, so each click reports the position given at creation.
     */
    private final int groupPosition;

    private GroupToggleClickListener(CommandGroupAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    public static View.OnClickListener create(CommandGroupAdapter adapter, int groupPosition) {
        return new GroupToggleClickListener(adapter, groupPosition);
    }

    @Override
    public void onClick(View v) {
        adapter.onGroupToggleClicked(groupPosition, v);
    }
}
