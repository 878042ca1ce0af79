/*
 * Response model for the notice list. The shared base response carries a DataBean whose single
 * list of HopeMsg entries is read through its getter.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.setting;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeMsg;

import java.util.List;

public class MsgListResponse extends BaseBeanResponse<MsgListResponse.DataBean> {
    public static class DataBean extends BaseDataBean {
        /**
         * The name must match the JSON key NoticeList, because Gson maps fields by name.
         */
        private List<HopeMsg> NoticeList;

        public List<HopeMsg> getNoticeList() {
            return NoticeList;
        }

        public void setNoticeList(List<HopeMsg> noticeList) {
            NoticeList = noticeList;
        }
    }

}
