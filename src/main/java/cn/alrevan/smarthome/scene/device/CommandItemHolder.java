/*
 * Pairs one command item from the device-command reply with the parameter list fetched for it
 * later. The item is set once in the constructor. params stays null until SceneDevicePresenter
 * binds a matching parameter reply, and the code that reads it treats null as "no parameters".
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;

import java.util.List;

public class CommandItemHolder {
    private GetDeviceCommandResponse.DataBean.CommandItemsBean commandItem;
    private List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean> params;

    public CommandItemHolder(GetDeviceCommandResponse.DataBean.CommandItemsBean commandItem) {
        this.commandItem = commandItem;
    }

    public GetDeviceCommandResponse.DataBean.CommandItemsBean getCommandItem() {
        return commandItem;
    }

    public List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean> getParams() {
        return params;
    }

    public void setParams(List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean> params) {
        this.params = params;
    }
}
