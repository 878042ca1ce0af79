/*
 * Rename callbacks: loadSuccess reports a finished rename, and failure and progress come from the
 * parents.
 */
package cn.alrevan.smarthome.view.setting.contract;

import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

public interface DeviceRenameView extends LoadFailedListener, ProgressView {

    void loadSuccess();
}
