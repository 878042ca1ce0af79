/*
 * Callback interface that reports a result as a Type value.
 */
package cn.alrevan.smarthome.smartlib.net.observer;

/**
 * 回调通知
 */
public interface Listener {

    void onResult(Type type);

}
