package cn.alrevan.smarthome.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.alrevan.smarthome.CloudTest;

/** Account screens launched with their callers' intents, typed into and clicked as a user does. */
abstract class AccountTest extends CloudTest {
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits until the screen opens another one, and returns that intent. */
    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String opened(Activity a) {
        return next(a).getComponent().getShortClassName();
    }
}
