/*
 * Tests sharing a device. openShare logs in, long-presses the device's row, picks the first dialog
 * entry, and opens the ShareActivity that click started, waiting until the share users are loaded.
 * share types an account and presses the share button. The tests cover sharing and cancelling, a
 * blank or unknown account, the expiry dialog, a screen opened without a usable device, and a
 * reused row that must show new data.
 */
package cn.alrevan.smarthome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.view.home.activity.ShareActivity;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/** J13: share a device from the device list's long press, list and cancel its shares. */
public class ShareTest extends LoggedInTest {

    /** Long-presses the device's row, picks "分享" and opens the share screen it starts. */
    private ShareActivity openShare(String device) {
        MainActivity main = open();
        row((ListView) devices(main).getView().findViewById(R.id.listview), device).performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first dialog entry is the share action. Clicking it by position starts the share
        // screen, whose intent is then launched.
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        ShareActivity activity = launch(ShareActivity.class, share);
        // Waits for the share-user request to finish and the loading dialog to close, so later
        // steps start from a loaded list.
        waitFor(() -> cloud.log().contains("GetShareUsers") && !LoadingDialog.isLoading());
        return activity;
    }

    private static void share(ShareActivity activity, String account) {
        ((EditText) activity.findViewById(R.id.share_account_et)).setText(account);
        activity.findViewById(R.id.share_btn).performClick();
    }

    @Test
    public void sharesWithAnAccountAndCancels() {
        ShareActivity activity = openShare("客厅背景音乐");
        assertEquals("客厅背景音乐", ((TextView) activity.findViewById(R.id.device_tv)).getText().toString());
        ListView list = activity.findViewById(R.id.listview);
        share(activity, "13800000002");
        row(list, "李四");
        // The toast is the cloud's own result text, Success.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        row(list, "李四").findViewById(R.id.cancel_btn).performClick();
        // After cancelling, only the header row remains, so the adapter count is 1 and the user's
        // name is gone.
        waitFor(() -> cloud.log().contains("CancelShareDevice") && list.getAdapter().getCount() == 1);
        assertFalse(shows(list, "李四"));
    }

    @Test
    public void emptyAccountIsRefusedOnScreenAndRefusalsAreShown() {
        ShareActivity activity = openShare("客厅背景音乐");
        // An all-space account counts as empty. The screen refuses it and no ShareDevice request
        // is made.
        share(activity, "  ");
        assertEquals("请输入分享账号", ShadowToast.getTextOfLatestToast());
        assertFalse(cloud.log().contains("ShareDevice"));
        // For an account the cloud does not know, the cloud's refusal is toasted.
        share(activity, "13900000000");
        waitFor(() -> "分享账号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void expiryDialogKeepsItsPreselectedEntryOrTheChosenOne() {
        ShareActivity activity = openShare("客厅背景音乐");
        TextView expiry = activity.findViewById(R.id.share_time_tv);
        expiry.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming without picking keeps the preselected entry 一天 and shows no toast.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("一天", expiry.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        expiry.performClick();
        // Picking entry 0 and confirming sets 永久, and the share made afterwards carries expire
        // time "1".
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("永久", expiry.getText().toString());
        share(activity, "13800000002");
        ListView list = activity.findViewById(R.id.listview);
        row(list, "李四");
        // Position 1, because the list view's position 0 is its header.
        assertEquals("1", ((ShareUser) list.getItemAtPosition(1)).getExpireTime());
    }

    @Test
    public void aShareScreenWithoutItsDeviceCloses() {
        // Both a missing intent and an intent carrying only a deviceId extra must close the screen
        // with the same toast.
        for (Intent intent : new Intent[]{null, new Intent().putExtra("deviceId", "1")}) {
            ShareActivity activity = launch(ShareActivity.class, intent);
            assertTrue(activity.isFinishing());
            assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void reusedRowShowsItsNewUser() {
        ShareActivity activity = openShare("客厅背景音乐");
        ListView list = activity.findViewById(R.id.listview);
        share(activity, "13800000002");
        row(list, "李四");
        ShareUser other = new ShareUser();
        other.setHomeName("王五");
        other.setMobileNo("13800000003");
        ((BaseListAdapter<ShareUser>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())
                .setItems(new ArrayList<>(Arrays.asList(other)));
        row(list, "王五");
        assertFalse(shows(list, "李四"));
    }
}
