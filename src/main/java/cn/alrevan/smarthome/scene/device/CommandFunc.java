package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;

/**
 * This shared, stateless function maps each GetDeviceCommandResponse to the result of
 * getCommandItems2.
 */
final class CommandFunc implements rx.b.h {
    private static final CommandFunc INSTANCE = new CommandFunc();

    private CommandFunc() {
    }

    public static rx.b.h getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return SceneDevicePresenter.getCommandItems2((GetDeviceCommandResponse) object);
    }
}
