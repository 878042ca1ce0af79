/*
 * Stateless flatMap step that expands a command holder into its parameters, or into a single null
 * when it has none.
 */
package cn.alrevan.smarthome.scene.device;

import rx.functions.Func1;

final class ParamListExtractor implements Func1 {
    private static final ParamListExtractor INSTANCE = new ParamListExtractor();

    private ParamListExtractor() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SceneDevicePresenter.getParamItems((CommandItemHolder) o);
    }
}
