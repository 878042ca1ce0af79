/*
 * Plain activity that shows the share layout under a toolbar titled with the share string; it has
 * no presenter, so createViewModel returns null.
 */
package cn.alrevan.smarthome.view.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseActivity;

public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initToolbar(R.string.share,true);
    }

    @Override
    protected AbstractPresenter createViewModel() {
        return null;
    }

}
