package cn.alrevan.smarthome.extend.widget.thirdpart.zxing.view;

import com.google.zxing.h;
import com.google.zxing.i;

public final class ResultPointCallback implements i {
    private final ViewfinderView viewfinder;
    public ResultPointCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void a(h dot) {
        viewfinder.addPossibleResult(dot);
    }
}
