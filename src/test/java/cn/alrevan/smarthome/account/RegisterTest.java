/*
 * Drives registration through RegisterActivity and GetCodeActivity against the test cloud. typed
 * fills the number and both passwords and presses register, and the intent that press started
 * opens the code screen. The tests cover a full register-then-login, a password mismatch caught
 * before any request, resending the code after the countdown, and a wrong code that starts no
 * screen.
 */
package cn.alrevan.smarthome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.login.activity.GetCodeActivity;
import cn.alrevan.smarthome.view.login.activity.LoginActivity;
import cn.alrevan.smarthome.view.login.activity.RegisterActivity;
import rx.schedulers.TestScheduler;

/** J4 register: number and password twice, the SMS code, then login with what was typed. */
public class RegisterTest extends AccountTest {
    /**
     * The number and first password are fixed, and only the repeat varies: passing "abc123" makes
     * the two match, and anything else makes them differ.
     */
    private RegisterActivity typed(String pwd2) {
        RegisterActivity register = launch(RegisterActivity.class, null);
        type(register, R.id.reg_user, "13900000003");
        type(register, R.id.reg_pwd, "abc123");
        type(register, R.id.reg_pwd2, pwd2);
        click(register, R.id.btn_register);
        return register;
    }

    @Test
    public void registerThenLogInWithTheTypedPassword() {
        GetCodeActivity code = launch(GetCodeActivity.class, next(typed("abc123")));
        TextView resend = code.findViewById(R.id.btn_getCode);
        assertFalse(resend.isEnabled());
        // The resend button starts disabled and counts down from 60 seconds; the test waits until
        // its text shows the count has begun.
        waitFor(() -> resend.getText().toString().startsWith("60秒"));
        // The code the cloud issued for this number is typed, so the register press succeeds.
        type(code, R.id.et_getCode, cloud.smsCode("13900000003"));
        click(code, R.id.btn_regiter);
        LoginActivity login = launch(LoginActivity.class, next(code));
        // The login screen arrives prefilled with the registered number. Login then succeeds with
        // no typing, so the typed password was carried over too.
        assertEquals("13900000003", ((TextView) login.findViewById(R.id.et_loginname)).getText().toString());
        click(login, R.id.btn_login);
        assertEquals(".view.main.activity.MainActivity", opened(login));
    }

    @Test
    public void differentPasswordsAreCheckedBeforeAnyRequest() {
        typed("abc124");
        assertTrue(toasted("两次输入的密码不一致"));
        // An empty cloud log proves the mismatch was caught on the device before any request went
        // out.
        assertTrue(cloud.log().isEmpty());
    }

    @Test
    public void codeSentAgainStartsANewWait() {
        TestScheduler clock = clock();
        Intent intent = new Intent().putExtra(GetCodeActivity.PHONE_NUMBER_KEY, "13900000003")
                .putExtra(GetCodeActivity.PHONE_PWD_KEY, "abc123");
        // Once the countdown has run out on the test clock, pressing resend must report the code
        // as sent and disable the button again.
        TextView resend = countedDown(launch(GetCodeActivity.class, intent), clock);
        resend.performClick();
        waitForToast("验证码已发送");
        assertFalse(resend.isEnabled());
    }

    @Test
    public void wrongCodeIsRefused() {
        Intent intent = new Intent().putExtra(GetCodeActivity.PHONE_NUMBER_KEY, "13900000003")
                .putExtra(GetCodeActivity.PHONE_PWD_KEY, "abc123");
        GetCodeActivity code = launch(GetCodeActivity.class, intent);
        type(code, R.id.et_getCode, "000000");
        click(code, R.id.btn_regiter);
        waitForToast("注册失败:验证码错误");
        // A refused code starts no further screen.
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
