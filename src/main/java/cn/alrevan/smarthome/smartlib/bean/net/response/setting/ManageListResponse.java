/*
 * Response model for the device-management list. The shared base response carries a DataBean, and
 * that DataBean holds one list of HopeDeviceManager entries, read through its getter.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.setting;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeDeviceManager;

import java.util.List;

public class ManageListResponse extends BaseBeanResponse<ManageListResponse.DataBean> {
    public static class DataBean extends BaseDataBean {
        /**
         * The field name matches the JSON key exactly, because Gson maps fields by name, so
         * renaming it would leave the list null.
         */
        private List<HopeDeviceManager> DeviceList;

        public List<HopeDeviceManager> getDeviceList() {
            return DeviceList;
        }

        public void setDeviceList(List<HopeDeviceManager> deviceList) {
            DeviceList = deviceList;
        }
    }

}
