package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless action, and call() only invokes doNothing.
 */
final class DialogDismissAction implements rx.b.a {
    private static final DialogDismissAction INSTANCE = new DialogDismissAction();

    private DialogDismissAction() {
    }

    public static rx.b.a getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        SceneDevicePresenter.doNothing();
    }
}
