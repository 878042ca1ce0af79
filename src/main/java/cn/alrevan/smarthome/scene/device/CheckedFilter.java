/*
 * RxJava Func1 used as a shared instance, built eagerly and handed out by getInstance. call casts
 * each item to CommandItemHolder.
 */
package cn.alrevan.smarthome.scene.device;

/**
 * This shared, stateless function returns isChecked for each CommandItemHolder.
 */
final class CheckedFilter implements rx.functions.Func1 {
    private static final CheckedFilter INSTANCE = new CheckedFilter();

    private CheckedFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // Items of any other type throw ClassCastException here.
        return SceneDevicePresenter.isChecked((CommandItemHolder) object);
    }
}
