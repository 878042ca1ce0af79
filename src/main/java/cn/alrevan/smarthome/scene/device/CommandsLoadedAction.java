/*
 * RxJava Action0 that, when run, hands the captured list to the captured presenter through
 * onCommandsLoaded. create makes a new binding each time.
 */
package cn.alrevan.smarthome.scene.device;

import java.util.List;

/**
 * The list reference is stored, not copied. call() therefore sees every item added before it runs.
 */
final class CommandsLoadedAction implements rx.functions.Action0 {
    private final SceneDevicePresenter presenter;
    private final List list;

    private CommandsLoadedAction(SceneDevicePresenter presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    public static rx.functions.Action0 create(SceneDevicePresenter presenter, List list) {
        return new CommandsLoadedAction(presenter, list);
    }

    @Override
    public void call() {
        // Runs onCommandsLoaded each time it is called, with the list as it is at that moment,
        // even if empty.
        presenter.onCommandsLoaded(list);
    }
}
