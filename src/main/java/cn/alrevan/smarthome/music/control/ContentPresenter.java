package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.base.iview.BaseView;

/**
 * Queries the songs in a list. Until setParams is called, deviceId and listName are sent as their
 * initial empty strings.
 */
public class ContentPresenter extends AbstractPresenter<BaseView> {

    private String deviceId = "";
    private String listName = "";
    private String token = App.getInstance().getToken();

    public void sendCommand() {
        App.getInstance().postEvent(CommandBuilder.buildQuerySongsInList(deviceId, listName, token));
    }

    public void setParams(String deviceId, String listName) {
        this.deviceId = deviceId;
        this.listName = listName;
    }
}
