/*
 * Walks one new scene through the scene screen. The screen is opened with the new-scene extra,
 * named through the shared rename dialog, given two devices picked on the device chooser, renamed,
 * and cut down to one device. Each step is checked twice: on the screen's texts, and on the scene
 * the cloud holds, which is index 3 of the home's scene list (Id 4 in the final check). The
 * chooser is driven by hand: its start is caught on the scene's shadow, it is launched as its own
 * activity, and its result is fed back with receiveResult.
 */
package cn.alrevan.smarthome.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.common.activity.ChoiceDeviceActivity;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;

/** J17: a new scene named, given devices through the device chooser, renamed, a device removed. */
public class SceneDetailTest extends SceneTest {

    /**
     * Waiting until the name row shows exactly the new name lets the caller read the toast and the
     * cloud right after this returns.
     */
    private static void name(SceneDeviceInfoActivity scene, String name) {
        rename(scene, name);
        waitFor(() -> texts(scene.findViewById(R.id.tv_edit_scene_name)).equals("[" + name + "]"));
    }

    /** Opens the chooser, toggles the rows named, confirms, and hands the result back. */
    private static void choose(SceneDeviceInfoActivity scene, String... names) {
        scene.findViewById(R.id.layout_sence_add_device).performClick();
        // The add-device row starts the chooser for a result, so the start may still be queued;
        // this wait lets it arrive before it is read.
        waitFor(() -> shadowOf(scene).peekNextStartedActivity() != null);
        // The request intent is kept because Robolectric's receiveResult finds the request code by
        // this same intent, and the scene's onActivityResult needs that code to see its own
        // request.
        Intent intent = shadowOf(scene).getNextStartedActivityForResult().intent;
        ChoiceDeviceActivity choice = started(scene, ChoiceDeviceActivity.class);
        ListView list = (ListView) choice.findViewById(R.id.listview);
        // The chooser fills its list asynchronously, so the rows are searched only once either of
        // these device names has shown.
        waitFor(() -> texts(list).contains("窗帘") || texts(list).contains("客厅灯"));
        for (String name : names) {
            // Only child views present in the list are searched. Matching is by substring, so a
            // name contained in another row's name would click that row too.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(name)) {
                    list.performItemClick(list.getChildAt(i), i, i);
                }
            }
        }
        // Confirming through the menu sets the chooser's result code and intent, which are read
        // only after this.
        shadowOf(choice).clickMenuItem(R.id.menu_sure);
        // Robolectric does not pass results between activities by itself, so the chooser's result
        // is delivered to the scene here.
        shadowOf(scene).receiveResult(intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    }

    static String devices(SceneDeviceInfoActivity scene) {
        RecyclerView list = (RecyclerView) scene.findViewById(R.id.list_scene_newdevice);
        // Without a layout pass a RecyclerView creates no child views, so the list is measured and
        // laid out in a 480 by 800 box on every call before its texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return texts(list);
    }

    @Test
    public void createNameAddRenameRemove() {
        login("13800000001", "123456");
        // With this extra the screen creates a scene rather than loading one, which the title
        // check confirms.
        SceneDeviceInfoActivity scene = launch(SceneDeviceInfoActivity.class,
                new Intent().putExtra("extra_new_scene", true));
        assertEquals("[新建场景]", texts(scene.findViewById(R.id.title)));
        name(scene, "观影");
        assertEquals("场景创建成功", ShadowToast.getTextOfLatestToast());

        choose(scene, "客厅背景音乐", "客厅灯");
        waitFor(() -> devices(scene).contains("客厅灯"));
        // Each row gives a device's name, a number and a settings text; blank texts are dropped
        // first. The numbers 1 and 4 match the DeviceId values the cloud stores for the two
        // devices, checked next.
        assertEquals("[客厅背景音乐][1][设置][客厅灯][4][设置]", devices(scene).replace("[]", ""));
        // The cloud numbers the scene's device entries 1 and 2 in the order they were chosen, with
        // no actions yet.
        assertEquals("[{\"Id\":1,\"DeviceId\":1,\"Channel\":0,\"DeviceActions\":[]},{\"Id\":2,\"DeviceId\":4,\"Channel\":0,\"DeviceActions\":[]}]",
                cloud.home().getAsJsonArray("scenes").get(3).getAsJsonObject().get("Devices").toString());

        // The scene already exists now, so naming it gives a different toast from the first
        // naming, which created it.
        name(scene, "影院");
        assertEquals("场景名称已修改", ShadowToast.getTextOfLatestToast());
        // Choosing a device that is already in the scene takes it out when the chooser's result
        // comes back.
        choose(scene, "客厅灯");
        waitFor(() -> !devices(scene).contains("客厅灯"));
        // The whole stored scene is compared: only the first device entry remains, the owner is
        // kept and the new name is saved.
        assertEquals("{\"Id\":4,\"Owner\":\"13800000001\",\"Devices\":[{\"Id\":1,\"DeviceId\":1,\"Channel\":0,\"DeviceActions\":[]}],\"Name\":\"影院\"}",
                cloud.home().getAsJsonArray("scenes").get(3).toString());
    }
}
