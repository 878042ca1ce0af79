/*
 * Loads the commands a scene device offers, with their parameters, then checks and fills in those
 * the device already has saved, and later uploads the checked ones. Loading fetches the command
 * list, then sends one parameter request per command and binds each parameter list to its
 * CommandItemHolder in a shared list. collectDeviceActions then matches the device's saved actions
 * against those holders: it checks them, copies delay and duration, and preselects parameter
 * values. Saving walks the same holders, turns each checked one into a stored action and sends the
 * result to the server.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.smartlib.bean.scene.DeviceActionStorage;
import cn.alrevan.smarthome.view.scene.abs.SceneDeviceActionView;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class SceneDevicePresenter extends BaseModelPresenter<SceneDeviceActionView> {

    /**
     * 加载具体设备下面 集合得所有得动作
     */
    public void loadDeviceCommands(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean deviceBean) {
        // Both onLoadError and onCommandsLoaded dismiss this dialog.
        getView().showProgressDialog();
        // The same list object holds one holder per command item, receives parameter lists as
        // replies arrive, and is passed on to DeviceActionsCollector.
        ArrayList<CommandItemHolder> commandHolders = new ArrayList<>();
        // The request is built now, on the calling thread; only the subscription below moves to
        // the io scheduler.
        CmdRequest request = requestBuilder.deviceCommandRequest(String.valueOf(deviceBean.getDeviceId()));
        // Parameter requests go through flatMap, so their replies can arrive in any order. For
        // that reason bindParamsToActions finds the holder by group id, not by position. A
        // non-Success parameter reply throws in ParamResultChecker, which sits in the outer chain,
        // so one failing command ends the whole load with an error.
        repository.getApi().getDeviceCommands(request)
                .doOnNext(CommandResponseConsumer.getInstance())
                .concatMap(CommandFunc.getInstance())
                .doOnNext(CommandItemAction.of(commandHolders))
                .map(CommandRequestMapper.of(this))
                .flatMap(CommandSender.of(this))
                .doOnNext(ParamResultChecker.instance())
                .map(ParamDataExtractor.instance())
                .doOnNext(ParamListSubscriber.of(this, commandHolders))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(NoopConsumer.instance(), DeviceActionsCollector.create(this, commandHolders, deviceBean), getView(), getView()));
    }

    /**
     * A null result also counts as failure, because equals is called on the literal. The exception
     * carries the server's message.
     */
    static void checkCommandResponse(GetDeviceCommandResponse response) {
        if (!"Success".equals(response.getResult())) {
            throw new IllegalStateException(response.getData().getMessage());
        }
    }

    /**
     * Emits the reply's command items one at a time, in list order.
     */
    static Observable getCommandItems(GetDeviceCommandResponse response) {
        return Observable.from(response.getData().getCommandItems());
    }

    /**
     * Each holder starts with null params; the list's order follows the order of emission.
     */
    static void addCommandItem(List destination, GetDeviceCommandResponse.DataBean.CommandItemsBean item) {
        destination.add(new CommandItemHolder(item));
    }

    /**
     * Called once per command item, from CommandRequestMapper.
     */
    CmdRequest buildCommandRequest(GetDeviceCommandResponse.DataBean.CommandItemsBean item) {
        return requestBuilder.commandActionParamsRequest(item);
    }

    /**
     * Returns the parameter call without subscribing to it; CommandSender's flatMap subscribes.
     */
    Observable requestCommandParams(CmdRequest request) {
        return repository.getApi().getDeviceCommandParams(request);
    }

    /**
     * ParamResultChecker runs this on every parameter reply. Any result other than exactly
     * "Success" throws and ends the load chain with an error.
     */
    static void checkParamsResponse(GetDeviceCommandParamsResponse response) {
        if (!"Success".equals(response.getResult())) {
            throw new IllegalStateException(response.getData().getMessage());
        }
    }

    /**
     * May return null or an empty list; bindParamsToActions ignores both.
     */
    static List getParamData(GetDeviceCommandParamsResponse response) {
        return response.getData().getParamData();
    }

    /**
     * Lets ParamListSubscriber reach the private binding method.
     */
    void delegateParamBinding(List<CommandItemHolder> commandItems, List items) {
        bindParamsToActions(commandItems, items);
    }

    /**
     * Holders whose params are still null get no parameter preselected, so the parameter replies
     * should be bound before this runs.
     */
    void collectDeviceActions(List<CommandItemHolder> commandItems, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean deviceBean) {
        loadDeviceActions(commandItems, deviceBean);
    }

    /**
     * Empty body; NoopConsumer sends each final item here, so the load's real work is done in the
     * doOnNext steps.
     */
    static void ignoreObject(Object ignored) {
    }

    /**
     * 析出该设备已存在的动作，并设置
     */
    private void loadDeviceActions(final List<CommandItemHolder> commandItems,
                                   SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean dataBean) {
        // Each saved action is expanded through ActionFunc against the holders. The third
        // subscribe argument is the completion callback, built with the holder list. It runs once
        // all saved actions are processed, or at once if the device has none.
        Observable.from(dataBean.getDeviceActions())
                .flatMap(ActionFunc.create(commandItems))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(ParamConsumer.getInstance(), ThrowableConsumer.create(this), CommandsLoadedAction.create(this, commandItems));
    }

    /**
     * For one saved action: walks every holder, keeps those that CommandMatchFilter accepts,
     * updates them, then expands each one into its params (or a single null) so ParamSelector can
     * preselect values. More than one holder may pass the filter, and each of them is updated.
     */
    static Observable buildActionPipeline(List items, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean action) {
        return Observable.from(items)
                .filter(CommandMatchFilter.of(action))
                .doOnNext(MarkCheckedAction.getInstance())
                .doOnNext(ActionDelaySetter.of(action))
                .doOnNext(ActionDurationSetter.of(action))
                .flatMap(ParamListExtractor.instance())
                .doOnNext(ParamSelector.of(action));
    }

    /**
     * Round trip with buildSenceAction, which saves the group config id as the command. For
     * example, a holder with id 5 is saved with command 5 and, on reload, matches an action whose
     * command is 5.
     */
    static Boolean matchesCommand(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean action, CommandItemHolder commandItem) {
        return action.getCommand() == commandItem.getCommandItem().getCommandGroupConfigID();
    }

    /**
     * isChecked reads this flag back when saving.
     */
    static void markChecked(CommandItemHolder commandItemHolder) {
        commandItemHolder.getCommandItem().isCheck.set(true);
    }

    /**
     * buildSenceAction reads the value back with convertToSecond.
     */
    static void applyDelay(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean action, CommandItemHolder commandItemHolder) {
        commandItemHolder.getCommandItem().getDelayTime().setTime(action.getDelay());
    }

    /**
     * Read back through convertToSecond in buildSenceAction.
     */
    static void applyDuration(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean action, CommandItemHolder commandItemHolder) {
        commandItemHolder.getCommandItem().getContinueTime().setTime(action.getDuration());
    }

    /**
     * A holder without params yields one null instead of an empty stream, so every matched holder
     * still emits. matchActionParams ignores that null.
     */
    static Observable getParamItems(CommandItemHolder holder) {
        return holder.getParams() == null ? Observable.just((Object) null) : Observable.from(holder.getParams());
    }

    /**
     * Returns at once for the null item that getParamItems emits for a holder without params, and
     * for an action with no saved parameters.
     */
    static void matchActionParams(SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean action, GetDeviceCommandParamsResponse.DataBean.ParamDataBean paramBean) {
        if (paramBean != null && action.getActionParams() != null) {
            // Every saved parameter is tried against this one, so a later saved parameter that
            // also matches replaces an earlier selection.
            for (SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.DeviceActionsBean.ActionParamsBean actionParamBean : action.getActionParams()) {
                // A typed value was saved under the parameter's own id (see CommandGroupAdapter).
                if (paramBean.getParamType() == 1 && actionParamBean.getParameter() == paramBean.getID()) {
                    // For a typed parameter, the saved value becomes both the value and the
                    // display name of a new selection, whose id is the parameter's own id.
                    GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean typed = new GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean();
                    typed.setID(paramBean.getID());
                    typed.setParamValue(actionParamBean.getParameterValue());
                    typed.setParamValueName(actionParamBean.getParameterValue());
                    paramBean.setSelectActions(typed);
                }
                // Next the predefined choices are searched, and the first whose id equals the
                // saved parameter id is selected. For example, saved parameter 12 with choices 11,
                // 12 and 13 selects 12 and stops. If the typed branch also matched, this selection
                // replaces it.
                if (paramBean.getDeviceActions() != null) {
                    for (GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean deviceActionsBean : paramBean.getDeviceActions()) {
                        Logger.debug("actionParams.getParameter():" + actionParamBean.getParameter() + " deviceAction.getID():" + deviceActionsBean.getID());
                        if (actionParamBean.getParameter() == deviceActionsBean.getID()) {
                            paramBean.setSelectActions(deviceActionsBean);
                            break;
                        }
                    }
                }
            }
        }
    }

    static void ignoreParam(GetDeviceCommandParamsResponse.DataBean.ParamDataBean bean) {
    }

    /**
     * Logs the message and hides the dialog shown by loadDeviceCommands; the view gets no other
     * error signal from here.
     */
    void onLoadError(Throwable throwable) {
        Logger.error(throwable.getLocalizedMessage());
        getView().dismissProgressDialog();
    }

    /**
     * Gives the view the holder list first, and only then hides the dialog.
     */
    void onCommandsLoaded(List<CommandItemHolder> commandItems) {
        getView().loadSuccess(commandItems);
        getView().dismissProgressDialog();
    }

    /**
     * Reads only the first parameter's group id, so it assumes every parameter in one reply
     * belongs to the same command. For example, a reply whose first parameter has group id 7 is
     * attached to the first holder with command group config id 7. Null or empty replies leave
     * every holder unchanged.
     */
    private void bindParamsToActions(List<CommandItemHolder> actions,
                                     List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean> paramData) {
        if (paramData != null && paramData.size() > 0) {
            int commandGroupId = paramData.get(0).getGroupConfigID();
            // This is a separate subscription. If no holder matches, the error that first() raises
            // goes to ErrorConsumer and does not end the load chain.
            Observable.from(actions)
                    .first(GroupIdFilter.create(commandGroupId))
                    .doOnNext(ParamsAssigner.create(paramData))
                    .subscribe(IgnoreHolderConsumer.getInstance(), ErrorConsumer.getInstance(), NoopAction.getInstance());
        }
    }

    /**
     * A parameter reply belongs to a holder when its group config id equals the holder's command
     * group config id.
     */
    static Boolean matchesGroupId(int commandGroupId, CommandItemHolder commandItemHolder) {
        return commandItemHolder.getCommandItem().getCommandGroupConfigID() == commandGroupId;
    }

    /**
     * Replaces any params the holder already had; the list is stored as given.
     */
    static void assignParams(List paramData, final CommandItemHolder commandItemHolder) {
        commandItemHolder.setParams(paramData);
    }

    static void ignoreAction(CommandItemHolder commandItemHolder) {
    }

    static void logError(Throwable throwable) {
        Logger.error(throwable.getLocalizedMessage());
    }

    static void doNothing() {
    }

    /**
     * 开始保存设备动作
     */
    public void saveDeviceActions(List<CommandItemHolder> commandItems, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean dataBean) {
        // A new store is made for each save and filled with the device's channel, device id and
        // scene id and with the action list built below.
        DeviceActionStorage deviceActionStorage = new DeviceActionStorage();
        ArrayList<DeviceActionStorage.SenceDeviceAction> senceDeviceActions = new ArrayList<>();
        // The single null item makes the first step run once, before the holders are streamed.
        // After that, each holder that passes the filter appends one action to senceDeviceActions.
        Observable.just((Object) null)
                .doOnNext(DeviceActionStoreConsumer.create(deviceActionStorage, dataBean, senceDeviceActions))
                .flatMap(HolderListFunc.create(commandItems))
                .filter(CheckedFilter.getInstance())
                .doOnNext(SenceActionBuilder.create(senceDeviceActions))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(LogDoneConsumer.getInstance(), StorageAction.create(this, deviceActionStorage), getView()));
    }

    /**
     * Attaches the action list before any action is added to it; buildSenceAction appends to that
     * same list afterwards.
     */
    static void fillStorage(DeviceActionStorage store, SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean dataBean, List senceDeviceActions, Object ignored) {
        store.setChannel(dataBean.getChannel());
        store.setDeviceId(dataBean.getDeviceId());
        store.setSenceId(dataBean.getSenceId());
        store.setSenceDeviceActions(senceDeviceActions);
        Logger.debug("Z-M 1");
    }

    /**
     * Emits the holders in list order.
     */
    static Observable listOf(List commandItemHolders, Object store) {
        Logger.debug("Z-M 2");
        return Observable.from(commandItemHolders);
    }

    /**
     * Reads the check flag that markChecked sets when saved actions are loaded.
     */
    static Boolean isChecked(CommandItemHolder commandItemHolder) {
        Logger.debug("Z-M 3");
        return commandItemHolder.getCommandItem().isCheck.get();
    }

    /**
     * Builds one stored action: delay and duration as convertToSecond returns them, the command
     * group config id as the command, and one entry per parameter that has a selection. For
     * example, params A (selection x) and B (no selection) give parameters [x]. A holder with null
     * params gets an empty list, never null.
     */
    static void buildSenceAction(final List senceDeviceActions, CommandItemHolder commandItemHolder) {
        Logger.debug("Z-M 4");
        final DeviceActionStorage.SenceDeviceAction senceDeviceAction = new DeviceActionStorage.SenceDeviceAction();
        GetDeviceCommandResponse.DataBean.CommandItemsBean commandItemsBean = commandItemHolder.getCommandItem();
        senceDeviceAction.setDelay(commandItemsBean.getDelayTime().convertToSecond());
        senceDeviceAction.setDuration(commandItemsBean.getContinueTime().convertToSecond());
        senceDeviceAction.setCommand(commandItemsBean.getCommandGroupConfigID());
        if (commandItemHolder.getParams() != null) {
            final List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean> deviceActions = new ArrayList<>();
            for (GetDeviceCommandParamsResponse.DataBean.ParamDataBean paramDataBean : commandItemHolder.getParams()) {
                Logger.debug("Z-M 5");
                GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean deviceActionsBean = paramDataBean.getSelectActions();
                if (deviceActionsBean != null) {
                    deviceActions.add(deviceActionsBean);
                }
            }
            senceDeviceAction.setParameters(deviceActions);
        } else {
            senceDeviceAction.setParameters(new ArrayList<>());
        }
        senceDeviceActions.add(senceDeviceAction);
    }

    static void logDone(Object senceDeviceActions) {
        Logger.debug("Z-M 8");
    }

    /**
     * Lets StorageAction reach the private upload method.
     */
    void submitStorage(DeviceActionStorage store) {
        uploadDeviceActions(store);
    }

    /**
     * 开始向服务器更新设备动作
     */
    private void uploadDeviceActions(DeviceActionStorage store) {
        // Logs each action's command and parameters before the request is built.
        for (int i = 0; i < store.getSenceDeviceActions().size(); i++) {
            Logger.debug("id:" + store.getSenceDeviceActions().get(i).getCommand() + "deviceActions:" + store.getSenceDeviceActions().get(i).getParameters());
        }
        // Observable.just builds the update request right away on the calling thread; only the
        // network call runs on the io scheduler.
        Observable.just(requestBuilder.updateSenceDeviceActionRequest(store))
                .flatMap(CmdRequestFunc.create(this))
                .doOnNext(ResultConsumer.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(MsgResponseAction.of(this), getView()));
    }

    /**
     * Returns the update call without subscribing; the flatMap in uploadDeviceActions runs it.
     */
    Observable sendCommandUpdate(CmdRequest request) {
        Logger.debug("Z-M 11");
        return repository.getApi().updateDeviceAction(request);
    }

    /**
     * Passes the reply to the inherited checkResponse.
     */
    void handleMsgResponse(MsgResponse msgResponse) {
        checkResponse(msgResponse);
    }

    //向服务器保存设备动作成功
    void onUpdateSuccess(MsgResponse msgResponse) {
        getView().updateDeviceActionSuccess();
    }
}
