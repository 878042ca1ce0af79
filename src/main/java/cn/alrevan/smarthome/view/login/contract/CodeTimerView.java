package cn.alrevan.smarthome.view.login.contract;

/**
 * 验证码页面
 */

public interface CodeTimerView {
    void timeOut();

    /**
     * Called on each tick; both activities show last_time in the countdown label.
     */
    void timing(int period, Long currentTime, long last_time);

    void timeError(String message);
}
