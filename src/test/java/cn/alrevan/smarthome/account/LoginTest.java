/*
 * Tests logging in through LoginActivity against the cloud: a successful login for one sample
 * user, a refused password for another, a blank password caught on the screen, and the exact
 * request fields of the signed login. The success case checks what the login leaves behind, namely
 * the stored user and token, the simple-password flag, and one bound service connection.
 */
package cn.alrevan.smarthome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import java.util.Map;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.login.activity.LoginActivity;

/** J3 log in: server time, the signed login, the stored user and the socket binding. */
public class LoginTest extends AccountTest {
    /**
     * Launches a fresh login screen, types the name and password, and taps login. The returned
     * screen lets the caller inspect what happened next.
     */
    private LoginActivity typed(String name, String pwd) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_loginname, name);
        type(login, R.id.et_loginpassword, pwd);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void loginStoresUserBindsSocketAndOpensMain() {
        LoginActivity login = typed("13800000002", "654321");
        assertEquals(".view.main.activity.MainActivity", opened(login));
        assertEquals("13800000002", AppPrefs.getInstance().getUser().getName());
        assertFalse(AppPrefs.getInstance().getUser().getToken().isEmpty());
        assertTrue(AppPrefs.getInstance().hasSimplePwd());
        // One connection on the application shows that the socket service was bound once.
        assertEquals(1, shadowOf(login.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        LoginActivity login = typed("13800000001", "654321");
        waitForToast("用户名或密码错误");
        // No screen was started and no user was stored after the refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppPrefs.getInstance().getUser());
    }

    @Test
    public void emptyPasswordIsCheckedBeforeAnyRequest() {
        // A password of a single space must be treated as empty.
        typed("13800000001", " ");
        assertTrue(toasted("密码不能为空"));
        // An empty cloud log shows that not even the server-time request was sent.
        assertTrue(cloud.log().isEmpty());
    }

    @Test
    public void signature() {
        // The time is fixed, so the expected Password and Sign values are constant. Any change to
        // how either is built breaks this test.
        Map<?, ?> data = (Map<?, ?>) requests.verifyUserRequest("20240101120000", "13800000001", "123456").getData();
        assertEquals("E1DB6F0379E148A24BE84916D1457BD0", data.get("Password"));
        // MD5 of "13800000001user|" + Password + "PWD#20240101120000Time"
        assertEquals("CCAA19C018E6390A3B2555C103470462", data.get("Sign"));
    }
}
