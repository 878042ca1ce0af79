package cn.alrevan.smarthome.view.simplepwd.contract;

import cn.alrevan.smarthome.view.base.LoadFailedListener;
import cn.alrevan.smarthome.view.base.ProgressView;

/**
 * View of SetSimplePwdPresenter. Failure and progress callbacks come from the parent interfaces.
 */
public interface SetSimplePwdView extends LoadFailedListener, ProgressView {

    void setSimplePwdSuccess();
}
