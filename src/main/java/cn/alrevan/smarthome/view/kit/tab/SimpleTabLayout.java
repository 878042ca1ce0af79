/*
 * A FrameLayout that inflates layout_tab into itself and pairs the ViewPager and TabLayout found
 * there. Each constructor runs initView to look up both views. setAdapter then installs the
 * adapter, links the tabs to the pager and sets the tab mode, so it must be called before the tabs
 * show anything.
 */
package cn.alrevan.smarthome.view.kit.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.alrevan.smarthome.R;

public class SimpleTabLayout extends FrameLayout {
    private ViewPager viewPager;
    private TabLayout tabLayout;


    public SimpleTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout to this frame and returns the frame, so
        // both lookups search the inflated children.
        View inflate = View.inflate(context, R.layout.layout_tab, this);
        viewPager = (ViewPager) inflate.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) inflate.findViewById(R.id.tab_layout);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter){
        viewPager.setAdapter(adapter);
        // The tabs are built from the pager's adapter, so the adapter has to be set on the pager
        // first.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives every tab an equal share of the width, with no scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
