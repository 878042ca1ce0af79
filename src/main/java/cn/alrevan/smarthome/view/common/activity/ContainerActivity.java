/*
 * Generic host activity that picks a fragment by an integer type from the intent extras and shows
 * it under a toolbar whose title also comes from the extras.
 */
package cn.alrevan.smarthome.view.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseFragmentActivity;
import cn.alrevan.smarthome.view.simplepwd.fragment.SetSimplePwdFragment;

public class ContainerActivity extends BaseFragmentActivity {

    public static final String EXTRA_FRAGMENT_TYPE = "extraFragmentType";
    public static final String EXTRA_SET_TITLE = "extraSetTitle";
    /**
     * Type value that selects the simple-password fragment; any other value, including the default
     * 0, adds no fragment.
     */
    public static final int FRAGMENT_SET_SIMPLE_PWD = 1234;//设置密码界面

    @Override
    protected AbstractPresenter createViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_container);
        Bundle bundle = getIntent().getExtras();
        Fragment fragment = null;
        // Without extras neither the toolbar nor a fragment is set up.
        if (bundle != null){
            int type = bundle.getInt(EXTRA_FRAGMENT_TYPE,0);
            initToolbar(bundle.getString(EXTRA_SET_TITLE,""),true);
            switch (type){
                case FRAGMENT_SET_SIMPLE_PWD:
                    fragment = SetSimplePwdFragment.newInstance();
                    break;
            }
            // Unknown types leave fragment null, which skips the replace.
            if (fragment != null) {
                replaceFragment(fragment, R.id.layout_fragment_container);
            }
        }
    }
}
