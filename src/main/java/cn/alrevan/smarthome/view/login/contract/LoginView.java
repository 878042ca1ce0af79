/*
 * View callbacks for login: the login response on success, a message on failure, and inherited
 * progress hooks.
 */
package cn.alrevan.smarthome.view.login.contract;

import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * 登录页面
 *
 */
public interface LoginView extends ProgressView {

    void loginSuccess(LoginResponse loginResponse);

    void loginFailed(String message);

}
