package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;

/**
 * This shared, stateless function maps each GetDeviceCommandResponse to the result of
 * getCommandItems.
 */
final class CommandFunc implements rx.functions.Func1 {
    private static final CommandFunc INSTANCE = new CommandFunc();

    private CommandFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return SceneDevicePresenter.getCommandItems((GetDeviceCommandResponse) object);
    }
}
