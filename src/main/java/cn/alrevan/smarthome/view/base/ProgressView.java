/*
 * A view contract with two calls: one to show a progress dialog and one to dismiss it.
 */
package cn.alrevan.smarthome.view.base;

public interface ProgressView {
    void showProgressDialog();
    void dismissProgressDialog();
}
