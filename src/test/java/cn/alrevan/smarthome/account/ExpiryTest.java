/*
 * Logs a user in with an empty token, binds the socket, and has the cloud expire its next reply.
 * Then it opens the main screen and checks the sequence that follows: the expiry toast,
 * LoginActivity started from the application, and exactly one unbound service connection after the
 * main screen is destroyed.
 */
package cn.alrevan.smarthome.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.data.login.UserStoreImpl;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/** J7 login expiry: a reply with the no-permission phrase sends the user to login. */
public class ExpiryTest extends AccountTest {
    @Test
    public void noPermissionReplyOpensLoginAndUnbindsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        new UserStoreImpl().saveUser("13800000001", "123456", "");
        App.getInstance().bindSocketService();
        cloud.expireNextReply();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitForToast("登录失效，请重新登录");
        // Taken from the application, not from the main screen, so the login is started outside
        // any activity.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(".view.login.activity.LoginActivity", login.getComponent().getShortClassName());
        main.pause().stop().destroy();
        // After the main screen is destroyed, the binding has been released exactly once.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
