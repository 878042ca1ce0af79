/*
 * A callback for a long press on a ListView row; returns a boolean.
 */
package cn.alrevan.smarthome.view.base;

import android.view.View;

public interface OnListItemLongClickListener {
    boolean onLongItemClick(View view, int position);
}
