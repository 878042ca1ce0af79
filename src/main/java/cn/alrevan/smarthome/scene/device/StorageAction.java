/*
 * Action0 that binds a presenter and one DeviceActionStorage. When invoked without arguments, it
 * calls submitStorage on that presenter with the storage fixed at creation.
 */
package cn.alrevan.smarthome.scene.device;

import cn.alrevan.smarthome.smartlib.bean.scene.DeviceActionStorage;

final class StorageAction implements rx.functions.Action0 {
    private final SceneDevicePresenter presenter;
    private final DeviceActionStorage storage;

    private StorageAction(SceneDevicePresenter presenter, DeviceActionStorage storage) {
        this.presenter = presenter;
        this.storage = storage;
    }

    public static rx.functions.Action0 create(SceneDevicePresenter presenter, DeviceActionStorage storage) {
        return new StorageAction(presenter, storage);
    }

    @Override
    public void call() {
        // Every invocation passes the same storage object again.
        presenter.submitStorage(storage);
    }
}
