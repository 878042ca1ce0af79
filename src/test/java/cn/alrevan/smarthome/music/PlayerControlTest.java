/*
 * Drives the player controls on the M5 screen and on the player page opened from the library's
 * bar. Buttons are tapped by label through MusicTest.tap. Seek bars are moved by touch, which
 * sends real down and up events, so the bars' start- and stop-tracking callbacks run as they would
 * on a device; setProgress would not call them. Values set are checked by reading them back after
 * the screen asks the speaker again, either on the zone screen or after a pause and resume.
 */
package cn.alrevan.smarthome.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;
import cn.alrevan.smarthome.view.music.activity.MusicM5Activity;

/** J20: the player controls. */
public class PlayerControlTest extends MusicTest {
    /** A finger put down and lifted at (x, y) of the view. */
    private static void touch(View v, float x, float y) {
        // Both events share down time t, with the lift 50 ms later at the same point, so the thumb
        // jumps to (x, y) with no drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /**
     * On the M5: play (working before the first state arrives), next (the following song), volume
     * up (read back on the zone screen).
     */
    @Test
    public void m5PlayNextVolumeUp() {
        MusicM5Activity a = open(MusicM5Activity.class, "2", "00002HOPE-M5000002");
        // Tapped straight after opening, before any state from the speaker has been waited for.
        tap(a, "播放/暂停");
        waitFor(() -> find(a, "播放/暂停").isSelected());
        tap(a, "下一首");
        // The next song's time starts at zero with its own length of 03:32.
        waitFor(() -> texts(a).contains("[00:00][03:32]"));
        tap(a, "音量+");
        // The zone screen's device row reads the speaker's volume back, so the change is seen as
        // the speaker holds it.
        View device = zones("2").findViewById(R.id.volume_ll);
        waitFor(() -> first(device, SeekBar.class).getProgress() == 38);
    }

    /** The player page: the volume popup and the seek bar set the volume and the position. */
    @Test
    public void playerPageVolumeAndSeek() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MusicActivity> c = start(MusicActivity.class, extras("3", "00003HOPE-P1000003"));
        waitFor(() -> texts(c.get()).contains("[03:26]"));
        // The bar's icon opens the player page as a fragment in android.R.id.content, read below
        // as page.
        c.get().findViewById(R.id.image_icon).performClick();
        waitFor(() -> true);
        View page = c.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        tap(page, "音量");
        SeekBar volume = dialog().findViewById(R.id.sb_volume);
        assertEquals(30, volume.getProgress());
        // A touch at half the width moves the thumb away from 30; the new value is kept to compare
        // after the reload.
        touch(volume, volume.getWidth() / 2f, volume.getHeight() / 4f);
        int set = volume.getProgress();
        assertNotEquals(30, set);
        SeekBar seek = first(page, SeekBar.class);
        touch(seek, seek.getWidth() / 2f, seek.getHeight() / 2f);
        int at = seek.getProgress();
        assertNotEquals(0, at);

        // both read back when the screen asks the speaker again
        c.pause().resume();
        waitFor(() -> seek.getProgress() == at);
        tap(page, "音量");
        // The popup is opened anew, so this reads the volume the speaker reported, not the bar
        // touched above.
        assertEquals(set, ((SeekBar) dialog().findViewById(R.id.sb_volume)).getProgress());
    }

    /** Source and sound effect are picked from lists; the page follows the speaker's answer. */
    @Test
    public void sourceAndEffectFromLists() {
        MusicActivity a = library();
        a.findViewById(R.id.image_icon).performClick();
        waitFor(() -> true);
        View page = a.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        tap(page, "音效");
        tap(dialog(), "流行");
        // settle lets the speaker's answer arrive before the list is opened again.
        settle();
        tap(page, "音效");
        // Position 1 is the effect tapped, so the list shows the effect the speaker answered with.
        assertEquals(1, first(dialog(), ListView.class).getCheckedItemPosition());
        tap(page, "音源");
        tap(dialog(), "外接音源");
        // the external source has no songs to step through
        waitFor(() -> !sees(page, "下一首") && !sees(page, "播放/暂停"));
    }
}
