/*
 * Base for the home tests. open logs in the fixed account 13800000001 and launches MainActivity,
 * and devices finds the home tab's DeviceFragment inside that activity's fragments.
 */
package cn.alrevan.smarthome.home;

import android.support.v4.app.Fragment;

import org.robolectric.annotation.Config;

import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.home.fragment.DeviceFragment;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/**
 * Home tests start logged in, as the login screen leaves the app, and may bind the socket. The
 * screen is tall enough to show a whole page of devices.
 */
@Config(qualifiers = "h1200dp")
public abstract class LoggedInTest extends CloudTest {
    /** Logs in as 13800000001 and opens the main screen. */
    protected static MainActivity open() {
        login("13800000001", "123456");
        return launch(MainActivity.class, null);
    }

    /** The home tab's device list (the pager's first page). */
    protected static DeviceFragment devices(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_TAG_HOME);
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<item id>. Here the
        // item id is the hash code of "device", so the lookup only works while the home pager uses
        // that as the page's id.
        return (DeviceFragment) home.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + "device".hashCode());
    }
}
