package cn.alrevan.smarthome.scene.device;

import java.util.List;

/**
 * This function pairs its captured list with each incoming item through listOf, and the item is
 * not cast.
 */
final class ListFunc implements rx.b.h {
    private final List list;

    private ListFunc(List list) {
        this.list = list;
    }

    public static rx.b.h create(List list) {
        return new ListFunc(list);
    }

    @Override
    public Object call(Object object) {
        return SceneDevicePresenter.listOf(list, object);
    }
}
