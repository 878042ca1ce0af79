/*
 * Contract for a view that, besides BaseView, is handed the loaded list of devices.
 */
package cn.alrevan.smarthome.view.home.fragment.devicelist;

import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import java.util.List;

public interface DeviceListView extends BaseView{
    void loadSuccess(List<HopeDevice> devices);
}
