/*
 * Callbacks DeviceManagerActivity gets from its presenter: the loaded device list and the server
 * response after a delete. Progress and base view methods come from the parent interfaces.
 */
package cn.alrevan.smarthome.view.setting.contract;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeDeviceManager;
import cn.alrevan.smarthome.view.base.ProgressView;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import java.util.List;

public interface DeviceManagerView extends BaseView, ProgressView {
    void loadSuccess(List<HopeDeviceManager> devices);

    void deleteSuccess(MsgResponse msg);
}
