/*
 * RxJava Func1 bound to one LoginPresenter. call returns buildTimeRequest's result unchanged.
 */
package cn.alrevan.smarthome.presenter.login;

import rx.functions.Func1;

/**
 * First step of the login chain. The incoming value is ignored and a time request is returned.
 */
final class TimeRequestFunc implements Func1 {
    private final LoginPresenter presenter;

    private TimeRequestFunc(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LoginPresenter presenter) {
        return new TimeRequestFunc(presenter);
    }

    @Override
    public Object call(Object ignored) {
        // The input is passed on, not dropped; buildTimeRequest decides what to do with it.
        return this.presenter.buildTimeRequest(ignored);
    }
}
