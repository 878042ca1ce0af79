/*
 * A ListView adapter base class that holds a list of Entity items and may add one extra footer row
 * whose look depends on an integer load state. getCount reads the state and the footer flag to
 * decide whether that extra row exists. getView then gives the last row to the footer and hands
 * every other row to getItemView, which subclasses override. The inflated footer is kept in
 * footerView, so showFooterMessage and showFooterLoading only work after getView has built it.
 */
package cn.alrevan.smarthome.view.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.smartlib.bean.base.Entity;
import cn.alrevan.smarthome.logging.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T extends Entity> extends BaseAdapter {

    protected OnListItemClickListener itemClickListener;  //点击事件
    protected OnListItemLongClickListener longItemClickListener; //长按事件
    private LayoutInflater inflater; //布局加载器
    private LinearLayout footerView;//脚布局
    private boolean footerEnabled = true;
    /**
     * Starts at 4, which getCount treats as "data rows only, no footer"; values 0, 1, 2 and 5 add
     * the footer row, and 3 forces exactly one row.
     */
    protected int state = 4;//加载状态
    /**
     * Held by reference: setItems stores the caller's list, so later changes to that list show up
     * in the adapter.
     */
    protected List<T> items = new ArrayList();//数据源
    protected int loadingText;
    protected int loadingNoMoreText;
    protected int noDataText;
    protected Context context; //上下文

    public BaseListAdapter() {
        super();
        this.loadingText = R.string.loading;
        this.loadingNoMoreText = R.string.loading_no_more;
        this.noDataText = R.string.error_view_no_data;
    }

    @Override
    public Object getItem(int position) {
        return this.getItemAt(position);
    }

    /**
     * Creates the inflater once from the first context it is given, but replaces the stored
     * context on every call.
     */
    protected LayoutInflater obtainInflater(Context context) {
        if(this.inflater == null) {
            this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        this.context = context;
        return this.inflater;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Example: with 10 items and the footer enabled, states 0, 1, 2 and 5 give 11 rows (position
     * 10 is the footer), state 4 gives 10 rows, and state 3 gives 1 row whatever the data.
     */
    @Override
    public int getCount() {
        int count;
        switch(this.getState()) {
            case 0:
                count = this.getTotalCount();
                break;
            case 1:
                count = this.getTotalCount();
                break;
            case 2:
                count = this.getTotalCount();
                break;
            case 3:
                count = 1;
                break;
            case 4:
                count = this.getDataSize();
                break;
            case 5:
                count = this.getTotalCount();
                break;
            default:
                count = this.getDataSize();
        }

        return count;
    }

    /**
     * Adds the footer row only when isFooterEnabled is true, so a disabled footer makes the footer
     * states count like state 4.
     */
    public int getTotalCount() {
        return this.isFooterEnabled()?this.getDataSize() + 1:this.getDataSize();
    }

    public int getDataSize() {
        return this.items.size();
    }

    /**
     * Returns null instead of throwing when position is at or past the end; with 10 items, asking
     * for the footer position 10 yields null.
     */
    public T getItemAt(int position) {
        return this.items.size() > position?this.items.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        if(items == null) {
            items = new ArrayList();
        }

        return this.items;
    }

    /**
     * Null or empty input is ignored, but observers are notified either way.
     */
    public void addItems(List<T> items) {
        if((this.items != null) && (items != null) && (!items.isEmpty()))
            this.items.addAll(items);

        this.notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    protected boolean hasFooterBackground() {
        return true;
    }


    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A negative position is clamped to 0 before it is passed to getItemView.
        int itemPosition = position;

        if(itemPosition < 0) {
            itemPosition = 0;
        }

        // The footer takes the last row only when it is enabled and the state is 0, 1, 2 or 5; in
        // state 3 the single row goes to getItemView at position 0.
        if(position == this.getCount() - 1 && this.isFooterEnabled() && (this.getState() == 1 || this.getState() == 2 || this.state == 0 || this.getState() == 5)) {
            // A new footer is inflated on every call with no convertView reuse, and it replaces
            // footerView, so later showFooterMessage calls reach the newest footer.
            this.footerView = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_footer, null);
            // Subclasses return false from hasFooterBackground to drop the footer layout's
            // background.
            if(!this.hasFooterBackground()) {
                this.footerView.setBackgroundDrawable(null);
            }

            ProgressBar progressView = (ProgressBar)this.footerView.findViewById(R.id.progressbar);
            TextView loadingTextView = (TextView)this.footerView.findViewById(R.id.text);
            switch(this.getState()) {
                case 0:
                    progressView.setVisibility(View.GONE);
                    this.footerView.setVisibility(View.VISIBLE);
                    loadingTextView.setText(this.noDataText);
                    break;
                case 1:
                    this.showFooterLoading();
                    break;
                case 2:
                    this.footerView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    loadingTextView.setVisibility(View.VISIBLE);
                    loadingTextView.setText(this.loadingNoMoreText);
                    break;
                case 5:
                    this.footerView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    loadingTextView.setVisibility(View.VISIBLE);
                    // Picks between the two built-in texts by network availability: the load-error
                    // text when a network is reported, otherwise the no-network text.
                    if(ScreenUtils.isNetworkAvailable()) {
                        loadingTextView.setText("加载出错了");
                    } else {
                        loadingTextView.setText("没有可用的网络");
                    }
                    break;
                default:
                    progressView.setVisibility(View.GONE);
                    this.footerView.setVisibility(View.GONE);
                    loadingTextView.setVisibility(View.GONE);
            }

            return this.footerView;
        } else {
            return this.getItemView(itemPosition, convertView, parent);
        }
    }

    /**
     * The default returns null, so any subclass that shows data rows must override this.
     */
    protected View getItemView(int itemPosition, View convertView, ViewGroup parent) {
        return null;
    }

    protected boolean isFooterEnabled() {
        return this.footerEnabled;
    }

    public void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
    }

    public View getFooterView() {
        return this.footerView;
    }

    /**
     * Needs a footer already built by getView, since footerView is null before that. A blank
     * message falls back to loadingText.
     */
    public void showFooterMessage(String message) {
        ProgressBar progressView = (ProgressBar)this.footerView.findViewById(R.id.progressbar);
        TextView loadingTextView = (TextView)this.footerView.findViewById(R.id.text);
        this.footerView.setVisibility(View.VISIBLE);
        // The progress bar is shown even when a custom message is passed, not only for the default
        // loading text.
        progressView.setVisibility(View.VISIBLE);
        loadingTextView.setVisibility(View.VISIBLE);
        if(ScreenUtils.isBlank(message)) {
            loadingTextView.setText(this.loadingText);
        } else {
            loadingTextView.setText(message);
        }

    }

    public void showFooterLoading() {
        this.showFooterMessage("");
    }

    public void setLongItemClickListener(OnListItemLongClickListener longItemClickListener) {
        this.longItemClickListener = longItemClickListener;
    }

    public void setItemClickListener(OnListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
