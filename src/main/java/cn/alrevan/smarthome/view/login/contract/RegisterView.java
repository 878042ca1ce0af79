/*
 * View callbacks for registration and its verification code, each with a success callback carrying
 * the server response and a failure callback carrying a message.
 */
package cn.alrevan.smarthome.view.login.contract;

import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * 注册页面
 */

public interface RegisterView extends ProgressView {

    void registerSuccess(OperResponse response);

    void registerFailed(String message);

    void getCodeSuccess(OperResponse response);

    void getCodeFailed(String message);

}
