package cn.alrevan.smarthome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cloud.HomeCloud;

/**
 * Base of the job tests: the app (its real App from the manifest) pointed at one stand-in cloud,
 * which every test finds back in the sample home's state.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class CloudTest {
    protected static HomeCloud cloud;

    @Before
    public void resetCloud() throws Exception {
        if (cloud == null) {
            cloud = new HomeCloud(Paths.get("stubs/cloud/home.json"));
            cloud.start(0, 0);
            cloud.pointAppHere();
        }
        cloud.reset();
    }

    /** Runs the main looper (where Rx results arrive) until the condition holds, for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
