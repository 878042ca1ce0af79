/*
 * Checks the settings tab of the main screen. The tab shows the logged-in number and each row
 * starts its own screen, the simple password is changed on the screen the Settings row starts, and
 * About shows its fixed texts. settingsTab selects the third tab and waits for its rows, and tap
 * clicks a row and takes the intent it started. verify asks the cloud directly whether a simple
 * password is right, so the change is checked outside the screens.
 */
package cn.alrevan.smarthome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.common.activity.ContainerActivity;
import cn.alrevan.smarthome.view.main.activity.MainActivity;
import cn.alrevan.smarthome.view.setting.activity.AboutUsActivity;
import cn.alrevan.smarthome.view.setting.activity.DeviceManagerActivity;
import cn.alrevan.smarthome.view.setting.activity.FeedbackActivity;
import cn.alrevan.smarthome.view.setting.activity.MsgListActivity;
import cn.alrevan.smarthome.view.setting.activity.UserSettingActivity;

/** J25 the settings page, J16 changing the simple password from it, J28 About. */
public class SettingPageTest extends SettingTestBase {
    private static MainActivity settingsTab() {
        MainActivity main = launch(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        waitFor(() -> main.findViewById(R.id.msg_ll) != null);
        return main;
    }

    private static Intent tap(MainActivity main, int row) {
        main.findViewById(row).performClick();
        // getNextStartedActivity removes the intent from the queue, so each tap reads only the
        // start it caused.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void settingsPageShowsTheUserAndOpensEachEntry() {
        login("13800000001", "123456");
        MainActivity main = settingsTab();
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.mobile)).getText().toString());
        // rows and screens are parallel arrays: each row must start the screen at the same index.
        int[] rows = {R.id.user_info, R.id.msg_ll, R.id.device_manager, R.id.easy_password, R.id.layout_simple_pwd,
                R.id.about_us, R.id.suggestion};
        Class<?>[] screens = {UserSettingActivity.class, MsgListActivity.class, DeviceManagerActivity.class,
                ContainerActivity.class, ContainerActivity.class, AboutUsActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(main, rows[i]).getComponent().getClassName());
        }
    }

    /** Types the old password and the new one twice on the screen the Settings row opens. */
    private static ContainerActivity changeSimplePwd(String old, String pwd) {
        // The intent the Settings row builds is launched as is, so the change screen gets exactly
        // that row's extras.
        Intent intent = tap(settingsTab(), R.id.easy_password);
        ContainerActivity screen = launch(ContainerActivity.class, intent);
        typeSimplePwds(screen, old, pwd, pwd);
        return screen;
    }

    private static String verify(String pwd) {
        // The check calls the cloud outside any screen and blocks until the result string arrives.
        return api().verifySimplePwd(requests.verifySimplePwdRequest(pwd)).toBlocking().first().getResult();
    }

    @Test
    public void changesTheSimplePasswordFromSettings() {
        login("13800000002", "654321");
        ContainerActivity screen = changeSimplePwd("1234", "5678");
        waitFor(screen::isFinishing);
        // The new password verifying proves the change was stored.
        assertEquals("Success", verify("5678"));
    }

    @Test
    public void aWrongOldSimplePasswordChangesNothing() {
        login("13800000002", "654321");
        ContainerActivity screen = changeSimplePwd("4321", "5678");
        waitForToast("简单密码错误");
        assertFalse(screen.isFinishing());
        // After a wrong old password, the old one still verifies.
        assertEquals("Success", verify("1234"));
    }

    @Test
    public void aboutShowsItsTitleAndTexts() {
        // About needs no login; its title and one of its texts are checked.
        AboutUsActivity about = launch(AboutUsActivity.class, null);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title)).getText().toString());
        assertEquals("商务合作", ((TextView) about.findViewById(R.id.business_cooperate)).getText().toString());
    }
}
