package cn.alrevan.smarthome.view.setting.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityFeedbackBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseActivity;

/**
 * Feedback screen with no view model. The confirm menu item only closes it.
 */
public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding binding;
    @Override
    protected AbstractPresenter createViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initToolbar(getString(R.string.feedback_title), true);
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sure, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Confirm only finishes the activity. Nothing is sent from this class.
            case R.id.menu_sure:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
