/*
 * Tests the screen that edits the commands a scene runs on one device: each command is ticked, its
 * parameters are chosen or typed, a delay is set, and the result is saved to the cloud. open
 * clicks the device's row on the scene screen and takes the editor it started. Since the screen is
 * not laid out, list measures and lays the expandable list out at 480 by 1600 so its rows exist.
 * rows renders every visible row as one string, e.g. "-[播放][00:00:00]", letting a single assert
 * check switches, delays and values at once. The save test reads the stored DeviceActions JSON and
 * then reopens the editor to check it shows the same.
 */
package cn.alrevan.smarthome.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.view.scene.activity.EditDeviceActivity;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;

/** J18: a scene device's commands ticked, their parameters chosen or typed, a delay set, saved and shown again. */
public class DeviceActionsTest extends SceneTest {

    /** Opens the device's action screen from its row on the scene screen. */
    private static EditDeviceActivity open(SceneDeviceInfoActivity scene, String device) {
        waitFor(() -> SceneDetailTest.devices(scene).contains(device));
        RecyclerView list = (RecyclerView) scene.findViewById(R.id.list_scene_newdevice);
        // Every row whose texts hold the name is clicked; each test expects one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(device)) {
                list.getChildAt(i).performClick();
            }
        }
        EditDeviceActivity edit = started(scene, EditDeviceActivity.class);
        waitFor(() -> rows(edit).contains("音源"));
        return edit;
    }

    private static ExpandableListView list(EditDeviceActivity edit) {
        ExpandableListView list = (ExpandableListView) edit.findViewById(R.id.expand_list_edit_device);
        // Without measure and layout the list makes no child rows and getChildCount is 0; the call
        // also refreshes rows after each change.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** The rows shown: a group's name, switch (+/-) and delay; a parameter's name and value. */
    private static String rows(EditDeviceActivity edit) {
        ExpandableListView list = list(edit);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            CompoundButton on = (CompoundButton) row.findViewById(R.id.switch_edit_device);
            // "+" is a ticked switch and "-" an unticked one; parameter rows have no switch and
            // get no sign, and empty "[]" texts are dropped.
            out.append(on == null ? "" : on.isChecked() ? "+" : "-").append(texts(row).replace("[]", "")).append(' ');
        }
        return out.toString().trim();
    }

    /** The row that shows the text. */
    private static View row(EditDeviceActivity edit, String text) {
        ExpandableListView list = list(edit);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists the rows shown, so a failure tells what the screen held.
        throw new AssertionError(text + " not in " + rows(edit));
    }

    private static void typeParam(EditDeviceActivity edit, String param, String value) {
        row(edit, param).performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_input)).setText(value);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void setSaveAndShowAgain() {
        login("13800000001", "123456");
        SceneDeviceInfoActivity scene = launch(SceneDeviceInfoActivity.class, new Intent().putExtra("scene_id", "1"));
        EditDeviceActivity edit = open(scene, "客厅背景音乐");
        // Every command starts unticked with a zero delay.
        assertEquals("-[播放][00:00:00] -[音量][00:00:00] -[音源][00:00:00]", rows(edit));

        // Ticks the source command, then clicks its row to expand it, then clicks its parameter
        // row to open the choice list.
        row(edit, "音源").findViewById(R.id.layout_edit_device_switch).performClick();
        row(edit, "音源").performClick();
        row(edit, "[音源][设置]").performClick();
        // Item 1 of the choice list is the one that later shows as "蓝牙", saved as value "1".
        dialog().getListView().performItemClick(null, 1, 1);
        row(edit, "音源").findViewById(R.id.layout_edit_device_time).performClick();
        // The time picker is a DialogFragment shown on a later turn, so it is waited for by tag.
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("DeviceTimePickerDialog") != null);
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("DeviceTimePickerDialog");
        ((NumberPicker) picker.getDialog().findViewById(R.id.picker_time_min)).setValue(1);
        ((NumberPicker) picker.getDialog().findViewById(R.id.picker_time_sec)).setValue(30);
        // One minute thirty gives a delay of 00:01:30, stored as 1 × 60 + 30 = 90 seconds.
        press((android.support.v7.app.AlertDialog) picker.getDialog(), DialogInterface.BUTTON_POSITIVE);

        row(edit, "音量").findViewById(R.id.layout_edit_device_switch).performClick();
        row(edit, "音量").performClick();
        typeParam(edit, "[音量][设置]", "150");
        // 150 is refused with a toast and the value stays unset; 30 is then accepted.
        assertEquals("输入格式不正确", ShadowToast.getTextOfLatestToast());
        typeParam(edit, "[音量][设置]", "30");
        assertEquals("-[播放][00:00:00] +[音量][00:00:00] [音量][30] +[音源][00:01:30] [音源][蓝牙]", rows(edit));

        shadowOf(edit).clickMenuItem(R.id.menu_sure);
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Only ticked commands are stored: command 12 with parameter 121 set to "30", and command
        // 13 with delay 90 and parameter 1312 set to "1". The unticked play command is left out.
        assertEquals("[{\"Id\":1,\"Command\":12,\"Delay\":0,\"Duration\":0,\"ActionParams\":[{\"Id\":1,\"Parameter\":121,\"ParameterValue\":\"30\"}]},"
                        + "{\"Id\":2,\"Command\":13,\"Delay\":90,\"Duration\":0,\"ActionParams\":[{\"Id\":2,\"Parameter\":1312,\"ParameterValue\":\"1\"}]}]",
                cloud.home().getAsJsonArray("scenes").get(0).getAsJsonObject().getAsJsonArray("Devices").get(1).getAsJsonObject().get("DeviceActions").toString());

        RecyclerView devices = (RecyclerView) scene.findViewById(R.id.list_scene_newdevice);
        Object loaded = devices.getAdapter();
        // The editor's result is handed to the scene by hand, since Robolectric does not deliver
        // it by itself.
        shadowOf(scene).receiveResult(shadowOf(scene).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // the scene reads its devices again: a new list
        waitFor(() -> devices.getAdapter() != loaded);
        EditDeviceActivity again = open(scene, "客厅背景音乐");
        // The reopened editor shows groups folded, so both are expanded before the rows are
        // compared.
        row(again, "音量").performClick();
        row(again, "音源").performClick();
        assertEquals("-[播放][00:00:00] +[音量][00:00:00] [音量][30] +[音源][00:01:30] [音源][蓝牙]", rows(again));
    }

    @Test
    public void refusedSaveIsShown() {
        login("13800000001", "123456");
        // a device the scene does not hold (scene 2 has none)
        Object device = new Gson().fromJson("{\"SenceId\":2,\"DeviceId\":4,\"DeviceName\":\"客厅灯\",\"DeviceActions\":[]}",
                SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean.class);
        // The device goes in as the Serializable extra, without the scene screen.
        EditDeviceActivity edit = launch(EditDeviceActivity.class,
                new Intent().putExtra("extra_scene_device", (Serializable) device));
        waitFor(() -> rows(edit).equals("-[开灯][00:00:00] -[关灯][00:00:00]"));
        row(edit, "开灯").findViewById(R.id.layout_edit_device_switch).performClick();
        shadowOf(edit).clickMenuItem(R.id.menu_sure);
        // The cloud refuses the save, the toast says why, and the editor stays open.
        waitFor(() -> "场景中没有该设备".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }
}
