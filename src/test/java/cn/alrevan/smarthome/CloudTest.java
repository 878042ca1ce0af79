/*
 * Base class for Robolectric tests that run the real app against a HomeCloud built from a JSON
 * home file. The cloud is created once per JVM in a static field and reset before each test. A
 * lifecycle callback records every activity the test opens. After each test, closeAll unbinds the
 * socket, takes each recorded screen through pause, stop and destroy, and drains the main looper.
 * The remaining helpers drive the app from the test thread. login and api make blocking calls.
 * waitFor pumps the paused main looper until a condition holds. views, texts, find and first walk
 * the view tree the way a user would see it.
 */
package cn.alrevan.smarthome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import cloud.HomeCloud;
import cn.alrevan.smarthome.data.login.UserStoreImpl;
import cn.alrevan.smarthome.netholder.ApiManager;
import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;
import cn.alrevan.smarthome.smartlib.holder.CommandRequestBuilder;
import cn.alrevan.smarthome.smartlib.net.ApiService;
import cn.alrevan.smarthome.smartlib.service.SocketService;

/**
 * Base of the job tests: the app (its real App from the manifest) pointed at one stand-in cloud,
 * which every test finds back in the sample home's state. The app's static state (EventBus, RxBus,
 * its singletons) outlives a test in the sandbox, so what a test opened is closed after it: the
 * socket and the screens, and the main looper is drained.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class CloudTest {
    /**
     * The app's own request builder, so tests sign requests exactly as the app does.
     */
    protected static final CommandRequestBuilder requests = CommandRequestBuilder.getInstance();
    protected static HomeCloud cloud;
    /** The screens the test created and has not destroyed, each with whether it is resumed, started. */
    private final Map<Activity, boolean[]> screens = new LinkedHashMap<>();
    /**
     * Set only by connectSocket. A null value tells closeAll that there is no socket to unbind.
     */
    private SocketService socket;
    private Intent socketIntent;
    /**
     * The cloud's socket-client count before this test bound its socket. closeAll waits for the
     * count to drop back to it.
     */
    private int socketsBefore;

    @Before
    public void resetCloud() throws Exception {
        // Only the first test pays for starting the cloud and pointing the app at it. Later tests
        // only reset its state.
        if (cloud == null) {
            cloud = new HomeCloud(Paths.get("stubs/cloud/home.json"));
            cloud.start(0, 0);
            cloud.pointAppHere();
        }
        cloud.reset();
        // Registered before the test launches anything, so that every activity it creates gets an
        // entry in screens.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Screens());
    }

    /**
     * Closes the socket (the cloud sees it go) and the screens still open (so none stays on the
     * app's buses), then delivers what is left in the main looper: an EventBus main-thread post left
     * there when a test ends is dropped with it, and EventBus then delivers nothing more on that thread.
     */
    @After
    public void closeAll() throws Exception {
        if (socket != null) {
            socket.onUnbind(socketIntent);
            // Waits for the cloud itself to see the disconnect, so the next test's count starts
            // from a settled value.
            waitFor(() -> cloud.socketClients() <= socketsBefore);
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Activity.performStop is not public, so it is reached by reflection. If the runtime has
        // no method with this (boolean, String) signature, getDeclaredMethod throws and the
        // teardown fails.
        Method stop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
        stop.setAccessible(true);
        // Iterates over a copy because callActivityOnDestroy triggers onActivityDestroyed, which
        // removes the entry from screens during the loop.
        for (Map.Entry<Activity, boolean[]> screen : new ArrayList<>(screens.entrySet())) {
            // Each screen steps down only from the state it reached: pause only if resumed, stop
            // only if started, then always destroy.
            if (screen.getValue()[0]) {
                instrumentation.callActivityOnPause(screen.getKey());
            }
            if (screen.getValue()[1]) {
                stop.invoke(screen.getKey(), false, "test end");
            }
            instrumentation.callActivityOnDestroy(screen.getKey());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's API (made once the cloud has pointed the app at itself). */
    protected static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    /** Logs in through the app's API and stores what a login stores: the user, its token, the simple-password flag. */
    protected static void login(String mobileNo, String password) {
        // The server time is fetched first because verifyUserRequest signs with it. toBlocking
        // runs both calls synchronously on the test thread.
        String time = api().getTime(requests.getServerTimeRequest()).toBlocking().first().getData().getTime();
        LoginResponse.DataBean data = api().login(requests.verifyUserRequest(time, mobileNo, password)).toBlocking()
                .first().getData();
        new UserStoreImpl().saveUser(mobileNo, password, data.getToken());
        new UserStoreImpl().setSimplePwd(data.isBHaveSimplePWD());
    }

    /** Binds the app's socket service with the stored token, as the login does, and waits for its connection. */
    protected void connectSocket() {
        socketsBefore = cloud.socketClients();
        socketIntent = new Intent().putExtra("token", App.getInstance().getToken());
        socket = Robolectric.buildService(SocketService.class, socketIntent).create().get();
        socket.onBind(socketIntent);
        // Binding completes asynchronously, so the test waits until the cloud counts one more
        // client than before.
        waitFor(() -> cloud.socketClients() > socketsBefore);
    }

    /** Runs the main looper (where Rx results arrive) until the condition holds, for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time. The condition is checked before each step, so a
        // condition that already holds returns at once after one final idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round moves the paused main looper's clock 50 ms, then sleeps 10 ms of real
            // time so that network threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs whatever became due when the condition turned true, for example UI updates posted
        // right after an Rx result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the replies on their way arrive (for checks that something did not happen). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        // The condition ignores the app and only lets time pass, about half a second of real time
        // with the looper pumped throughout.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Sends cmd through the screen and closes it before the cloud may answer; returns once the
     * cloud has answered (answered holds) and the reply has had time to arrive.
     */
    protected static void leaveBeforeTheAnswer(ActivityController<?> screen, Runnable send, String cmd,
                                               BooleanSupplier answered) {
        // Holds the cloud's monitor from sending until the screen is destroyed.
        synchronized (cloud) {
            send.run();
            // The command appearing in the cloud's log shows that the request left the screen
            // before the screen is closed.
            waitFor(() -> cloud.log().contains(cmd));
            screen.pause().stop().destroy();
        }
        // Waits for the cloud to finish handling the command, then settles so that a late reply
        // has the chance to reach the closed screen.
        waitFor(answered);
        settle();
    }

    /** Whether this test showed a toast with the text (a later toast may cover it). */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Waits until this test has shown a toast with the text. */
    protected static void waitForToast(String text) {
        waitFor(() -> toasted(text));
    }

    /** Starts a screen as the app does (created, started, resumed) with its intent (null: none). */
    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** Starts a screen as the app does and returns its controller, to take it on through its life. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Types the simple passwords (old, new, new again; or new, new again) on its screen and taps OK. */
    protected static void typeSimplePwds(Activity a, String... pwds) {
        // The three ids are in order: old, new, new again. With two passwords the offset 3 - 2 = 1
        // skips the old field, so pwds[0] goes to the new field and pwds[1] to the again field.
        // With three passwords the offset is 0.
        int[] ids = {R.id.pwdinput_original_simple_pwd, R.id.pwdinput_set_simple_pwd, R.id.pwdinput_set_simple_pwd_again};
        for (int i = 0; i < pwds.length; i++) {
            ((EditText) a.findViewById(ids[3 - pwds.length + i])).setText(pwds[i]);
        }
        // Goes through the activity's menu handling, which reaches the fragment's
        // onOptionsItemSelected.
        shadowOf(a).clickMenuItem(R.id.menu_sure);
    }

    /** The views under root that it shows: the visible ones, and of a pager only the page it has turned to. */
    protected static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        // A view that is invisible or gone drops out together with all of its children.
        if (root.getVisibility() == View.VISIBLE) {
            out.add(root);
            if (root instanceof ViewPager) {
                // the turn goes on as drawing would move it
                root.computeScroll();
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                // A pager child counts only if its left edge equals the pager's scroll position.
                // For example, with pages 1080 px wide and scrollX at 1080, only the child at left
                // 1080 is walked.
                if (!(root instanceof ViewPager) || child.getLeft() == root.getScrollX()) {
                    out.addAll(views(child));
                }
            }
        }
        return out;
    }

    /** The texts shown under root, each in brackets. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (View v : views(root)) {
            if (v instanceof TextView) {
                // The brackets mark where each text begins and ends, so that shows can test for an
                // exact text.
                out.append('[').append(((TextView) v).getText()).append(']');
            }
        }
        return out.toString();
    }

    protected static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Whether a view under v shows exactly this text. */
    protected static boolean shows(View v, String text) {
        // For example, "[OK]" does not match a view that shows "OK button", because the closing
        // bracket must follow directly.
        return texts(v).contains("[" + text + "]");
    }

    /** The view shown under root that is labelled so (its text, or its content description), or null. */
    protected static View find(View root, String label) {
        for (View v : views(root)) {
            // A TextView is matched only by its text, even if it has a content description. Other
            // views are matched by their content description.
            CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (shown != null && label.contentEquals(shown)) {
                return v;
            }
        }
        return null;
    }

    protected static View find(Activity a, String label) {
        return find(a.getWindow().getDecorView(), label);
    }

    /** The first view of the type under root, root included, depth first, that matches, or null. */
    protected static <T extends View> T first(View root, Class<T> type, Predicate<? super T> match) {
        // Pre-order: root is tested before its children. Unlike views, this walk includes
        // invisible views and every pager page.
        if (type.isInstance(root) && match.test(type.cast(root))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the type under root. */
    protected static <T extends View> T first(View root, Class<T> type) {
        return first(root, type, v -> true);
    }

    /** Waits for the list row whose texts contain this text and returns it. */
    protected static View row(ListView list, String text) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        waitFor(() -> {
            // Only the rows the ListView has laid out are searched, so waiting also gives the
            // adapter time to fill in. The first matching row wins.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Follows the screens of the test's app: created, started, resumed, until destroyed. */
    private class Screens implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity a, Bundle state) {
            // Index 0 is resumed and index 1 is started. Both start out false until the matching
            // callbacks arrive.
            screens.put(a, new boolean[2]);
        }

        @Override
        public void onActivityStarted(Activity a) {
            screens.get(a)[1] = true;
        }

        @Override
        public void onActivityResumed(Activity a) {
            screens.get(a)[0] = true;
        }

        @Override
        public void onActivityPaused(Activity a) {
            screens.get(a)[0] = false;
        }

        @Override
        public void onActivityStopped(Activity a) {
            screens.get(a)[1] = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // A destroyed screen leaves the map, so closeAll does not destroy it a second time.
            screens.remove(a);
        }
    }
}
