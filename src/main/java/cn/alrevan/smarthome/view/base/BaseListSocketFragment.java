/*
 * Gives socket-fed list screens a pull-to-refresh list with no paging: the subclass builds
 * mAdapter in setupListView and sends requests in sendRequestData, and results come back through
 * executeOnLoadDataSuccess or executeOnLoadDataError. A refresh sets isRefresh so the next
 * successful result replaces the rows instead of appending. No scroll listener is set, so there is
 * no load-more, and mState guards only onRefresh.
 */
package cn.alrevan.smarthome.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentPullRefreshListviewBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.base.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Fragment基类.
 * 具体子类需要实现3个abstract method:
 * 1. setupListView() 配置mAdapter
 * 2. sendRequestData() 用来请求数据
 * 3. createViewModel() 创建mViewModel
 */
public abstract class BaseListSocketFragment<T extends Entity, V, M extends AbstractPresenter<V>> extends BaseFragment<V, M>
    implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    public final static int STATE_NONE = 0;
    public final static int STATE_REFRESH = 1;
    public final static int STATE_LOADMORE = 2;
    /**
     * Each instance's own state. Only executeOnLoadStart sets REFRESH here, and only
     * executeOnLoadFinish clears it.
     */
    public int mState = STATE_NONE;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Must be assigned by setupListView; the finish, success and error steps use it without a null
     * check.
     */
    protected BaseListAdapter<T> mAdapter;

    protected ListView listview;

    /**
     * Holds the inflated root that onCreateView returns.
     */
    private View view;// fragment的上下文视图
    /**
     * 下拉刷新后，下次加载成功时先清空旧数据
     */
    private boolean isRefresh = false;

    protected ViewDataBinding dataBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initView(View view) {
        initDataBinding(view);
        // The casts need the layout from getLayoutId to bind to
        // FragmentPullRefreshListviewBinding.
        initWidget(((FragmentPullRefreshListviewBinding) dataBinding).listView, ((FragmentPullRefreshListviewBinding) dataBinding).swipeRefreshLayout);
    }

    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnItemClickListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
            R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    protected void initData() {
        // Only the adapter is checked here: an existing one is reattached to the new list and no
        // request is sent.
        if (mAdapter != null) {
            listview.setAdapter(mAdapter);
        } else {
            setupListView();
            listview.setAdapter(mAdapter);
            // When this returns true the first request goes out here, with no dialog and no state
            // change.
            if (requestDataIfViewCreated()) {
                sendRequestData();
            }
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview;
    }

    public void initDataBinding(View view) {
        dataBinding = (FragmentPullRefreshListviewBinding) DataBindingUtil.bind(view);
    }

    public void initWidget(ListView listView, SwipeRefreshLayout swipeRefreshLayout) {
        this.listview = listView;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }


    /**
     * 是否在initData()中加载数据，默认true表示加载数据。
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * 下拉刷新查询数据加载过程
     */
    @Override
    public void onRefresh() {
        // Skipped only while a subclass has marked a load as REFRESH through executeOnLoadStart.
        if (mState == STATE_REFRESH) {
            return;
        }
        isRefresh = true;
        listview.setSelection(0);
        // executeOnLoadFinish runs right after sending without waiting for a reply, so the spinner
        // stops and mState returns to NONE at once.
        sendRequestData();
        executeOnLoadFinish();
    }

    /**
     * 显示加载进度条
     */
    protected void executeOnLoadStart() {
        // Only the swipe spinner and mState change; no progress dialog is shown.
        setSwipeRefreshLoadingState();
        mState = STATE_REFRESH;
    }

    /**
     * 查询数据加载完成
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = STATE_NONE;
        int listViewCount = mAdapter.getDataSize();/*列表数*/
        // Same footer threshold as the paged lists: 9 rows hides it, 10 or more shows it.
        if (listViewCount < 10) {
            mAdapter.setFooterEnabled(false);/*不显示上拉加载*/
        } else {
            mAdapter.setFooterEnabled(true);/*显示上拉加载*/
        }
        mAdapter.notifyDataSetChanged();
    }


    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            //防止多次下拉刷新
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * ListView 某条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Every success ends in state 2, whatever the number of rows, as this class never pages; a
     * count of exactly 1 after adding switches to 0.
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // The clear happens once per refresh: dropping the flag makes later results append.
        if (isRefresh) {
            mAdapter.clearItems();
            isRefresh = false;
        }
        int adapterState = 2;
        mAdapter.setState(adapterState);
        mAdapter.addItems(data);
        int listViewCount = mAdapter.getCount();/*列表数*/
        if (listViewCount == 1) {/*初步判断 如果列表为空时隐藏上拉加载*/
            mAdapter.setState(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the adapter state changes; mState and the swipe spinner are left as they are.
     */
    protected void executeOnLoadDataError(String error) {
        mAdapter.setState(5);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected abstract M createViewModel();

    /**
     * 发送数据请求
     */
    protected abstract void sendRequestData();

    /**
     * Called only when no adapter exists yet, before it is attached and before the first request.
     */
    protected abstract void setupListView();
}
