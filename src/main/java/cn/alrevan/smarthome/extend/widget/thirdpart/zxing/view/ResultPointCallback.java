/*
 * Forwards each candidate point that the zxing decoder reports to the ViewfinderView, which then
 * draws it as a dot over the scanning frame.
 */
package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.view;

import com.google.zxing.ResultPoint;

public final class ResultPointCallback implements com.google.zxing.ResultPointCallback {
    private final ViewfinderView viewfinder;
    public ResultPointCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResult(point);
    }
}
