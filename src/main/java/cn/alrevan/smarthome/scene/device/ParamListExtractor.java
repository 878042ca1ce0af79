package cn.alrevan.smarthome.scene.device;

import rx.b.h;

/**
 * Stateless, so one shared instance. Maps a holder to its parameter items.
 */
final class ParamListExtractor implements h {
    private static final ParamListExtractor INSTANCE = new ParamListExtractor();

    private ParamListExtractor() {
    }

    public static h instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return SceneDevicePresenter.getParamItems((CommandItemHolder) o);
    }
}
