/*
 * Base of the music tests: each test starts logged in with the socket bound, and the helpers open
 * a speaker's screen with the extras the device list would pass. Views are found and tapped by
 * their labels. tap climbs from the labelled view to something that takes the click, or to its row
 * in a list, and then calls waitFor before returning. library() and zones() give ready screens of
 * given speakers, while listOf, dialog and sees read what is shown.
 */
package cn.alrevan.smarthome.music;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.alrevan.smarthome.CloudTest;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;
import cn.alrevan.smarthome.view.music.activity.VolumeSettingActivity;

/**
 * Music tests: logged in as the speakers' owner (as the login leaves the app), the socket bound, on
 * a tall screen that shows whole song pages.
 */
@Config(qualifiers = "w400dp-h1400dp")
public abstract class MusicTest extends CloudTest {
    /**
     * Runs before each test of every subclass, logging in first and binding the socket after.
     */
    @Before
    public void connect() {
        login("13800000001", "123456");
        connectSocket();
    }

    /** A speaker of the sample home, as the device list hands it on. */
    static HopeDevice device(String id, String guid) {
        HopeDevice device = new HopeDevice();
        device.setId(id);
        device.setIsOnline(true);
        device.setDeviceGUID(guid);
        return device;
    }

    /** The extras a speaker's screen gets from the device list: the device, and "type" for the A5. */
    static Intent extras(String id, String guid) {
        Intent intent = new Intent().putExtra("device", device(id, guid));
        // Only a guid containing "A5" gets the extra type, e.g. "00001HOPE-A5000001" as
        // SoundSceneTest opens it; other speakers carry the device alone.
        return guid.contains("A5") ? intent.putExtra("type", "A5") : intent;
    }

    static <T extends Activity> T open(Class<T> screen, String id, String guid) {
        return launch(screen, extras(id, guid));
    }

    /** The generic player screen of the sample home's third speaker (it has three zones). */
    static MusicActivity library() {
        MusicActivity a = open(MusicActivity.class, "3", "00003HOPE-P1000003");
        // The label has no brackets here, so it matches inside any text; tests thus start with the
        // first page loaded.
        waitFor(() -> texts(a).contains("歌曲（12）"));
        return a;
    }

    /** The zone volume screen of a speaker, as the library page opens it. */
    static Activity zones(String id) {
        Intent intent = new Intent().putExtra("DeviceId", id);
        return launch(VolumeSettingActivity.class, intent);
    }

    /** The list the view is in. */
    static ListView listOf(View v) {
        // Climbs parents until a ListView; the view must sit in one, or the climb reaches the
        // root, whose parent is no View, and the cast throws.
        return v instanceof ListView ? (ListView) v : listOf((View) v.getParent());
    }

    /** The view of the dialog shown last. */
    static View dialog() {
        // The dialog is Robolectric's record of the last one shown, whether or not it is still
        // open.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static boolean sees(View root, String label) {
        return find(root, label) != null;
    }

    /** Taps what is labelled so: it or the parent that takes the tap, or else its list row. */
    static void tap(View root, String label) {
        View v = find(root, label);
        // Stops at a clickable view or at a direct child of an AdapterView, since a list row takes
        // its tap through the list rather than by itself; the label must exist, as a null view
        // throws here.
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.isClickable()) {
            v.performClick();
        } else {
            // The row's position and the adapter's id for it are passed, as a real tap on the row
            // would pass them.
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        }
        waitFor(() -> true);
    }

    /**
     * Same as tap on a view, starting from the activity's decor view.
     */
    static void tap(Activity a, String label) {
        tap(a.getWindow().getDecorView(), label);
    }
}
