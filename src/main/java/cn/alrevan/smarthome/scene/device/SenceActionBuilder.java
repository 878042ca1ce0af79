/*
 * Adapts SceneDevicePresenter.buildSenceAction to RxJava's raw Action1 by binding one list when
 * the action is created.
 */
package cn.alrevan.smarthome.scene.device;

import java.util.List;

/**
 * This consumer passes its captured list, with each CommandItemHolder, to buildSenceAction.
 */
final class SenceActionBuilder implements rx.functions.Action1 {
    private final List list;

    private SenceActionBuilder(List list) {
        this.list = list;
    }

    public static rx.functions.Action1 create(List list) {
        return new SenceActionBuilder(list);
    }

    @Override
    public void call(Object object) {
        // An item that is not a CommandItemHolder throws ClassCastException before
        // buildSenceAction runs.
        SceneDevicePresenter.buildSenceAction(list, (CommandItemHolder) object);
    }
}
