/*
 * A callback for a click on a ListView row, given the view and position.
 */
package cn.alrevan.smarthome.view.base;

import android.view.View;

public interface OnListItemClickListener {
    void onItemClick(View view, int position);
}
