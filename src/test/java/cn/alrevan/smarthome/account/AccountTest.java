/*
 * Shared helpers for the account tests: typing and clicking by view id, catching the intent a
 * screen starts, and a controllable Rx computation clock. The clock hook installed by clock()
 * stays in place until realClock clears it after each test, so a later test is not left on a
 * frozen scheduler.
 */
package cn.alrevan.smarthome.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;

import java.util.concurrent.TimeUnit;

import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.R;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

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
        // Peeks without taking the intent, so it is consumed exactly once, by the get call after
        // the wait.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String opened(Activity a) {
        // The short class name is relative to the package, as in
        // ".view.main.activity.MainActivity".
        return next(a).getComponent().getShortClassName();
    }

    /** A clock for the code countdowns that the test moves on (until it ends), set before the screen starts. */
    static TestScheduler clock() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler the app asks for after this call is the test clock, so it
        // must be installed before the screen starts its countdown.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        return clock;
    }

    /** Lets the screen's code countdown run out and returns its get-code button, enabled again. */
    static TextView countedDown(Activity a, TestScheduler clock) {
        TextView button = a.findViewById(R.id.btn_getCode);
        waitFor(() -> {
            // Each round moves the clock 60 s and pumps the looper, until the button has been
            // re-enabled.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            return button.isEnabled();
        });
        return button;
    }

    @After
    public void realClock() {
        RxJavaHooks.setOnComputationScheduler(null);
    }
}
