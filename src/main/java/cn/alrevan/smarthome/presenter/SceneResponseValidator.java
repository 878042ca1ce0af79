package cn.alrevan.smarthome.presenter;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneResponse;

/**
 * Casts to SceneResponse and runs validateResponse. It returns nothing and never replaces the
 * response.
 */
final class SceneResponseValidator implements rx.b.b {
    private final SceneListPresenter presenter;

    private SceneResponseValidator(SceneListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b create(SceneListPresenter presenter) {
        return new SceneResponseValidator(presenter);
    }

    @Override
    public void call(Object response) {
        this.presenter.validateResponse((SceneResponse) response);
    }
}
