/*
 * A callback for a click on a RecyclerView item, given the view and position.
 */
package cn.alrevan.smarthome.view.base;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
