/*
 * Base for screens that pair an activity with a presenter: V is the view contract the presenter
 * calls back, and M is the presenter typed to it. The presenter lives from onCreate to onDestroy.
 * Every title set through setTitle reaches the toolbar's TextView through onTitleChanged.
 * Subclasses call super.onCreate first, then set their layout, then call initToolbar.
 */
package cn.alrevan.smarthome.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;

/**
 * Activity基类
 * Creates the presenter from createViewModel and attaches this activity to it as V before the
 * subclass's onCreate goes on; detaches it in onDestroy. Sets no content view: each subclass sets
 * its own layout and then calls initToolbar.
 */
public abstract class BaseActivity<V, M extends AbstractPresenter<V>> extends AppCompatActivity {

    /**
     * Null when createViewModel returns null. Public, because helpers outside the subclasses read
     * it from the activity (view.music.activity.ProgressSubscriber).
     */
    public M mViewModel;

    /**
     * The title TextView of the toolbar layout (R.id.title), set by initToolbar.
     */
    private TextView titleView;

    /**
     * May return null when the screen needs no presenter.
     */
    protected abstract M createViewModel();

    /**
     * The cast to V is unchecked and erased, so a subclass that does not implement V fails only
     * later, when the presenter calls a view method.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = createViewModel();
        if (mViewModel != null) {
            mViewModel.attachView((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the link made in onCreate; the null check mirrors the one there for screens without
        // a presenter.
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.detachView();
        }
    }

    protected Toolbar initToolbar(@StringRes int title, boolean showBack) {
        return initToolbar(getString(title), showBack);
    }

    /**
     * Makes the layout's R.id.toolbar the action bar, so fragments can add their menus, and shows
     * the title in its R.id.title TextView. showBack adds the up arrow, which acts as the back key.
     * Returns null when the layout has no toolbar.
     */
    protected Toolbar initToolbar(String title, boolean showBack) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Looked up even when there is no toolbar, and before setTitle below, so onTitleChanged
        // already has the TextView when the title arrives.
        titleView = (TextView) findViewById(R.id.title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Non-null here because setSupportActionBar was just called with a toolbar.
            ActionBar actionBar = getSupportActionBar();
            // The centred TextView shows the title, so the action bar's own title is hidden.
            actionBar.setDisplayShowTitleEnabled(titleView == null);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
            if (showBack) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }
        // Runs with or without a toolbar; setTitle triggers onTitleChanged, which writes
        // titleView.
        setTitle(title);
        return toolbar;
    }

    /**
     * Every setTitle call also lands here, so it updates the toolbar's title TextView.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null until initToolbar runs, so a title set before then reaches only the activity's own
        // title.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
