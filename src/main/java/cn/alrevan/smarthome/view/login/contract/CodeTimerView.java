package cn.alrevan.smarthome.view.login.contract;

/**
 * 验证码页面
 */

public interface CodeTimerView {
    void timeOut();

    /**
     * Called on each tick; both activities show secondsLeft in the countdown label.
     */
    void timing(int period, Long currentTime, long secondsLeft);

    void timeError(String message);
}
