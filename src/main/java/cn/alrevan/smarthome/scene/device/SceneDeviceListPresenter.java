/*
 * Runs three RxJava jobs for SceneDeviceView: the update request, id collection from scene device
 * beans, and conversion of HopeDevice objects into maps. Each chain subscribes on the io scheduler
 * and delivers on the main thread. The two list jobs fill a local list in doOnNext and pass it to
 * the view only from onCompleted, so an error ends with a log line and no list. Only the update
 * request is kept in a field, for detachView to cancel.
 */
package cn.alrevan.smarthome.scene.device;

import android.text.TextUtils;

import cn.alrevan.smarthome.data.net.NetClient;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.scene.abs.SceneDeviceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Presenter for scene devices. It sends a scene's device settings and turns device lists into ids
 * or Channel/DeviceId maps for the view.
 */
public class SceneDeviceListPresenter extends BaseModelPresenter<SceneDeviceView> {

    /**
     * Taken once from NetClient.getInstance(); only sendSceneDevices uses it.
     */
    private NetClient netClient = NetClient.getInstance();

    private Subscription updateSubscription;

    public void sendSceneDevices(String sceneId, List<Map<String, Integer>> maps) {
        // The dialog is shown before the request. Completion and error both call
        // LoadingDialog.dismissLoading, so either outcome closes it.
        getView().showProgressDialog();

        CmdRequest cmd = requestBuilder.updateSenceDevicesRequest(sceneId, maps);
        // The request starts on the io scheduler, while onUpdateResponse, onError and
        // dismissDialog run on the main thread, where Android view calls must run.
        updateSubscription = netClient.getApi().updateSceneDevices(cmd)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(response -> onUpdateResponse(response),
                        error -> onError(error),
                        () -> dismissDialog());
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe(updateSubscription);
    }

    /**
     * Runs before completion, so the dialog is still open when the view hears the result.
     */
    private void onUpdateResponse(MsgResponse msgResponse) {
        // Only an exact, case-sensitive "Success" counts as success. Any other value, including
        // null, reports failure.
        if ("Success".equals(msgResponse.getResult())) {
            getView().updateSceneDeviceSuccess();
        } else {
            // The fixed text replaces the server's own Message from Data.
            getView().updateSceneDeviceFailed("操作失败");
        }
    }

    /**
     * getLocalizedMessage may return null, and that null reaches both Logger and the view
     * unchanged.
     */
    private void onError(Throwable throwable) {
        Logger.log(throwable.getLocalizedMessage());
        LoadingDialog.dismissLoading();
        getView().updateSceneDeviceFailed(throwable.getLocalizedMessage());
    }

    /**
     * Uses no presenter state and no view; the dialog is closed only through LoadingDialog.
     */
    static void dismissDialog() {
        LoadingDialog.dismissLoading();
    }

    // Collects the ids of all non-null scene devices and hands them to the view when done
    public void filterDevices(List<SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean> beans) {
        // This raw list is filled by collectDeviceId as items pass, and it is read only in
        // onFilterFinish.
        ArrayList filterDeviceIds = new ArrayList();
        // collectDeviceId runs before observeOn, on the io thread, and onCompleted reads the list
        // on the main thread after every item has passed. An empty beans list gives the view an
        // empty list at once; an exception for any bean ends the stream in logFilterError without
        // calling filterChoiceDeviceFinish.
        rx.Observable.from(beans)
                .filter(bean -> isBeanNonNull(bean))
                .doOnNext(bean -> collectDeviceId(filterDeviceIds, bean))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(bean -> ignoreBean(bean),
                        error -> logFilterError(error),
                        () -> onFilterFinish(filterDeviceIds));
    }

    /**
     * Keeps a null bean away from collectDeviceId, which would throw NullPointerException on
     * getDeviceId.
     */
    private static Boolean isBeanNonNull(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean) {
        return bean != null;
    }

    private static void collectDeviceId(ArrayList filterDeviceIds, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean) {
        filterDeviceIds.add(Integer.valueOf(bean.getDeviceId()));
    }

    /**
     * This is empty on purpose, because ids are already gathered in collectDeviceId.
     */
    private static void ignoreBean(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean bean) {
    }

    private static void logFilterError(Throwable throwable) {
        Logger.log(throwable.getLocalizedMessage());
    }

    private void onFilterFinish(ArrayList filterDeviceIds) {
        getView().filterChoiceDeviceFinish(filterDeviceIds);
    }

    // Turns every device that has an id into a Channel/DeviceId map and hands the list to the view when done
    public void mapDevices(List<HopeDevice> lhopeDeviceAll) {
        // Filled on the io thread and read by onMapFinish after completion. An empty input gives
        // an empty list; an exception from deviceToMap ends the stream in logError, and
        // lhopeDeviceToMapFinish is never called.
        ArrayList mapDevices = new ArrayList();
        // The null check must stay before hasDeviceId, which calls getId() and would throw on a
        // null device.
        rx.Observable.from(lhopeDeviceAll)
                .filter(device -> isDeviceNonNull(device))
                .filter(device -> hasDeviceId(device))
                .map(device -> deviceToMap(device))
                .doOnNext(map -> addMap(mapDevices, map))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(map -> ignoreMap(map),
                        error -> logError(error),
                        () -> onMapFinish(mapDevices));
    }

    static Boolean isDeviceNonNull(HopeDevice lhopeDevice) {
        return lhopeDevice != null;
    }

    /**
     * TextUtils.isEmpty is true for a null or empty id, so both drop the device; an id of a single
     * space passes and then makes Integer.valueOf throw in deviceToMap.
     */
    private static Boolean hasDeviceId(HopeDevice device) {
        return !TextUtils.isEmpty(device.getId());
    }

    /**
     * For example, id "42" gives {"Channel": pipe index, "DeviceId": 42}. A non-numeric id such as
     * "4a" makes Integer.valueOf throw NumberFormatException.
     */
    private static Map deviceToMap(HopeDevice device) {
        Map map = new HashMap();
        // With an int pipe index, each map has the Map<String, Integer> shape that
        // sendSceneDevices takes.
        map.put("Channel", device.getPipeIndex());
        map.put("DeviceId", Integer.valueOf(device.getId()));
        return map;
    }

    private static void addMap(List mapDevices, Map map) {
        mapDevices.add(map);
    }

    /**
     * This is empty on purpose, because maps are already added in addMap.
     */
    private static void ignoreMap(Map map) {
    }

    private static void logError(Throwable throwable) {
        Logger.log(throwable.getLocalizedMessage());
    }

    private void onMapFinish(List mapDevices) {
        getView().lhopeDeviceToMapFinish(mapDevices);
    }
}
