/*
 * Hosts the device-picking fragment in a container layout under an add-device toolbar and passes
 * the launching intent's extras straight to it; the fragment sets the result and finishes this
 * activity.
 */
package cn.alrevan.smarthome.view.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityContainerBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseFragmentActivity;
import cn.alrevan.smarthome.view.common.fragment.ChoiceDeviceFragment;

public class ChoiceDeviceActivity extends BaseFragmentActivity {

    private ActivityContainerBinding binding;

    @Override
    protected AbstractPresenter createViewModel() {
        // No presenter here; the hosted fragment creates its own.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_container);
        initToolbar(R.string.add_Device,true);
        Bundle bundle = getIntent().getExtras();
        // Without extras no fragment is added, so the container stays empty.
        if (bundle != null){
            changeFragment(ChoiceDeviceFragment.newInstance(bundle),"ChoiceDeviceFragment",R.id.layout_fragment_container);
        }
    }
}
