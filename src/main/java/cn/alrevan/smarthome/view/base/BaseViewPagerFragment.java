/*
 * A fragment base class that shows tabs over a ViewPager. onCreateView inflates the layout and
 * calls initView. initView binds the layout to set tabLayout and viewPager, then builds the
 * ViewPageFragmentAdapter from them, lets the subclass add tabs in onSetupTabAdapter, and sets the
 * tab mode. The binding must run before the adapter is built, because the adapter receives those
 * two fields. onViewCreated then runs the initEvent and initData hooks in that order.
 */
package cn.alrevan.smarthome.view.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.BaseViewpageFragmentBinding;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.adapter.ViewPageFragmentAdapter;

public abstract class BaseViewPagerFragment<V, T extends AbstractPresenter<V>>
        extends BaseFragment<V, T> {

    protected ViewDataBinding dataBinding;
    protected View view;
    protected TabLayout tabLayout;
    protected ViewPager  viewPager;
    protected ViewPageFragmentAdapter mTabsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Stored in the view field as well as returned, so subclasses can reach the root view
        // later.
        view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return this.view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initEvent();
        initData();
    }

    protected void initView(View view){
        initDataBinding(view);
        mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), tabLayout, viewPager);
        // Called after the adapter has been given the bound tab layout and pager; subclasses add
        // their pages here.
        onSetupTabAdapter(mTabsAdapter);
        setTabLayoutMode();
    }

    protected void initEvent(){

    }

    protected void initData(){

    }

    /**
     * Fixed mode spreads the tabs across the width; subclasses override this to get another mode,
     * for example scrolling tabs.
     */
    protected void setTabLayoutMode(){
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);

    /**
     * An overriding layout must still bind to BaseViewpageFragmentBinding, because initDataBinding
     * casts to that class and reads its tabLayout and viewPager.
     */
    protected int getLayoutId() {
        return R.layout.base_viewpage_fragment;
    }

    public void initDataBinding(View view) {
        dataBinding = (BaseViewpageFragmentBinding) android.databinding.DataBindingUtil.bind(view);
        initWidget(((BaseViewpageFragmentBinding)dataBinding).tabLayout,
                ((BaseViewpageFragmentBinding)dataBinding).viewPager);
    }

    public void initWidget(TabLayout mTabLayout,ViewPager mViewPager) {
       this.tabLayout = mTabLayout;
       this.viewPager = mViewPager;
    }
}
