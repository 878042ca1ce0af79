/*
 * Adapts SceneDevicePresenter.assignParams to RxJava's raw Action1 by binding one list when the
 * action is created.
 */
package cn.alrevan.smarthome.scene.device;

import java.util.List;

/**
 * This consumer hands its captured list and each CommandItemHolder to assignParams.
 */
final class ParamsAssigner implements rx.functions.Action1 {
    private final List list;

    private ParamsAssigner(List list) {
        this.list = list;
    }

    public static rx.functions.Action1 create(List list) {
        return new ParamsAssigner(list);
    }

    @Override
    public void call(Object object) {
        // An item that is not a CommandItemHolder throws ClassCastException here.
        SceneDevicePresenter.assignParams(list, (CommandItemHolder) object);
    }
}
