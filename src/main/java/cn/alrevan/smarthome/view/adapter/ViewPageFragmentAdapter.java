/*
 * Pager adapter backed by a list of TabInfo entries. Each page fragment is created from its tab's
 * class name and arguments, titled with the tab's title, and keyed by the tab's tag. The
 * constructor attaches the adapter to the ViewPager and links the TabLayout to it, so any tab edit
 * that calls notifyDataSetChanged shows up in both.
 */
package cn.alrevan.smarthome.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("Recycle")
public class ViewPageFragmentAdapter extends FragmentPagerAdapter {

    /**
     * tab info
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();

    private final Context mContext;

    private final ViewPager mViewPager;
    protected TabLayout mTabLayout;


    /**
     * constructor
     *
     * @param fm manager
     */
    public ViewPageFragmentAdapter(FragmentManager fm, TabLayout tabLayout, ViewPager viewPager) {
        super(fm);
        mContext = viewPager.getContext();
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        // Attaching in the constructor sets up the TabLayout against an empty adapter; it is
        // filled again each time the adapter notifies a change.
        mViewPager.setAdapter(this);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    public void addTab(String title, String tag, Class<?> fragmentClass,
                        Bundle bundle) {
        TabInfo info = new TabInfo(title, tag, fragmentClass, bundle);
        addFragment(info);

    }



    public void addAllTab(ArrayList<TabInfo> info) {
        Iterator<TabInfo> iterator = info.iterator();
        // Each entry goes through addFragment, so null entries are skipped and the pager is
        // notified once per added tab.
        while (iterator.hasNext()) {
            addFragment(iterator.next());
        }
    }

    private void addFragment(TabInfo tabInfo) {
        if (tabInfo != null) {
            mTabs.add(tabInfo);
            notifyDataSetChanged();
        }

    }

    public void replaceTab(String title, String tag, Class<?> fragmentClass, Bundle bundle, int replaceAt) {
        TabInfo info = new TabInfo(title, tag, fragmentClass, bundle);
        replaceFragment(info, replaceAt);

    }


    private void replaceFragment(TabInfo tabInfo, int replaceAt) {
        if (tabInfo != null) {
            // On an empty list nothing is replaced and the new tab is dropped. Otherwise the index
            // is clamped: with three tabs, 5 becomes 2 and -1 becomes 0.
            if (!mTabs.isEmpty()) {
                if (replaceAt < 0) {
                    replaceAt = 0;
                }
                if (replaceAt >= mTabs.size()) {
                    replaceAt = mTabs.size() - 1;
                }
                mTabs.remove(replaceAt);
                mTabs.add(replaceAt, tabInfo);
                notifyDataSetChanged();
            }
        }
    }


    public void remove() {
        remove(0);
    }

    public void remove(int start, int end) {
        if (!mTabs.isEmpty()) {
            if (start < 0) {
                start = 0;
            }
            if (end >= mTabs.size()) {
                end = mTabs.size() - 1;
            }
            // Removes from the high end downward so the indexes still to be removed stay valid.
            // For example, with four tabs, start 1 and end 10 clamp to 1 and 3, and tabs 3, 2 and
            // then 1 are removed; a start past end removes nothing.
            while (end >= start) {
                mTabs.remove(end);
                end--;
            }
        }
    }


    public void remove(int index) {
        if (!mTabs.isEmpty()) {
            if (index < 0) {
                index = 0;
            }
            if (index >= mTabs.size()) {
                // An index past the end removes the last tab; for example, 9 with two tabs removes
                // index 1.
                index = mTabs.size() - 1;
            }
            mTabs.remove(index);
            notifyDataSetChanged();
        }
    }

    public void removeAll() {
        if (!mTabs.isEmpty()) {
            mTabs.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mTabs.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and re-add all pages on each notify,
        // so replaced and shifted tabs are shown.
        return POSITION_NONE;
    }

    /**
     * The tab's own id, from its tag: a page that moves up or takes another tab's place gets its
     * own fragment, not the one made for that position. Page fragments are tagged
     * "android:switcher:<pager id>:<item id>".
     */
    @Override
    public long getItemId(int position) {
        return mTabs.get(position).tag.hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        final TabInfo info = mTabs.get(position);
        return Fragment.instantiate(mContext, info.fragmentClass.getName(),
                info.arguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    public ArrayList<TabInfo> getTab() {
        // Returns the backing list itself, so changes made through it are not followed by
        // notifyDataSetChanged.
        return mTabs;

    }
}
