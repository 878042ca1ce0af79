package cn.alrevan.smarthome.smartlib.net.observer;

import java.lang.reflect.Type;

/**
 * 回调通知
 */
public interface Listener {

    void onResult(Type type);

}
