/*
 * Loads and deletes scenes for a SceneView and reloads them when told to by the bus.
 * createSubscription fetches a page, checks each response in doOnNext and shows it through
 * SceneLoadConsumer. deleteScene sends one delete and reports the same bean back through
 * SceneDeleteAction. detachView releases the bus and delete subscriptions.
 */
package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.RxBus;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.data.model.SceneModelImpl;
import cn.alrevan.smarthome.data.model.SceneModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.bus.scene.SceneEvent;
import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.request.PagingRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneResponse;
import cn.alrevan.smarthome.view.home.iview.SceneView;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;

import rx.Subscription;

public class SceneListPresenter extends BasePresenter<SceneView> {

    private SceneModel sceneModel = new SceneModelImpl();

    /**
     * Subscribed while the presenter is being built, so it listens before any view attaches and
     * stays live until detachView; errors on the bus are only logged.
     */
    private final Subscription eventSubscription = RxBus.getInstance()
            .toObservable(SceneEvent.class)
            .subscribe(SceneEventHandler.create(this),
                    ErrorLogAction.getInstance());

    private Subscription deleteSubscription;

    void onSceneEvent(SceneEvent event) {
        // event id 9877 asks the scene list to reload
        if (SceneDeviceInfoActivity.EVENT_RELOAD_SCENES == event.getId()) {
            getView().reload();
        }
    }

    /**
     * Static, so the shared ErrorLogAction instance can call it without holding a presenter.
     */
    static void logError(Throwable throwable) {
        Logger.log(throwable.getMessage());
    }

    @Override
    protected Subscription createSubscription() {
        PagingRequest request = requestBuilder.buildPagingRequest(pageIndex, pageSize);
        // doOnNext runs validateResponse on each response before SceneLoadConsumer; if it throws,
        // the stream ends with onError and showScenes is skipped.
        return netApi
                .getScenes(request)
                .doOnNext(SceneResponseValidator.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(SceneLoadConsumer.create(this), getView()));
    }

    void validateResponse(SceneResponse response) {
        checkResponse(response);
    }

    void showScenes(SceneResponse response) {
        getView().loadSuccess(response.getData());
    }

    public void deleteScene(SceneData.SenceListBean bean) {
        CmdRequest request = requestBuilder.deleteSenceRequest(String.valueOf(bean.getId()));
        // Only the latest delete's subscription is kept here, and that one is what detachView
        // releases.
        deleteSubscription = netApi
                .deleteScene(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(SceneDeleteAction.create(this, bean), getView()));
    }

    /**
     * The response is not read; the bean captured at request time tells the view which scene was
     * removed.
     */
    final void onDeleteSuccess(SceneData.SenceListBean bean, MsgResponse response) {
        getView().deleteSceneSuccess(bean);
    }

    /**
     * SceneEventHandler holds this presenter, so the bus subscription must be released here as
     * well as the base detach, and so must a delete still in flight.
     */
    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(eventSubscription);
        SubscriptionUtils.unsubscribe(deleteSubscription);
    }

}
