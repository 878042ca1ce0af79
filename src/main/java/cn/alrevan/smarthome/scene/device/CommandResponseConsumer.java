/*
 * One shared, stateless Action1 that hands each emitted GetDeviceCommandResponse to
 * SceneDevicePresenter.checkCommandResponse.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;

final class CommandResponseConsumer implements rx.functions.Action1 {
    private static final CommandResponseConsumer INSTANCE = new CommandResponseConsumer();

    private CommandResponseConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // An item of any other type throws ClassCastException before the check runs.
        SceneDevicePresenter.checkCommandResponse((GetDeviceCommandResponse) object);
    }
}
