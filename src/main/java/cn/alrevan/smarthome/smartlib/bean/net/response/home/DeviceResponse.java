/*
 * Models a reply whose DataBean payload is a list of HopeDevice entries, passed to
 * BaseBeanResponse as its type argument alongside the inherited Message.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.home;

import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.util.List;

public class DeviceResponse extends BaseBeanResponse<DeviceResponse.DataBean> {
    public static class DataBean extends BaseDataBean{
        private List<HopeDevice> DeviceList;

        /**
         * The result is null, not empty, when the DeviceList key is absent.
         */
        public List<HopeDevice> getDeviceList() {
            return DeviceList;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getDeviceList.
         */
        public void setDeviceList(List<HopeDevice> deviceList) {
            DeviceList = deviceList;
        }
    }
}
