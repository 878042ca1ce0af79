/*
 * A placeholder long-click listener used as the default in BaseRecyclerAdapter; it does nothing
 * and always returns false.
 */
package cn.alrevan.smarthome.view.base;

import android.view.View;

class EmptyRecyclerItemLongClickListener implements OnRecyclerItemLongClickListener {
    final BaseRecyclerAdapter adapter;

    EmptyRecyclerItemLongClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        return false;
    }
}
