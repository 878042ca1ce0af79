/*
 * Supplies one shared Action0 for RxJava callbacks; its body only forwards to
 * SceneDevicePresenter.doNothing.
 */
package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless action, and call() only invokes doNothing.
 */
final class NoopAction implements rx.functions.Action0 {
    /**
     * Built once when the class loads; getInstance always returns this object.
     */
    private static final NoopAction INSTANCE = new NoopAction();

    private NoopAction() {
    }

    public static rx.functions.Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        SceneDevicePresenter.doNothing();
    }
}
