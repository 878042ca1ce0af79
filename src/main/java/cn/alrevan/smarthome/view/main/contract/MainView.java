package cn.alrevan.smarthome.view.main.contract;

import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * Adds no methods of its own; everything comes from LoadFailedListener and ProgressView.
 */
public interface MainView extends LoadFailedListener,ProgressView {
}
