/*
 * Checks the zone volume screen of the third speaker: each zone's switch and volume, the volume
 * steps, and rows added for zones reported later. zone takes a zone's row as the grandparent of
 * its name label, and the seek bar or switch is then looked up inside that row. Changes are
 * checked by settling and opening the screen again, so the values shown are the speaker's, not the
 * widgets' own.
 */
package cn.alrevan.smarthome.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** J23: zone volume: each zone's state, volume steps, on and off. */
public class ZoneVolumeTest extends MusicTest {
    /** The row of the zone so named. */
    private static View zone(Activity z, String name) {
        // The row is two levels above the label; the test depends on that nesting.
        return (View) find(z, name).getParent().getParent();
    }

    @Test
    public void zoneStepsUpAndTurnsOff() {
        Activity z = zones("3");
        waitFor(() -> texts(z).contains("[区间3]"));
        assertEquals(30, first(zone(z, "区间2"), SeekBar.class).getProgress());
        tap(zone(z, "区间2"), "音量加");
        // One step raises 30 to 40, so a step is 10 here.
        waitFor(() -> first(zone(z, "区间2"), SeekBar.class).getProgress() == 40);
        first(zone(z, "区间2"), SwitchCompat.class).performClick();
        // settle lets the switch change reach the speaker before the screen is opened again.
        settle();

        Activity again = zones("3");
        waitFor(() -> texts(again).contains("[区间3]"));
        assertFalse(first(zone(again, "区间2"), SwitchCompat.class).isChecked());
        // Zone 1 stays on, so the switch turned off only zone 2.
        assertTrue(first(zone(again, "区间1"), SwitchCompat.class).isChecked());
        assertEquals(40, first(zone(again, "区间2"), SeekBar.class).getProgress());
    }

    /** A closed zone takes no volume step. */
    @Test
    public void closedZoneKeepsItsVolume() {
        Activity z = zones("3");
        waitFor(() -> texts(z).contains("[区间3]"));
        first(zone(z, "区间1"), SwitchCompat.class).performClick();
        settle();
        tap(zone(z, "区间1"), "音量减");
        settle();
        Activity again = zones("3");
        waitFor(() -> texts(again).contains("[区间3]"));
        // Still 30; one step down on an open zone would have given 20.
        assertEquals(30, first(zone(again, "区间1"), SeekBar.class).getProgress());
    }

    /** A zone the speaker reports past the listed ones gets its row, and so does each zone between. */
    @Test
    public void laterZoneGetsItsRow() {
        Activity z = zones("3");
        waitFor(() -> texts(z).contains("[区间3]"));
        // The speaker reports zone 5 of 5 while three are listed, pushed as it would come over the
        // socket.
        cloud.push("13800000001", "PartitionDeviceIsOpenAndVolumnControl", new Gson().fromJson(
                "{DeviceId:3,PartitionIndex:5,PartitionCount:5,IsOpen:1,VolumnValue:20}", JsonObject.class));
        waitFor(() -> texts(z).contains("[区间5]"));
        assertTrue(texts(z).contains("[区间4]"));
        assertEquals(20, first(zone(z, "区间5"), SeekBar.class).getProgress());
        // Zone 2 keeps its 30: adding rows leaves the existing zones alone.
        assertEquals(30, first(zone(z, "区间2"), SeekBar.class).getProgress());
    }
}
