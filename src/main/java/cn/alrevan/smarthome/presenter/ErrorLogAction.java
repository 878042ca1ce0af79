/*
 * Shared, stateless error callback for the scene event-bus subscription: casts the throwable and
 * passes it to SceneListPresenter.logError, which logs only its message.
 */
package cn.alrevan.smarthome.presenter;

final class ErrorLogAction implements rx.functions.Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SceneListPresenter.logError((Throwable) throwable);
    }
}
