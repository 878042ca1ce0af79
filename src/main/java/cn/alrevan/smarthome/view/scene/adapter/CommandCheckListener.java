/*
 * Switch listener bound to one command item. Each check change goes to
 * CommandGroupAdapter.setCommandChecked, which writes the new state into that item's isCheck
 * field, so the model bean follows the switch and not only the view.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.widget.CompoundButton;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;

final class CommandCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final GetDeviceCommandResponse.DataBean.CommandItemsBean bean;

    private CommandCheckListener(GetDeviceCommandResponse.DataBean.CommandItemsBean bean) {
        this.bean = bean;
    }

    public static CompoundButton.OnCheckedChangeListener create(GetDeviceCommandResponse.DataBean.CommandItemsBean bean) {
        return new CommandCheckListener(bean);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CommandGroupAdapter.setCommandChecked(bean,buttonView, isChecked);
    }
}
