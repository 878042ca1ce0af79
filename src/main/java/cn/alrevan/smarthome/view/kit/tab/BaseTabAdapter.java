/*
 * Base fragment pager adapter for tabs, where getTabTitles sets both the page count and the page
 * titles, so subclasses supply one title array and the fragments.
 */
package cn.alrevan.smarthome.view.kit.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public abstract class BaseTabAdapter extends FragmentPagerAdapter {
    protected Context context;

    public BaseTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    abstract public Fragment getItem(int position);

    abstract public String[] getTabTitles();

    @Override
    public int getCount() {
        // getItem must handle each index below this length, since the title array decides how many
        // pages exist.
        return getTabTitles().length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same array as getCount, so each valid position has a title.
        return getTabTitles()[position];
    }
}
