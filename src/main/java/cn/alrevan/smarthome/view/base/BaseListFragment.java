/*
 * Fragment form of the paged list flow: onCreateView inflates and binds the layout, then
 * onViewCreated wires listeners and runs initData, which has the subclass build mAdapter and
 * starts the first load. Pull-to-refresh restarts at page 1 and scrolling the footer into view
 * asks for the next page, both through mViewModel.loadData. Results go through
 * executeOnLoadDataSuccess or executeOnLoadDataError, and mState, set when each load starts,
 * blocks overlapping loads until executeOnLoadFinish returns it to NONE.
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
 * 列表Fragment基类。对需要显示数据列表的界面提供一个通用类。
 * 具体子类需要实现2个abstract method:
 * 1. setupListView() 配置mAdapter
 * 2. createViewModel() 创建用来分页加载数据的mViewModel
 */
public abstract class BaseListFragment<T extends Entity, V extends BaseView, M extends BasePresenter<V>> extends BaseFragment<V, M>
    implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ProgressView {
    /**
     * mState values: onRefresh returns early only on REFRESH, while onScrollStateChanged starts a
     * page load only from NONE.
     */
    public final static int STATE_NONE = 0;
    public final static int STATE_REFRESH = 1;
    public final static int STATE_LOADMORE = 2;
    /**
     * Each list's own loading state, so one busy list does not block refresh and load-more in the
     * others.
     */
    public int mState = STATE_NONE;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Must be assigned by setupListView; the finish, success and error steps use it without a null
     * check.
     */
    protected BaseListAdapter<T> mAdapter;

    protected ListView listview;

    private View view;// fragment的上下文视图
    /**
     * 第一次加载
     */
    protected boolean isFirstLoad = true;

    protected ViewDataBinding dataBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept in the view field and bound before onViewCreated runs, so listview and
        // mSwipeRefreshLayout exist when initEvent and initData use them.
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
        // Binding and both casts expect getLayoutId to give the pull-refresh list layout; another
        // layout makes the cast to FragmentPullRefreshListviewBinding fail.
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
        // When the view is rebuilt with adapter and list already present, the adapter is just
        // reattached and no load starts.
        if (mAdapter != null && listview != null) {
            listview.setAdapter(mAdapter);
        } else {
            setupListView();
            listview.setAdapter(mAdapter);
            // When this returns true the first load starts here; the dialog shows if the page
            // index is 1, since isFirstLoad is still true.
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
        // Only a running refresh or first load stops this; a load-more in progress does not.
        if (mState == STATE_REFRESH) {
            return;
        }
        // From here on executeOnLoadStart skips the progress dialog and relies on the swipe
        // spinner.
        if (isFirstLoad == true) {
            isFirstLoad = false;
        }
        listview.setSelection(0);
        // Back to page 1, so executeOnLoadDataSuccess clears the old rows before adding fresh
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
        // REFRESH blocks both a second refresh and scroll paging until executeOnLoadFinish.
        mState = STATE_REFRESH;
    }

    /**
     * 查询数据加载完成
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        // NONE reopens refresh and load-more.
        mState = STATE_NONE;
        int listViewCount = mAdapter.getDataSize();/*列表数*/
        // Footer threshold of 10 rows: 9 hides the load-more footer, 10 or more shows it.
        if (listViewCount < 10) {
            mAdapter.setFooterEnabled(false);/*不显示上拉加载*/
        } else {
            mAdapter.setFooterEnabled(true);/*显示上拉加载*/
        }
        // A dialog still showing is closed by a single emission 600 ms later, delivered on the
        // main thread; timer errors are ignored.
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
        LoadingDialog.showLoading(getContext());
    }

    /**
     * 关闭加载进度条
     */
    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }

    protected void setSwipeRefreshLoadingState() {
        // Both swipe helpers do nothing when the layout is null; while loading the layout is
        // disabled, and the loaded state enables it again.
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
        // With no adapter or no rows there is nothing to page.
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
            // Paging goes on only in adapter states 1 and 5: 1 follows a full page, and 5 follows
            // a load error here, so scrolling to the footer after a failure retries.
            if (mAdapter.getState() == 1
                || mAdapter.getState() == 5) {
                // Example: at page 2 the index becomes 3, mState becomes LOADMORE, and the footer
                // shows its loading view.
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
     * Adds one loaded page to the adapter and picks the adapter state that decides whether
     * scrolling can fetch more.
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        int page = mViewModel.getPageIndex();
        // A null result counts as an empty page.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Page 1 replaces the list; later pages append.
        if (page == 1)
            mAdapter.clearItems();
        int adapterState;
        // Example with a page size of 20: 20 new rows give state 1, 7 give 2, and 0 is chosen only
        // when adapter count plus new rows is 0.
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
        // Checked after adding; a count of exactly 1 resets the state to 0.
        int listViewCount = mAdapter.getCount();/*列表数*/
        if (listViewCount == 1) {/*初步判断 如果列表为空时隐藏上拉加载*/
            mAdapter.setState(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    protected void executeOnLoadDataError(String error) {
        // Clears the loading state first, then undoes the page step: a failed page 4 leaves the
        // index at 3 so the next scroll asks for 4 again; page 1 is never lowered.
        executeOnLoadFinish();
        int page = mViewModel.getPageIndex();
        if (page != 1) {
            mViewModel.setPageIndex(page - 1);
        }
        // State 5 keeps scroll paging enabled for a retry.
        mAdapter.setState(5);
        mAdapter.notifyDataSetChanged();
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected abstract M createViewModel();

    /**
     * Called only when no adapter exists yet, before it is attached and before the first load.
     */
    protected abstract void setupListView();
}
