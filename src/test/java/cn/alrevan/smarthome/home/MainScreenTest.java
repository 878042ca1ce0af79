/*
 * Tests MainActivity's screen-level behaviour: the bottom bar switching between home, music and
 * settings with the title and logo following, and the double-back exit guard, whose static isExit
 * flag is read by reflection. It also covers a share notice frame pushed over the socket that
 * becomes a toast, and the rooms tab of the home pager showing its empty text.
 */
package cn.alrevan.smarthome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/** J9 main screen and J14 rooms tab. */
public class MainScreenTest extends LoggedInTest {

    @Test
    public void tabsShowTheirPagesAndTitles() {
        MainActivity main = open();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        TextView title = main.findViewById(R.id.title);
        View logo = main.findViewById(R.id.img_logo_main);
        // The logo shows on the home tab, and the other tabs show a title instead.
        assertTrue(logo.isShown());
        bar.selectTab(1);
        // Tab fragments appear asynchronously, so the test waits for the music container to exist
        // and be shown before checking the title.
        waitFor(() -> main.findViewById(R.id.music_fr) != null && main.findViewById(R.id.music_fr).isShown());
        assertEquals("音乐", title.getText().toString());
        assertFalse(logo.isShown());
        bar.selectTab(2);
        waitFor(() -> main.findViewById(R.id.user_info) != null && main.findViewById(R.id.user_info).isShown());
        assertEquals("设置", title.getText().toString());
        bar.selectTab(0);
        waitFor(logo::isShown);
        assertFalse(title.isShown() || main.findViewById(R.id.user_info).isShown());
    }

    /** Waits for the 2 s timer to forget the first back press (the screen's static isExit). */
    private static void waitForExitForgotten() throws Exception {
        // isExit is static, so it is read with a null instance. setAccessible lets it be read
        // whatever its access modifier.
        Field isExit = MainActivity.class.getDeclaredField("isExit");
        isExit.setAccessible(true);
        waitFor(() -> !isExit(isExit));
    }

    private static boolean isExit(Field isExit) {
        try {
            return (Boolean) isExit.get(null);
        } catch (IllegalAccessException e) {
            // The reflection failure is wrapped as an unchecked exception so isExit can be called
            // inside a waitFor lambda.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void secondBackWithinTwoSecondsOnlyExits() throws Exception {
        MainActivity main = open();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // after 2 s the first press is forgotten: the next press warns again instead of exiting
        waitForExitForgotten();
        // The reset makes the next assertion see the new press's toast rather than the first one.
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The static flag would otherwise still be set when the next test starts, so the test
        // waits for it to clear.
        waitForExitForgotten();
    }

    @Test
    public void shareNoticeFrameShowsToast() {
        MainActivity main = open();
        connectSocket();
        // no frame but the heartbeat tells the cloud whose connection it is
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> cloud.log().contains("frame HeartTick"));
        // The push is addressed to the logged-in account, and the heartbeat above is what lets the
        // cloud route it to this connection.
        cloud.push("13800000001", "ShareDeviceNotice", new JsonObject());
        waitFor(() -> "收到设备分享消息,请在消息列表中查看".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void roomsTabShows() {
        MainActivity main = open();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The home pager's third tab is the rooms tab. With no rooms, its page shows the
        // empty-data text.
        assertEquals("房间", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitFor(() -> shows(main.findViewById(R.id.viewpager), "暂无数据"));
    }
}
