/*
 * Checks the sound scenes reached from the A5 player and the volume test screen. scenes taps the
 * player's scene button and launches the intent it recorded; picking a scene changes the player,
 * which follows the speaker's state. The volume test screen is judged by the query frames the
 * cloud logs.
 */
package cn.alrevan.smarthome.music;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;

import cn.alrevan.smarthome.view.music.activity.MusicA5Activity;
import cn.alrevan.smarthome.view.music.activity.SceneActivity;
import cn.alrevan.smarthome.view.music.activity.VolumeTestActivity;

/** J24: the sound scenes (from the A5 player's scene button) and the volume test screen. */
public class SoundSceneTest extends MusicTest {
    private static SceneActivity scenes(MusicA5Activity a) {
        tap(a, "场景");
        return launch(SceneActivity.class, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void sceneBoxPlaysTheScene() {
        MusicA5Activity a = open(MusicA5Activity.class, "1", "00001HOPE-A5000001");
        waitFor(() -> texts(a).contains("[00:00][03:26]"));
        SceneActivity s = scenes(a);
        tap(s, "场景3");
        // the player follows the speaker into the scene: no song controls
        waitFor(() -> !sees(a.getWindow().getDecorView(), "播放/暂停"));
        // Scenes are opened afresh, so the ticked box reflects the scene the speaker reports.
        assertTrue(((CheckBox) find(scenes(a), "场景3")).isChecked());
    }

    @Test
    public void volumeTestScreenAsksForTheZones() {
        Intent intent = new Intent().putExtra("DeviceId", "3");
        VolumeTestActivity v = launch(VolumeTestActivity.class, intent);
        tap(v, "查询状态");
        waitFor(() -> cloud.log().stream().filter("frame QueryDeviceStatusWithPartitions"::equals).count() == 2);
    }
}
