/*
 * Decides where a launch goes after a short pause. With a stored user it logs in again
 * automatically; otherwise it opens the guide on first use, or the login screen. The stored user
 * is read at once in onCreate, because the argument to Observable.just is evaluated before the
 * stream starts; only its delivery is delayed 700 ms and then moved to the main thread, where
 * activities can be started. The subscription is released in onDestroy so a pending delivery does
 * not fire after the activity is gone.
 */
package cn.alrevan.smarthome.view.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.presenter.login.LoginPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;
import cn.alrevan.smarthome.smartlib.bean.user.User;
import cn.alrevan.smarthome.view.base.BaseActivity;
import cn.alrevan.smarthome.view.login.activity.LoginActivity;
import cn.alrevan.smarthome.view.login.contract.LoginView;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class SplashActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

    private Subscription subscription;

    @Override
    protected LoginPresenter createViewModel() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        subscription = Observable.just(AppPrefs.getInstance().getUser())
                .delay(700L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.functions.Action1<User>() {
                    @Override
                    public void call(User user) {
                        if (user != null) {
                            // Resends the saved name and password; this branch starts no activity
                            // itself and leaves navigation to loginSuccess and loginFailed.
                            mViewModel.login(user.getName(), user.getPwd());
                        } else {
                            //user为null 判断是否为第一次启动
                            boolean firstUse = AppPrefs.getInstance().isFirstUse();
                            if (firstUse)
                                startAct(GuideActivity.class);
                            else
                                startAct(LoginActivity.class);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the stream falls back to the login screen rather than
                        // leaving the splash open.
                        Logger.error("login failed:" + throwable.getMessage());
                        startAct(LoginActivity.class);
                    }
                }, new rx.functions.Action0() {
                    @Override
                    public void call() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscriptionUtils.unsubscribe(subscription);
    }

    /**
     * Each exit finishes the splash so Back from the next screen does not return to it.
     */
    private void startAct(Class<?> activityClass) {
        startActivity(new Intent(this,activityClass));
        finish();
    }

    @Override
    public void loginSuccess(LoginResponse response) {
        startAct(MainActivity.class);
    }

    @Override
    public void loginFailed(String msg) {
        // A stored account that no longer logs in is reported by toast before the user is sent to
        // enter credentials by hand.
        ToastUtils.show(R.string.account_unusual);
        startAct(LoginActivity.class);
    }

    /**
     * Left empty so the automatic login runs with no dialog over the splash.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }
}
