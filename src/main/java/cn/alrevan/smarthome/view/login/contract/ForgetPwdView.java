/*
 * View callbacks for requesting a password-reset code: the server response on success, a message
 * on failure, plus inherited progress hooks.
 */
package cn.alrevan.smarthome.view.login.contract;

import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * 忘记密码
 */

public interface ForgetPwdView extends ProgressView{

    void getForgetPwdAutoCodeSuccess(MsgResponse msgResponse);

    void getForgetPwdAutoCodeFailed(String message);

}
