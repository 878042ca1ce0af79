package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless action, and call() only invokes doNothing.
 */
final class DialogDismissAction implements rx.functions.Action0 {
    private static final DialogDismissAction INSTANCE = new DialogDismissAction();

    private DialogDismissAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        SceneDevicePresenter.doNothing();
    }
}
