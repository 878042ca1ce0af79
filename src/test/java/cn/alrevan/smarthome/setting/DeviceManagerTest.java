/*
 * Checks the device manager screen against the cloud. A long press on a device row opens a menu
 * whose first entry starts the rename screen and whose second deletes the device. The rename
 * screen is launched from the captured intent while the manager is stopped, and the manager is
 * then resumed to show that it reloads. Names are also read back through the home device list, so
 * each change is checked where other screens would see it.
 */
package cn.alrevan.smarthome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.setting.activity.DeviceManagerActivity;
import cn.alrevan.smarthome.view.setting.activity.DeviceRenameActivity;

/** J27 the device manager: list, rename, delete. */
public class DeviceManagerTest extends SettingTestBase {
    /** Long-presses the device's row and picks an entry of the menu (0 rename, 1 delete). */
    private static void choose(DeviceManagerActivity screen, String device, int entry) {
        // row() finds the device's row by its text; the menu is then the latest dialog, and
        // clicking its list item picks the entry.
        row(screen.findViewById(R.id.listview), device).performLongClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(entry);
    }

    private static DeviceRenameActivity rename(Intent intent, String name) {
        DeviceRenameActivity screen = launch(DeviceRenameActivity.class, intent);
        ((EditText) screen.findViewById(R.id.device_name)).setText(name);
        screen.findViewById(R.id.submit_btn).performClick();
        return screen;
    }

    @Test
    public void renamedDeviceShowsItsNewName() {
        login("13800000001", "123456");
        ActivityController<DeviceManagerActivity> manager = start(DeviceManagerActivity.class, null);
        choose(manager.get(), "卧室音箱", 0);
        // The rename screen gets the device Id as a string extra, 2 for this device.
        Intent intent = shadowOf(manager.get()).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("deviceId"));
        // The manager is paused and stopped, as it would be behind the rename screen, so the
        // return below has to reload it.
        manager.pause().stop();
        DeviceRenameActivity screen = rename(intent, "主卧音箱");
        waitFor(screen::isFinishing);
        // The lifecycle calls replay the return to the manager, and row() then waits for the new
        // name in its list.
        manager.restart().start().resume();
        row(manager.get().findViewById(R.id.listview), "主卧音箱");
        // homeDevices ends each name with a semicolon, so the name must end exactly there.
        assertTrue(homeDevices().contains("主卧音箱;"));
    }

    @Test
    public void anEmptyNameIsNotSent() {
        login("13800000001", "123456");
        // Spaces alone count as an empty name: the screen stays open and no RenameDevice call
        // reaches the cloud.
        DeviceRenameActivity screen = rename(new Intent().putExtra("deviceId", "2"), "  ");
        waitForToast("名称不能为空");
        assertFalse(screen.isFinishing());
        assertFalse(cloud.log().contains("RenameDevice"));
    }

    @Test
    public void deletedDeviceDisappears() {
        login("13800000001", "123456");
        DeviceManagerActivity screen = launch(DeviceManagerActivity.class, null);
        choose(screen, "卧室音箱", 1);
        waitForToast("删除成功");
        ListView list = screen.findViewById(R.id.listview);
        // Three rows remain, one fewer than this user had before the delete.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertFalse(texts(list).contains("卧室音箱"));
        assertFalse(homeDevices().contains("卧室音箱"));
    }

    @Test
    public void leavingBeforeTheDeleteIsAnsweredShowsNothing() {
        login("13800000001", "123456");
        ActivityController<DeviceManagerActivity> manager = start(DeviceManagerActivity.class, null);
        // The row is waited for first, so the long press inside the leaving step has something to
        // press.
        row(manager.get().findViewById(R.id.listview), "卧室音箱");
        // The delete is chosen and the screen left before DeleteDevice is answered; the cloud must
        // still remove the device.
        leaveBeforeTheAnswer(manager, () -> choose(manager.get(), "卧室音箱", 1), "DeleteDevice",
                () -> !homeDevices().contains("卧室音箱"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
