/*
 * Gives list screens a shared pull-to-refresh and scroll-to-load-more flow over a ListView and the
 * paged presenter mViewModel. onCreate binds the layout, then initEvent wires the listeners and
 * initData has the subclass build mAdapter and starts the first load. Each load runs
 * executeOnLoadStart, then mViewModel.loadData, and results come back through
 * executeOnLoadDataSuccess or executeOnLoadDataError. mState is the shared gate: REFRESH or
 * LOADMORE blocks overlapping loads until executeOnLoadFinish sets it back to NONE, and adapter
 * state numbers decide whether reaching the footer fetches another page.
 */
package cn.alrevan.smarthome.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentPullRefreshListviewBinding;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.base.Entity;
import cn.alrevan.smarthome.view.base.iview.BaseView;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 列表Activity基类。对需要显示数据列表的界面提供一个通用类。
 * 具体子类需要实现2个abstract method:
 * 1. setupListView() 配置mAdapter
 * 2. createViewModel() 创建用来分页加载数据的mViewModel
 */
public abstract class BaseListActivity<T extends Entity, V extends BaseView, M extends BasePresenter<V>> extends BaseActivity<V, M>
    implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ProgressView {
    /**
     * Values for mState: onRefresh returns early only on REFRESH, and onScrollStateChanged starts
     * a page load only from NONE.
     */
    public final static int STATE_NONE = 0;
    public final static int STATE_REFRESH = 1;
    public final static int STATE_LOADMORE = 2;
    /**
     * Each list screen's own loading state, so a load running in one list screen does not block
     * refresh and load-more in another.
     */
    public int mState = STATE_NONE;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Must be assigned by setupListView; the finish, success and error steps use it without a null
     * check.
     */
    protected BaseListAdapter<T> mAdapter;

    protected ListView listview;

    private View view;// activity的上下文视图
    /**
     * 第一次加载
     */
    protected boolean isFirstLoad = true;

    /**
     * initView casts this to FragmentPullRefreshListviewBinding, so the layout from getLayoutId
     * has to produce that binding type.
     */
    protected ViewDataBinding dataBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Order matters: initView fills listview and mSwipeRefreshLayout, which initEvent and
        // initData then dereference.
        initView(dataBinding.getRoot());
        initEvent();
        initData();
    }

    protected void initView(View view) {
        initDataBinding(view);
        initWidget(((FragmentPullRefreshListviewBinding) dataBinding).listView, ((FragmentPullRefreshListviewBinding) dataBinding).swipeRefreshLayout);
    }

    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnScrollListener(this);
        listview.setOnItemClickListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
            R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    protected void initData() {
        // When an adapter and list already exist, the adapter is only reattached and no new load
        // is sent.
        if (mAdapter != null && listview != null) {
            listview.setAdapter(mAdapter);
        } else {
            setupListView();
            listview.setAdapter(mAdapter);
            // Subclasses returning false start their first load themselves; otherwise it starts
            // here, and the dialog shows if the page index is 1 because isFirstLoad is still true.
            if (requestDataIfViewCreated()) {
                executeOnLoadStart();
                mViewModel.loadData();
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
        // Only a running refresh or first load blocks this; a load-more in progress does not.
        if (mState == STATE_REFRESH) {
            return;
        }
        // Once cleared, executeOnLoadStart skips the progress dialog and later loads show only the
        // swipe spinner.
        if (isFirstLoad == true) {
            isFirstLoad = false;
        }
        listview.setSelection(0);
        // Back to page 1, so executeOnLoadDataSuccess clears the old rows before adding the fresh
        // ones.
        mViewModel.setPageIndex(1);
        executeOnLoadStart();
        mViewModel.loadData();
    }

    /**
     * 显示加载进度条
     */
    protected void executeOnLoadStart() {
        if (mViewModel.getPageIndex() == 1 && isFirstLoad == true) {
            showProgressDialog();
        }
        setSwipeRefreshLoadingState();
        // REFRESH is set for the first load too, so scroll paging and a second refresh stay
        // blocked until executeOnLoadFinish.
        mState = STATE_REFRESH;
    }

    /**
     * 查询数据加载完成
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        // NONE reopens both refresh and load-more.
        mState = STATE_NONE;
        int listViewCount = mAdapter.getDataSize();/*列表数*/
        // Footer threshold of 10 data rows: 9 rows hides the load-more footer, 10 or more shows
        // it.
        if (listViewCount < 10) {
            mAdapter.setFooterEnabled(false);/*不显示上拉加载*/
        } else {
            mAdapter.setFooterEnabled(true);/*显示上拉加载*/
        }
        // A dialog still showing is closed by one timer tick 600 ms later, delivered on the main
        // thread; timer errors and completion are ignored.
        mAdapter.notifyDataSetChanged();
        // 延时600ms后关闭加载进度条
        if (LoadingDialog.isLoading())
            rx.Observable.interval(600L, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(tick -> {
                    dismissProgressDialog();
                }, throwable -> {
                }, () -> {
                });
    }


    /**
     * 显示加载进度条
     */
    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoading(this);
    }

    /**
     * 关闭加载进度条
     */
    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }

    /**
     * Both swipe helpers do nothing when the layout is null; the loaded state enables the gesture
     * again.
     */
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
     * 当这个ListView停止滚动时调用。
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An absent or empty adapter gives nothing to page through.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // 正在加载时不处理滚动事件
        if (mState == STATE_LOADMORE || mState == STATE_REFRESH) {
            return;
        }
        // The footer counts as reached when its position equals the last visible one; any
        // exception from the lookup counts as not reached.
        boolean scrollEnd = false;
        try {
            if (view.getPositionForView(mAdapter.getFooterView()) == view.getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }
        if (mState == STATE_NONE && scrollEnd) {
            // Paging continues only in adapter states 1 and 5; executeOnLoadDataSuccess sets 1
            // after a full page.
            if (mAdapter.getState() == 1
                || mAdapter.getState() == 5) {
                // Example: at page 2 the index becomes 3, mState becomes LOADMORE, and the footer
                // switches to its loading view until the result arrives.
                mViewModel.setPageIndex(mViewModel.getPageIndex() + 1);
                mState = STATE_LOADMORE;
                mViewModel.loadData();
                mAdapter.showFooterLoading();
            }
        }
    }

    /**
     * 列表滚动时调用，默认不处理
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * ListView 某条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Merges one loaded page into the adapter and sets the adapter state that gates the next
     * load-more.
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        int page = mViewModel.getPageIndex();
        // A null result is treated as an empty page.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Page 1 replaces the list; later pages append.
        if (page == 1)
            mAdapter.clearItems();
        int adapterState;
        // Example with a page size of 20: 20 new rows give state 1 so paging goes on, 7 give 2,
        // and 0 is chosen only when adapter count plus new rows is 0.
        if (mAdapter.getCount() + data.size() == 0) {
            adapterState = 0;
        } else if (data.size() == 0 || data.size() < mViewModel.getPageSize()) {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);
        mAdapter.addItems(data);
        // Checked after adding; a count of exactly 1 forces state 0.
        int listViewCount = mAdapter.getCount();/*列表数*/
        if (listViewCount == 1) {/*初步判断 如果列表为空时隐藏上拉加载*/
            mAdapter.setState(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    protected void executeOnLoadDataError(String error) {
        // Resets the loading state first, then undoes the page step: a failed page 3 leaves the
        // index at 2, while page 1 is never lowered.
        executeOnLoadFinish();
        int page = mViewModel.getPageIndex();
        if (page != 1) {
            mViewModel.setPageIndex(page - 1);
        }
        // State 2 is not one of the states 1 and 5 that onScrollStateChanged pages on, so reaching
        // the footer after this error starts no load.
        mAdapter.setState(2);
        mAdapter.notifyDataSetChanged();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected abstract M createViewModel();

    /**
     * Called only when no adapter exists yet, before the adapter is attached and before the first
     * load.
     */
    protected abstract void setupListView();
}
