/*
 * Checks the feedback screen. send logs in, fills the text box and confirms through the menu, and
 * each test then checks whether the text reached the cloud's feedback list.
 */
package cn.alrevan.smarthome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.setting.activity.FeedbackActivity;

/** J28 feedback. */
public class FeedbackTest extends SettingTestBase {
    private static FeedbackActivity send(String text) {
        login("13800000001", "123456");
        FeedbackActivity screen = launch(FeedbackActivity.class, null);
        ((EditText) screen.findViewById(R.id.feedback_et)).setText(text);
        shadowOf(screen).clickMenuItem(R.id.menu_sure);
        return screen;
    }

    @Test
    public void feedbackReachesTheCloud() {
        FeedbackActivity screen = send("希望支持更多音箱");
        // Waiting for the screen to finish orders the cloud check after the send completes.
        waitFor(screen::isFinishing);
        assertEquals("希望支持更多音箱", cloud.home().getAsJsonArray("feedback").get(0).getAsJsonObject().get("Content").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheScreenStays() {
        FeedbackActivity screen = send("");
        waitForToast("反馈内容不能为空");
        assertFalse(screen.isFinishing());
        // An empty text must not even create the feedback list in the home.
        assertFalse(cloud.home().has("feedback"));
    }
}
