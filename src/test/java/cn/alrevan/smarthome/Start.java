/*
 * A hand-run walk through the app that starts its LAUNCHER activity against the sample cloud and
 * follows each screen it opens, printing the visible texts. The cloud is started in a static
 * initializer, once per class load, and stopped after the test. follow loops over screens: it
 * builds the activity, settles, types the configured inputs, prints, and taps the next configured
 * view if the screen has not moved on. settle reports which intent, if any, comes next. System
 * properties supply the inputs and clicks, and split parses them.
 */
package cn.alrevan.smarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cloud.HomeCloud;

/**
 * The app's start, run by hand (README): the stand-in cloud with the sample home, the app pointed
 * at it, the manifest's LAUNCHER activity started with the real App, and every screen it opens
 * followed and printed. -Dstart.input=id=text,... types into fields, -Dstart.clicks=id,... taps
 * views as they appear, -Dstart.again=true starts the app once more afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {
    private static HomeCloud cloud;

    static {
        try {
            cloud = new HomeCloud(Paths.get("stubs/cloud/home.json"));
            cloud.start(0, 0);
            cloud.pointAppHere();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copied into an ArrayList because Arrays.asList is fixed-size and clicks are removed as they
     * are used.
     */
    private final List<String> clicks = new ArrayList<>(split("start.clicks"));

    @Test
    public void start() throws Exception {
        follow(launcher());
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        if (Boolean.getBoolean("start.again")) {
            System.out.println("== started again");
            follow(launcher());
        }
    }

    @After
    public void stop() {
        cloud.stop();
    }

    private Intent launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that resolves for MAIN/LAUNCHER in this package is taken. The test
        // fails if none resolves.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // Makes the intent explicit, so that follow can load the class from getComponent.
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private void follow(Intent intent) throws Exception {
        // A cap of 10 screens ends a chain of screens that keep starting each other.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Settling first lets screens that move on by themselves, such as a start screen, pass
            // without any click.
            Intent next = settle(activity);
            View root = activity.getWindow().getDecorView();
            // Every input is tried on every screen. Ids that do not exist here, or that are not an
            // EditText, are skipped.
            for (String field : split("start.input")) {
                // The limit of 2 keeps any further "=" inside the text that is typed.
                String[] kv = field.split("=", 2);
                View v = find(activity, kv[0]);
                if (v instanceof EditText) {
                    ((EditText) v).setText(kv[1]);
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(root, new ArrayList<>()));
            // Clicks are used strictly in order. The head of the list is tapped only on a screen
            // that has that view, and otherwise it waits for a later screen.
            if (next == null && !clicks.isEmpty() && find(activity, clicks.get(0)) != null) {
                find(activity, clicks.remove(0)).performClick();
                next = settle(activity);
            }
            intent = next;
        }
    }

    /** Runs the main looper until the screen starts another or stays put for a few seconds. */
    private Intent settle(Activity activity) throws InterruptedException {
        // At most 50 rounds of 200 ms looper time each, about 10 s of looper time, plus 20 ms of
        // real sleep per round for network threads.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // getIdentifier returns 0 for an unknown name, which yields null instead of a lookup of id
        // 0.
        return id == 0 ? null : activity.findViewById(id);
    }

    private static List<String> texts(View v, List<String> out) {
        // Hidden subtrees are skipped entirely, and empty texts are left out of the printed list.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> split(String property) {
        String value = System.getProperty(property, "");
        // An empty or unset property gives an empty list rather than a single empty entry.
        return value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split(","));
    }
}
