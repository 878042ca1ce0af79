/*
 * Implemented by the zone volume screen; besides BaseView it exposes only its Context.
 */
package cn.alrevan.smarthome.view.music.contract;

import android.content.Context;

import cn.alrevan.smarthome.view.base.iview.BaseView;

/**
 * Zone volume contract. The presenter shows its toasts with getContext.
 */
public interface VolumeSettingView extends BaseView {
    Context getContext();
}
