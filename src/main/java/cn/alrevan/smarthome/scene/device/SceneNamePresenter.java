/*
 * Loads the scene being edited and renames it. Each is one network call subscribed on the io
 * scheduler, with results delivered on the main thread to the SceneEditView. Both subscriptions
 * are kept in fields so that detachView can cancel them once the view goes away.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.data.net.NetClient;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.UpdateSceneNameResponse;
import cn.alrevan.smarthome.view.base.ProgressView;
import cn.alrevan.smarthome.view.scene.abs.SceneEditView;
import rx.Subscription;

public class SceneNamePresenter extends BaseModelPresenter<SceneEditView> {
    private Subscription loadSubscription;
    /**
     * Calls here go through NetClient's API directly, not through the repository field that
     * SceneDevicePresenter uses.
     */
    private NetClient netClient = NetClient.getInstance();

    /**
     * 加载编辑的场景
     */
    public void loadScene(String id) {
        CmdRequest request = requestBuilder.getSenceRequest(id);
        getView().showProgressDialog();
        // Cancels any earlier load still running, so only the latest load can reach the view.
        SubscriptionUtils.unsubscribe(loadSubscription);
        loadSubscription = netClient.getApi().getSceneDevices(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(SceneLoadAction.of(this), getView(), (ProgressView) getView()));
    }

    /**
     * Passes only the scene data on to the view; this path makes no result check.
     */
    void onSceneLoaded(SceneDeviceResponse sceneDeviceResponse) {
        getView().getSenceSuccess(sceneDeviceResponse.getData().getSenceData());
    }

    private Subscription renameSubscription;

    /***
     * 发送到服务器修改名称
     */
    public void renameScene(int id, final String name) {
        CmdRequest request = requestBuilder.updateSenceRequest(id, name);
        // The result check runs before the hop to the main thread. A failed rename therefore goes
        // to the error path, and SceneNameUpdater never sees it.
        renameSubscription = netClient.getApi().updateSceneName(request)
                .doOnNext(SceneNameResultChecker.instance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(SceneNameUpdater.of(this, name), getView()));
    }

    /**
     * A null result also counts as failure, because equals is called on the literal.
     */
    static void checkRenameResponse(UpdateSceneNameResponse response) {
        if (!"Success".equals(response.getResult())) {
            throw new IllegalStateException(response.getData().getMessage());
        }
    }

    /**
     * The id comes from the reply, while the name is the one the caller sent.
     */
    void onRenameSuccess(String name, UpdateSceneNameResponse updateSceneNameResponse) {
        getView().updateUserSenceSuccess(updateSceneNameResponse.getData().getId(), name);
    }

    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(loadSubscription);
        SubscriptionUtils.unsubscribe(renameSubscription);
    }
}
