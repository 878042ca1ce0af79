/*
 * A placeholder click listener used as the default in BaseRecyclerAdapter; it ignores every click.
 */
package cn.alrevan.smarthome.view.base;

import android.view.View;

class EmptyRecyclerItemClickListener implements OnRecyclerItemClickListener {
    final BaseRecyclerAdapter adapter;

    EmptyRecyclerItemClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int position) {
    }
}
