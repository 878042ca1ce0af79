/*
 * View callbacks for changing a password: a success message, plus the progress and load-failure
 * callbacks it inherits.
 */
package cn.alrevan.smarthome.view.login.contract;

import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * 修改密码
 */

public interface ChangePwdView extends LoadFailedListener, ProgressView {

    void changePwdSuccess(String message);
}
