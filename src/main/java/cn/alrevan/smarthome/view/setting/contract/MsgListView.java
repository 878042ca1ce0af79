/*
 * Message-list callbacks: loadSuccess delivers the messages, and acceptSuccess delivers the text
 * shown after an accept or reject.
 */
package cn.alrevan.smarthome.view.setting.contract;

import cn.alrevan.smarthome.smartlib.bean.setting.HopeMsg;
import cn.alrevan.smarthome.view.base.iview.BaseView;

import java.util.List;

public interface MsgListView extends BaseView{
    void loadSuccess(List<HopeMsg> msgs);

    void acceptSuccess(String msg);
}
