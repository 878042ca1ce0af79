/*
 * RxJava Action1 handed out as one eagerly built instance; call casts each item to
 * CommandItemHolder before ignoreAction.
 */
package cn.alrevan.smarthome.scene.device;

/**
 * This is a shared, stateless consumer that forwards each CommandItemHolder to ignoreAction.
 */
final class IgnoreHolderConsumer implements rx.functions.Action1 {
    private static final IgnoreHolderConsumer INSTANCE = new IgnoreHolderConsumer();

    private IgnoreHolderConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // Other item types throw ClassCastException here.
        SceneDevicePresenter.ignoreAction((CommandItemHolder) object);
    }
}
