/*
 * Side-effect step that receives each parameter list and asks the presenter to attach it to the
 * matching holder in items, which is the holder list built by the same load pipeline.
 */
package cn.alrevan.smarthome.scene.device;

import rx.functions.Action1;

import java.util.List;

final class ParamListSubscriber implements Action1 {
    private final SceneDevicePresenter presenter;
    private final List items;

    private ParamListSubscriber(SceneDevicePresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    public static Action1 of(SceneDevicePresenter presenter, List items) {
        return new ParamListSubscriber(presenter, items);
    }

    @Override
    public void call(Object o) {
        presenter.delegateParamBinding(items, (List) o);
    }
}
