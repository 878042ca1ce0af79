/*
 * Applies one default setup to a RecyclerView: no over-scroll effect, a vertical linear layout and
 * a divider between rows. It returns the same view, so the call can be chained.
 */
package cn.alrevan.smarthome.logging;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.alrevan.smarthome.view.kit.decoration.DividerItemDecoration;

/**
 * rv工具类
 */

public class RecyclerViewUtils {

    /**
     * setup rv
     */
    @NonNull
    public static RecyclerView setupRecyclerView(RecyclerView recyclerView, Context context) {
        //OVER_SCROLL_NEVER:，OVER_SCROLL_IF_CONTENT_SCROLLS,OVER_SCROLL_ALWAYS
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // VERTICAL matches the default orientation of the LinearLayoutManager set just above.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        return recyclerView;
    }

}
