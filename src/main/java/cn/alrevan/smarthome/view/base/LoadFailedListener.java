/*
 * A callback that receives a string code when a load fails.
 */
package cn.alrevan.smarthome.view.base;

public interface LoadFailedListener {

    void loadFailed(String code);
}
