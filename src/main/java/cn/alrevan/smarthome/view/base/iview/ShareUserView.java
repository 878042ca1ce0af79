/*
 * View callbacks for listing shared users and for reporting the results of sharing and cancelling
 * a share, on top of the base load and progress callbacks.
 */
package cn.alrevan.smarthome.view.base.iview;

import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.view.base.ProgressView;

import java.util.List;

public interface ShareUserView extends BaseView , ProgressView{
    void cancelSuccess(MsgResponse response);

    void loadSuccess(List<ShareUser> shareUsers);

    void shareSuccess(MsgResponse response);
}
