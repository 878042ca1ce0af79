/*
 * Fragment counterpart of BaseActivity: the presenter lives from onCreate to onDestroy, outliving
 * each view the fragment may create and destroy in between. The visibility flag and the title are
 * plain fields that subclasses and hosts read.
 */
package cn.alrevan.smarthome.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.alrevan.smarthome.presenter.base.AbstractPresenter;

/**
 * Fragment基类
 * Creates the presenter from createViewModel in onCreate, before any view exists, and attaches
 * this fragment to it as V; detaches it in onDestroy. Keeps the visibility hint and a title that
 * pages of a view pager report to their host.
 */
public abstract class BaseFragment<V, M extends AbstractPresenter<V>> extends Fragment {

    /**
     * Null when createViewModel returns null.
     */
    protected M mViewModel;

    /**
     * Follows setUserVisibleHint. True by default, as for a Fragment outside a view pager; a pager
     * sets it false for the pages that are not shown.
     */
    protected boolean isVisibleToUser = true;

    /**
     * Null until setTitle is called; getTitle returns it as is.
     */
    private String title;

    /**
     * May return null when the fragment needs no presenter.
     */
    protected abstract M createViewModel();

    /**
     * Unchecked, erased cast: a subclass must implement V itself.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = createViewModel();
        if (mViewModel != null) {
            mViewModel.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.detachView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before onCreate, so the field holds whatever was last reported,
        // not only values given after creation.
        this.isVisibleToUser = isVisibleToUser;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
