package cn.alrevan.smarthome.view.main.contract;

import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * Besides LoadFailedListener and ProgressView, it is told the server's message of a successful add.
 */
public interface MainView extends LoadFailedListener,ProgressView {
    void addDeviceSuccess(String response);
}
