/*
 * Presenter base that keeps one request subscription at a time. loadData cancels the current
 * subscription and stores whatever createSubscription returns, and detachView clears the view
 * before cancelling it. Paging starts at page 1 with 10 items, and the subclass reads these values
 * when it builds its request.
 */
package cn.alrevan.smarthome.presenter.base;

import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.smartlib.holder.CommandRequestBuilder;
import cn.alrevan.smarthome.smartlib.net.ApiService;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import rx.Subscription;

/**
 * presenter 基类
 */

public abstract class BasePresenter<T extends BaseView> extends AbstractPresenter<T> {

    protected int pageIndex = 1;

    protected int pageSize = 10;

    protected final ApiManager dataManager;

    protected final ApiService netApi;

    protected Subscription subscription;

    protected final CommandRequestBuilder requestBuilder;

    public BasePresenter() {
        dataManager = ApiManager.getInstance();
        netApi = dataManager.getApiService();
        requestBuilder = CommandRequestBuilder.getInstance();
    }

    public void loadData() {
        // Cancelling first keeps a stale response from reaching the view after a reload.
        unsubscribeAll();
        subscription = createSubscription();
    }

    protected abstract Subscription createSubscription();

    @Override
    public void detachView() {
        super.detachView();
        unsubscribeAll();
    }

    protected void unsubscribeAll() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Set this before calling loadData; the new index takes effect only when the next subscription
     * is created.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
