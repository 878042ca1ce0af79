/*
 * Sends broadcasts to the app's push receiver with the actions and extras the JPush SDK uses, then
 * checks what follows: a log line, a forwarded broadcast, a started screen or a download. Update
 * notices put type, url, fileName and version as JSON in EXTRA_EXTRA; files come from
 * cloud.serveFile and are fetched through FileDownloader, whose service serveDownloader binds
 * before each test. Patch notices of type "andfix" end in a saved file and a stored patch version,
 * and app notices of type "updateApp" end in a notification whose tap starts the install. The last
 * tests call PushPayload and UpdateManager directly.
 */
package cn.alrevan.smarthome.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.data.net.update.UpdateManager;
import cn.alrevan.smarthome.util.storage.StorageUtils;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;
import cn.jpush.android.api.JPushInterface;

import com.ethanco.jpushlib.MainActivity;
import com.ethanco.jpushlib.TestActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

/** J29: push intents sent to the app's receiver as the push SDK sends them; patch and APK served by the cloud. */
public class PushTest extends CloudTest {
    /**
     * Robolectric's application of the current test, which receives every broadcast sent below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric runs no service by itself: the first bindService of the JVM gets the binder of the
     * real FileDownloadService (the app's separate-process service, here in the same JVM). It is made
     * once: a second one would take over FileDownloader's process-wide message flow.
     */
    @Before
    public void serveDownloader() {
        // The check keeps the binding to the first test of the JVM, since the connection outlives
        // the test that made it.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
            IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                    .create().get().onBind(intent);
            // Registers the binder so the next bindService for this intent gets it; FileDownloader
            // then talks to the service in the same JVM.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
    }

    /** Broadcasts a push SDK action with string extras given as key, value, ... */
    private void push(String action, String... extras) {
        Intent intent = new Intent(action);
        // Extras come in key, value pairs; an odd count leaves a key with no value and throws.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
    }

    private void notice(String type, String url, String fileName, int version) {
        // The version is written as a quoted string, e.g. "2", which the payload reads as a
        // number.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type
                + "\",\"url\":\"" + url + "\",\"fileName\":\"" + fileName + "\",\"version\":\"" + version + "\"}");
    }

    private static boolean logged(String text) {
        // Searches every line Robolectric has logged, across all tags.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void registrationIdIsLogged() {
        push(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "rid-1");
        waitFor(() -> logged("接收Registration Id : rid-1"));
    }

    @Test
    public void customMessageIsForwardedWhileDemoScreenShows() {
        // setup creates, starts and resumes the demo screen, so it is showing while the message
        // arrives.
        ActivityController<MainActivity> demo = Robolectric.buildActivity(MainActivity.class).setup();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "hello", JPushInterface.EXTRA_EXTRA, "{\"k\":\"v\"}");
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"
                .equals(i.getAction()) && "hello".equals(i.getStringExtra("message")) && "{\"k\":\"v\"}".equals(i.getStringExtra("extras"))));
        // Paused again so the demo screen stops showing when the test ends.
        demo.pause();
    }

    @Test
    public void openedNotificationShowsDemoScreen() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"k\":\"v\"}");
        // peek leaves the intent queued, and the next line takes it off.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"k\":\"v\"}", started.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }

    @Test
    public void newerPatchIsDownloadedAndAdded() throws Exception {
        // made once: the jar's entry carries the time it is made at
        byte[] patch = patch();
        // Version 2 is above the stored one, so the patch is downloaded to files/apatch and the
        // stored version becomes 2.
        notice("andfix", cloud.serveFile("fix.apatch", patch), "fix.apatch", 2);
        waitFor(() -> AppPrefs.getInstance().getPatchVersion() == 2);
        assertArrayEquals(patch, Files.readAllBytes(new File(app.getFilesDir(), "apatch/fix.apatch").toPath()));
    }

    @Test
    public void olderPatchIsIgnored() throws Exception {
        AppPrefs.getInstance().setPatchVersion(3);
        notice("andfix", cloud.serveFile("old.apatch", patch()), "old.apatch", 2);
        // The receiver compares 2 with the stored 3 and only logs; the version stays and no file
        // is written.
        waitFor(() -> logged("version<=currVersion version=2 currVersion:3"));
        assertEquals(3, AppPrefs.getInstance().getPatchVersion());
        assertFalse(new File(app.getFilesDir(), "apatch/old.apatch").exists());
    }

    @Test
    public void newerApkIsDownloadedNotifiedAndInstalledOnClick() throws Exception {
        notice("updateApp", cloud.serveFile("new.apk", "apk".getBytes()), "new.apk", 2);
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The download ends in notification 3456, shown together with an alert dialog.
        waitFor(() -> shadowOf(nm).getNotification(3456) != null);
        String path = StorageUtils.getDiskCachePath(app) + "/new.apk";
        assertArrayEquals("apk".getBytes(), Files.readAllBytes(new File(path).toPath()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Sending the notification's intent does what tapping it would: it starts the install
        // view.
        shadowOf(nm).getNotification(3456).contentIntent.send();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The data is a file URI of the cached APK, typed as an Android package.
        assertEquals("file://" + path, install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Both the notification and the dialog are gone once the install starts.
        assertNull(shadowOf(nm).getNotification(3456));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void payloadFlattensExtraJsonAndReadsBadVersionAsNone() {
        // "v2" is no number, so the version reads as -1, and the absent fileName reads as an empty
        // string.
        PushPayload p = new PushPayload(new Intent("a").putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"andfix\",\"url\":\"u\",\"version\":\"v2\"}"));
        assertEquals("andfix", p.getType());
        assertEquals("u", p.getUrl());
        assertEquals("", p.getFileName());
        assertEquals(-1, p.getVersion());
        // Extras that are not JSON give a payload with no type.
        assertFalse(new PushPayload(new Intent("a").putExtra(JPushInterface.EXTRA_EXTRA, "not json")).hasType());
    }

    @Test
    public void onlyAHigherVersionCodeIsNewer() {
        // Only a strictly higher code counts: 1 is not newer and 2 is, so the app under test has
        // version code 1.
        assertFalse(UpdateManager.isNewerVersion(app, 1));
        assertTrue(UpdateManager.isNewerVersion(app, 2));
    }

    /**
     * A jar holding only META-INF/PATCH.MF, whose main attributes carry the manifest version and a
     * Patch-Name.
     */
    private static byte[] patch() throws Exception {
        Manifest mf = new Manifest();
        mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        mf.getMainAttributes().putValue("Patch-Name", "fix");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(out)) {
            jar.putNextEntry(new ZipEntry("META-INF/PATCH.MF"));
            mf.write(jar);
        }
        return out.toByteArray();
    }
}
