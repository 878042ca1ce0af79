/*
 * Callback told which row's share the user asked to cancel.
 */
package cn.alrevan.smarthome.view.home.adapter;

public interface ShareCancelCallback {
    void cancelShare(int position);
}
