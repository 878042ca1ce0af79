/*
 * Action1 bound to one presenter that passes each error to that presenter's onLoadError. A
 * non-Throwable item throws ClassCastException at the cast.
 */
package cn.alrevan.smarthome.scene.device;

final class ThrowableConsumer implements rx.functions.Action1 {
    private final SceneDevicePresenter presenter;

    private ThrowableConsumer(SceneDevicePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SceneDevicePresenter presenter) {
        return new ThrowableConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onLoadError((Throwable) object);
    }
}
