/*
 * Checks the share-messages screen for the second user after the first user shares a device with
 * him. Accepting adds the device to his home list, refusing leaves it out, and answering a share
 * the owner cancelled shows the cancellation toast without reading the list again. Other tests pin
 * down rules of the list: a later page does not add the messages again, the row after a full page
 * opens no dialog, and a recycled row is rebound to its new message. rows() counts data items
 * rather than views.
 */
package cn.alrevan.smarthome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemMsgBinding;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeMsg;
import cn.alrevan.smarthome.view.adapter.MsgAdapter;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.view.setting.activity.MsgListActivity;

/** J26 share messages: accept, refuse, and the rules the list rests on. */
public class MessagesTest extends SettingTestBase {
    /** Opens the message list and waits for the share of this device. */
    private static ListView messages(String device) {
        // row() waits until the device's share shows, so the list has been loaded from the cloud.
        ListView list = launch(MsgListActivity.class, null).findViewById(R.id.listview);
        row(list, device);
        return list;
    }

    private static void answer(ListView list, int button) {
        // Only the first message is ever answered; its click opens a dialog whose positive button
        // accepts and whose negative button refuses.
        shadowOf(list).performItemClick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static int rows(ListView list) {
        // The count comes from the adapter's data, not getCount, so a row past the messages is
        // left out.
        return ((BaseListAdapter) list.getAdapter()).getDataSize();
    }

    @Test
    public void acceptedShareShowsInTheRecipientsDevices() {
        // The expire value given here decides the duration text the row shows, checked below.
        shareToSecondUser("2", "1");
        ListView list = messages("卧室音箱");
        assertTrue(shadowOf(row(list, "卧室音箱")).innerText().contains("“永久”"));
        // Until the recipient accepts, the shared device is not in his list.
        assertFalse(homeDevices().contains("卧室音箱"));
        answer(list, DialogInterface.BUTTON_POSITIVE);
        waitForToast("已接受分享");
        // After an answer the list is read again and no longer holds the message.
        waitFor(() -> rows(list) == 0);
        assertTrue(homeDevices().contains("卧室音箱"));
    }

    @Test
    public void refusedShareLeavesTheRecipientsDevices() {
        shareToSecondUser("2", "0");
        ListView list = messages("卧室音箱");
        assertTrue(shadowOf(row(list, "卧室音箱")).innerText().contains("“一天”"));
        answer(list, DialogInterface.BUTTON_NEGATIVE);
        waitForToast("已拒绝分享");
        waitFor(() -> rows(list) == 0);
        assertFalse(homeDevices().contains("卧室音箱"));
    }

    @Test
    public void acceptingACancelledShareShowsTheRefusal() {
        shareToSecondUser("2", "1");
        ListView list = messages("卧室音箱");
        // The cancel request names the share by the Id taken from the message.
        String id = ((HopeMsg) list.getAdapter().getItem(0)).getId();
        // The owner logs in to cancel and the recipient logs back in, while the screen still shows
        // the now stale message.
        login("13800000001", "123456");
        api().unshareDevice(requests.cancelShareDeviceRequest(id, App.getInstance().getToken())).toBlocking().first();
        login("13800000002", "654321");
        // Accepting is now refused by the cloud, shown as the cancellation toast, and the device
        // is not added.
        answer(list, DialogInterface.BUTTON_POSITIVE);
        waitForToast("分享已取消");
        assertFalse(homeDevices().contains("卧室音箱"));
        // a refusal is no answer: the list is not read again as after one
        assertEquals(1, cloud.log().stream().filter("GetNoticeList"::equals).count());
    }

    @Test
    public void leavingBeforeTheAnswerIsTakenShowsNothing() {
        shareToSecondUser("2", "1");
        // start keeps the controller, so the screen can be taken down before AcceptShare is
        // answered; the cloud must still add the device.
        ActivityController<MsgListActivity> screen = start(MsgListActivity.class, null);
        ListView list = screen.get().findViewById(R.id.listview);
        row(list, "卧室音箱");
        leaveBeforeTheAnswer(screen, () -> answer(list, DialogInterface.BUTTON_POSITIVE), "AcceptShare",
                () -> homeDevices().contains("卧室音箱"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreDoesNotRepeatTheList() {
        shareToSecondUser("2", "1");
        ListView list = messages("卧室音箱");
        // The screen is reached through the list's context to drive its view model directly.
        MsgListActivity screen = (MsgListActivity) list.getContext();
        int[] changes = {0};
        // The observer counts adapter changes, so the wait ends once the reply for the later page
        // has been applied.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Whatever the cloud answers for page 2, the list must still hold its one message and no
        // copy of it.
        screen.mViewModel.setPageIndex(2);
        screen.mViewModel.loadData();
        waitFor(() -> changes[0] > 0);
        assertEquals(1, rows(list));
    }

    @Test
    public void theFooterOfAFullPageOpensNoMessage() {
        shareToSecondUser("2", "1");
        JsonArray messages = cloud.home().getAsJsonArray("messages");
        // Nine copies with their own Ids give ten messages, a full first page.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = messages.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("Id", "copy" + i);
            messages.add(copy);
        }
        ListView list = messages("卧室音箱");
        waitFor(() -> rows(list) == 10);
        // Position 10 is the row after the ten messages; clicking it must not open the answer
        // dialog.
        shadowOf(list).performItemClick(10);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void aRecycledRowShowsItsNewMessage() {
        // No activity is needed: two parsed messages and direct getView calls.
        MsgAdapter adapter = new MsgAdapter();
        Gson gson = new Gson();
        adapter.addItems(Arrays.asList(gson.fromJson("{'Name':'灯','ExpireTime':'1'}", HopeMsg.class),
                gson.fromJson("{'Name':'窗帘','ExpireTime':'0'}", HopeMsg.class)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        ((ItemMsgBinding) row.getTag()).executePendingBindings();
        // The first row is passed back as the convert view, so the check fails if it keeps the
        // first message's name.
        adapter.getView(1, row, parent);
        ((ItemMsgBinding) row.getTag()).executePendingBindings();
        assertTrue(shadowOf(row).innerText().contains("“窗帘”"));
    }
}
