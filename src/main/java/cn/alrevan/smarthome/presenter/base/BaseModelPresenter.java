/*
 * Presenter base whose constructor stores the instances returned by NetClient.getInstance and
 * CommandRequestBuilder.getInstance for subclasses to use for requests.
 */
package cn.alrevan.smarthome.presenter.base;

import cn.alrevan.smarthome.data.net.NetClient;
import cn.alrevan.smarthome.smartlib.holder.CommandRequestBuilder;

/**
 * presenter 基类
 */
public abstract class BaseModelPresenter<T> extends AbstractPresenter<T> {

    protected NetClient repository;

    protected CommandRequestBuilder requestBuilder;

    public BaseModelPresenter() {
        repository = NetClient.getInstance();
        requestBuilder = CommandRequestBuilder.getInstance();
    }
}
