/*
 * Tests the forgotten-password screens end to end against the cloud. The phone number on
 * ForgotPwdActivity requests a code. FindPwdActivity takes the code and the new password twice.
 * Its next intent then opens the login. The code is read back from the cloud's SMS record, while
 * the countdown and leaving-early cases use the helpers in AccountTest and CloudTest.
 */
package cn.alrevan.smarthome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.login.activity.FindPwdActivity;
import cn.alrevan.smarthome.view.login.activity.ForgotPwdActivity;
import cn.alrevan.smarthome.view.login.activity.LoginActivity;
import rx.schedulers.TestScheduler;

/** J5 forgotten password: the code to the phone, a new password twice, then login with it. */
public class ForgotPwdTest extends AccountTest {
    /**
     * Fills in the code and the same new password twice, then taps the change button.
     */
    private static void reset(FindPwdActivity find, String code) {
        type(find, R.id.et_getCode, code);
        type(find, R.id.et_findpwd_newpwd, "newpass1");
        type(find, R.id.et_findpwd_newpwd_again, "newpass1");
        click(find, R.id.btn_chagne_pwd);
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        ForgotPwdActivity forgot = launch(ForgotPwdActivity.class, null);
        type(forgot, R.id.et_tel_number, "13800000001");
        click(forgot, R.id.btn_getCode);
        // Each screen is launched with the very intent the previous one started, so the extras
        // pass along exactly as in the app.
        FindPwdActivity find = launch(FindPwdActivity.class, next(forgot));
        reset(find, cloud.smsCode("13800000001"));
        LoginActivity login = launch(LoginActivity.class, next(find));
        // Nothing is typed here. The login can succeed only with what LoginActivity received
        // through FindPwdActivity's intent.
        click(login, R.id.btn_login);
        assertEquals(".view.main.activity.MainActivity", opened(login));
    }

    @Test
    public void codeAgainStartsANewWait() {
        // Installed before the screen launches, so that its countdown runs on the test clock.
        TestScheduler clock = clock();
        TextView again = countedDown(launch(FindPwdActivity.class,
                new Intent().putExtra(FindPwdActivity.PHONE_NUMBER_KEY, "13800000001")), clock);
        again.performClick();
        waitForToast("获取验证码成功");
        // The button must be disabled again, which shows that a new countdown has started.
        assertFalse(again.isEnabled());
    }

    /** The user leaves the screen while the cloud has not answered the change yet. */
    @Test
    public void leavingBeforeTheReplyShowsNothingMore() {
        ForgotPwdActivity forgot = launch(ForgotPwdActivity.class, null);
        type(forgot, R.id.et_tel_number, "13800000001");
        click(forgot, R.id.btn_getCode);
        // A controller rather than an activity, so that leaveBeforeTheAnswer can pause, stop and
        // destroy the screen.
        ActivityController<FindPwdActivity> find = start(FindPwdActivity.class, next(forgot));
        Dialog[] shown = new Dialog[1];
        leaveBeforeTheAnswer(find, () -> {
            reset(find.get(), cloud.smsCode("13800000001"));
            // Records the newest dialog shown while the request was sent.
            shown[0] = ShadowDialog.getLatestDialog();
        }, "ResetPassword", () -> cloud.home().getAsJsonArray("users").get(0).getAsJsonObject().has("PasswordMD5"));
        // The newest dialog is still the one from before, so the closed screen showed no dialog
        // for the reply.
        assertSame(shown[0], ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongCodeShowsTheFailure() {
        FindPwdActivity find = launch(FindPwdActivity.class,
                new Intent().putExtra(FindPwdActivity.PHONE_NUMBER_KEY, "13800000001"));
        // "000000" stands for a wrong code. The failure is expected as a dialog message, not as a
        // toast.
        reset(find, "000000");
        waitFor(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().equals("验证码错误");
        });
    }
}
