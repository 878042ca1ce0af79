/*
 * View contract that adds a load-completed callback to the load-failure callback it inherits.
 */
package cn.alrevan.smarthome.view.base.iview;

import cn.alrevan.smarthome.view.base.LoadFailedListener;

public interface BaseView extends LoadFailedListener {
    void loadCompleted();
}
