/*
 * Checks logout end to end: a user is stored, MainActivity is set up, and the user settings
 * screen's logout row is clicked. The intent that screen started is then handed to the already
 * running MainActivity through newIntent. Afterwards the stored user must be gone, and
 * MainActivity must have opened the login screen and be finishing.
 */
package cn.alrevan.smarthome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.data.login.UserStoreImpl;
import cn.alrevan.smarthome.view.main.activity.MainActivity;
import cn.alrevan.smarthome.view.setting.activity.UserSettingActivity;

/** J6 log out: the user screen hands the running MainActivity the logout extra. */
public class LogoutTest extends AccountTest {
    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        new UserStoreImpl().saveUser("13800000001", "123456", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSettingActivity user = launch(UserSettingActivity.class, null);
        click(user, R.id.layout_log_out);
        // Order matters here: MainActivity must already be set up before the click, and it only
        // reacts once the started intent is delivered to it as a new intent.
        main.newIntent(next(user));
        assertNull(AppPrefs.getInstance().getUser());
        assertEquals(".view.login.activity.LoginActivity", opened(main.get()));
        assertTrue(main.get().isFinishing());
        // Tears MainActivity down so it does not outlive the test.
        main.pause().stop().destroy();
    }
}
