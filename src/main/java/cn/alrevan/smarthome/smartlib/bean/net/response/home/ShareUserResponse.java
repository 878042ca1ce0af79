/*
 * Models a reply whose DataBean payload lists ShareUser entries beside the inherited Message.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.home;

import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.util.List;

public class ShareUserResponse extends BaseBeanResponse<ShareUserResponse.DataBean>{
    public static class DataBean extends BaseDataBean{
        /**
         * Stays null until setShareUsers runs or a binder fills it, so callers iterating
         * getShareUsers must check for null first.
         */
        private List<ShareUser> ShareUsers;

        public List<ShareUser> getShareUsers() {
            return ShareUsers;
        }

        public void setShareUsers(List<ShareUser> shareUsers) {
            ShareUsers = shareUsers;
        }
    }
}
