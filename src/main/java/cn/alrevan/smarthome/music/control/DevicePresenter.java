/*
 * Holds the HopeDevice passed to its constructor and adds no behaviour to AbstractPresenter; its
 * view type is Object.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;

public class DevicePresenter extends AbstractPresenter<Object> {

    private HopeDevice device;

    public DevicePresenter(HopeDevice device) {
        this.device = device;
    }

}
