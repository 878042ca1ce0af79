/*
 * Reacts to a network-layer result by sending the user back to login: on NO_OPERATE it shows a
 * toast, unbinds the socket service and opens LoginActivity.
 */
package cn.alrevan.smarthome.data.net;

import android.content.Intent;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.smartlib.net.observer.Listener;
import cn.alrevan.smarthome.smartlib.net.observer.Type;
import cn.alrevan.smarthome.view.login.activity.LoginActivity;

/**
 * 用户token过期，需跳转到登录界面
 */
public class LoginExpiryListener implements Listener {
    @Override
    public void onResult(Type result) {
        // Only NO_OPERATE is handled; every other Type value falls through and does nothing.
        switch (result) {
            case NO_OPERATE:
                //状态：token过期
                ToastUtils.show("登录失效，请重新登录");
                // The socket service is unbound before the login screen opens, so the socket link
                // is dropped before login starts again.
                App.getInstance().unbindSocketService();
                Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(intent);
                break;
        }
    }
}
