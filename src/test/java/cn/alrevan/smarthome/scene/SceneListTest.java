/*
 * Checks the scene tab of the main screen against the cloud. The list shows the logged-in user's
 * scenes, and a long press offers a delete that runs only after a confirmation. A rename on the
 * scene screen makes the tab read its list again. sceneList finds the tab's list anywhere in the
 * window by its adapter type, so the other scene tests reuse it. One test leaves the screen while
 * the delete is unanswered and expects no toast; the last drives SceneAdapter directly to check
 * that a reused row is rebound.
 */
package cn.alrevan.smarthome.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.view.home.adapter.SceneAdapter;
import cn.alrevan.smarthome.view.main.activity.MainActivity;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;

/** J15: the scene tab lists the user's scenes, deletes one after a confirmation, reloads after a change. */
public class SceneListTest extends SceneTest {

    /** The scene tab's list, once its first page is shown. */
    static ListView sceneList(MainActivity main) {
        // The list is found by its adapter, not an id. The wait covers the first page arriving
        // from the cloud, since the rows exist only after it does.
        ListView list = first(main.getWindow().getDecorView(), ListView.class,
                l -> l.getAdapter() instanceof SceneAdapter);
        waitFor(() -> list.getChildCount() > 0 && !texts(list).isEmpty());
        return list;
    }

    @Test
    public void listDeleteAndReload() {
        login("13800000001", "123456");
        MainActivity main = launch(MainActivity.class, null);
        ListView list = sceneList(main);
        // Each scene row yields its name twice, an empty text and a state text, with the two
        // scenes in the cloud's order.
        assertEquals("[回家][回家][][开][离家][离家][][开]", texts(list));

        // The long press opens a menu; entry 0 leads to a confirmation, and only its positive
        // button deletes.
        list.getChildAt(0).performLongClick();
        dialog().getListView().performItemClick(null, 0, 0);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !texts(list).contains("回家"));
        // The whole cloud home is searched as well, so the scene must be gone from the stored data
        // and not merely from the list.
        assertFalse(cloud.home().toString().contains("回家"));

        // a scene renamed on its screen: the list reloads
        SceneDeviceInfoActivity scene = launch(SceneDeviceInfoActivity.class, new Intent().putExtra("scene_id", "2"));
        // The screen loads scene 2 by the scene_id extra. Waiting for its name makes sure the
        // rename edits the loaded scene.
        waitFor(() -> texts(scene.findViewById(R.id.tv_edit_scene_name)).equals("[离家]"));
        rename(scene, "出门");
        // The main screen stays alive behind the scene screen, so its list must pick up the change
        // without being relaunched.
        waitFor(() -> texts(list).contains("出门"));
        // The log order proves the list was paged again after the update call, not only before it.
        assertTrue(cloud.log().lastIndexOf("PagingList") > cloud.log().indexOf("UpdateUserSence"));
    }

    @Test
    public void leavingBeforeTheDeleteIsAnsweredShowsNothing() {
        login("13800000001", "123456");
        // start keeps the controller, so the activity can be taken down while a call is pending.
        ActivityController<MainActivity> main = start(MainActivity.class, null);
        ListView list = sceneList(main.get());
        list.getChildAt(0).performLongClick();
        dialog().getListView().performItemClick(null, 0, 0);
        // The confirmation is pressed and the screen left before DeleteSence is answered. The last
        // argument is the state the cloud must still reach, here the scene removed.
        leaveBeforeTheAnswer(main, () -> dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(),
                "DeleteSence", () -> !cloud.home().toString().contains("回家"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReusedRowShowsItsNewScene() {
        // No activity is needed: the adapter is fed two parsed scenes and asked for views
        // directly.
        SceneAdapter adapter = new SceneAdapter();
        Gson gson = new Gson();
        adapter.addItems(Arrays.asList(gson.fromJson("{'Name':'早安'}", SceneData.SenceListBean.class),
                gson.fromJson("{'Name':'会客'}", SceneData.SenceListBean.class)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        // Passing the first row back as the convert view for position 1 makes the adapter reuse
        // it, so the check fails if the reused view keeps the first scene's name.
        adapter.getView(1, row, parent);
        assertTrue(shadowOf(row).innerText().contains("会客"));
    }
}
