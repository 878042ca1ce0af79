/*
 * RxJava Func1 that returns SceneDevicePresenter.listOf for every item, always together with the
 * list given to create.
 */
package cn.alrevan.smarthome.scene.device;

import java.util.List;

/**
 * This function pairs its captured list with each incoming item through listOf, and the item is
 * not cast.
 */
final class HolderListFunc implements rx.functions.Func1 {
    /**
     * Only the reference is kept, so every call shares this one list.
     */
    private final List list;

    private HolderListFunc(List list) {
        this.list = list;
    }

    public static rx.functions.Func1 create(List list) {
        return new HolderListFunc(list);
    }

    @Override
    public Object call(Object object) {
        return SceneDevicePresenter.listOf(list, object);
    }
}
