/*
 * An abstract RecyclerView adapter base class that keeps the context and an inflater built from
 * it, and starts with placeholder click and long-click listeners so that subclasses can call them
 * before real ones are set.
 */
package cn.alrevan.smarthome.view.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

public abstract class BaseRecyclerAdapter <VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Only the click listener has a public setter; subclasses can replace this long-click default,
     * which returns false, only by assigning the field.
     */
    protected OnRecyclerItemLongClickListener longClickListener = new EmptyRecyclerItemLongClickListener(this);
    protected OnRecyclerItemClickListener clickListener = new EmptyRecyclerItemClickListener(this);

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
