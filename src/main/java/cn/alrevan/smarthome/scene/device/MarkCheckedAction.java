/*
 * RxJava Action1 whose call passes each item to SceneDevicePresenter.markChecked.
 */
package cn.alrevan.smarthome.scene.device;

import rx.functions.Action1;

final class MarkCheckedAction implements Action1 {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    private static final MarkCheckedAction INSTANCE = new MarkCheckedAction();

    private MarkCheckedAction() {}

    /**
     * Returns the same instance on every call.
     */
    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * Each item must be a CommandItemHolder.
     */
    @Override public void call(Object item) {
        // Any other item type throws ClassCastException before markChecked runs.
        SceneDevicePresenter.markChecked((CommandItemHolder)
                item);
    }
}
