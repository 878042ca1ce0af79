/*
 * Checks the four-digit simple password that guards opening a scene. A user who has one must type
 * it in a dialog before the scene screen starts: a short or wrong one keeps him on the list, and
 * the right one opens the scene. A user without one is sent to the set-password screen, whose
 * result the main screen must receive before it asks for the new password. The last test opens the
 * change-password screen directly with the extras the Settings row passes.
 */
package cn.alrevan.smarthome.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.common.activity.ContainerActivity;
import cn.alrevan.smarthome.view.main.activity.MainActivity;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;

/** J16: the simple password asked before a scene opens, set when there is none, changed from Settings. */
public class SimplePwdTest extends SceneTest {

    private static void typePwd(String pwd) {
        // Every call first checks that the latest dialog is the password prompt, so an unexpected
        // dialog fails here rather than in a later wait.
        AlertDialog dialog = dialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("[请输入简易密码]"));
        ((EditText) dialog.findViewById(R.id.pwdInput_dialog)).setText(pwd);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void askedBeforeSceneOpens() {
        login("13800000002", "654321");
        MainActivity main = launch(MainActivity.class, null);
        ListView list = SceneListTest.sceneList(main);
        list.getChildAt(0).performClick();
        // The length rule is applied on the spot: the toast is asserted without any wait.
        typePwd("123");
        assertEquals("密码必须为4位", ShadowToast.getTextOfLatestToast());
        // The row is clicked again to get a new prompt for the next attempt.
        list.getChildAt(0).performClick();
        typePwd("1111");
        // A four-digit wrong password needs the cloud's answer, so its toast is waited for, and no
        // screen may have started.
        waitFor(() -> "简单密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        list.getChildAt(0).performClick();
        // The second user's stored password is 1234; SettingPageTest relies on the same value.
        typePwd("1234");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        SceneDeviceInfoActivity scene = started(main, SceneDeviceInfoActivity.class);
        waitFor(() -> texts(scene.findViewById(R.id.tv_edit_scene_name)).equals("[睡眠]"));
    }

    @Test
    public void setWhenNoneThenAsked() {
        login("13800000001", "123456");
        MainActivity main = launch(MainActivity.class, null);
        ListView list = SceneListTest.sceneList(main);
        list.getChildAt(0).performClick();
        // Without a simple password the click gives a toast at once and starts the set-password
        // screen instead of the prompt.
        assertEquals("请先设置简易密码", ShadowToast.getTextOfLatestToast());
        // The intent is peeked, not taken, so started() can still take it and receiveResult can
        // match it later.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        ContainerActivity set = started(main, ContainerActivity.class);
        assertEquals("[设置密码]", texts(set.findViewById(R.id.title)));
        // Two different entries give the mismatch toast and leave the screen open for another try.
        typeSimplePwds(set, "1357", "2468");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        typeSimplePwds(set, "1357", "1357");
        waitFor(set::isFinishing);
        // On success the screen finishes with RESULT_OK, the password is stored on the first user
        // in the cloud, and the app's preferences record that one exists.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("1357", cloud.home().getAsJsonArray("users").get(0).getAsJsonObject().get("SimplePWD").getAsString());
        assertTrue(AppPrefs.getInstance().hasSimplePwd());

        // Robolectric does not deliver results between activities, so the main screen learns of
        // the new password only through this call.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("简易密码设置成功", ShadowToast.getTextOfLatestToast());
        // From now on the row asks for the password just set.
        list.getChildAt(0).performClick();
        typePwd("1357");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, SceneDeviceInfoActivity.class);
    }

    @Test
    public void changedFromSettings() {
        login("13800000002", "654321");
        // The change screen is opened with these extras directly, without going through Settings.
        Intent intent = new Intent().putExtra("extraFragmentType", 1234).putExtra("extraSetTitle", "修改密码")
                .putExtra("extra_modify_simple_pwd", true);
        ContainerActivity set = launch(ContainerActivity.class, intent);
        // The entries are the old password and then the new one twice. A wrong old password is
        // refused by the cloud check, and the update is never sent.
        typeSimplePwds(set, "1111", "8642", "8642");
        waitFor(() -> "简单密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cloud.log().contains("UpdateUserSimplePWD"));
        // With the right old password the screen finishes and the second user's stored password
        // changes.
        typeSimplePwds(set, "1234", "8642", "8642");
        waitFor(set::isFinishing);
        assertEquals("8642", cloud.home().getAsJsonArray("users").get(1).getAsJsonObject().get("SimplePWD").getAsString());
    }
}
