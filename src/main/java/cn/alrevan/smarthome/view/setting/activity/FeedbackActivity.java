package cn.alrevan.smarthome.view.setting.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ActivityFeedbackBinding;
import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.holder.CommandRequestBuilder;
import cn.alrevan.smarthome.view.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Feedback screen with no view model. The confirm menu item sends the typed text and closes the
 * screen once the server has taken it.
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
            // The server's message is shown either way; a refusal leaves the screen open.
            case R.id.menu_sure:
                ApiManager.getInstance().getApiService().sendFeedback(CommandRequestBuilder.getInstance()
                        .feedbackParams(binding.feedbackEdit.getText().toString()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            Toast.makeText(this, response.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            if ("Success".equals(response.getResult())) {
                                finish();
                            }
                        }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
