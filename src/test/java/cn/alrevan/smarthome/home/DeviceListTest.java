/*
 * Tests the home tab's device list against the test cloud, starting from a logged-in account. It
 * covers row texts for shared and owned devices and the offline state, paging by ten with a footer
 * row, and music controls that send frames and change the button drawable from the replies. It
 * also checks that two lists refresh independently. Data is seeded with api() calls that block
 * until the cloud answers.
 */
package cn.alrevan.smarthome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemDeviceBinding;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.view.home.fragment.DeviceFragment;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.main.activity.MainActivity;

/** J10 device list and J11 device row controls. */
public class DeviceListTest extends LoggedInTest {

    @Test
    public void rowsShowShareTextAndOnlineState() {
        login("13800000002", "654321");
        // Seeds as the sharing account 13800000002 first. The recipient then logs in, takes the
        // notice id from its message list, and accepts it before the list is opened.
        api().shareDevice(requests.shareDeviceRequest("13800000001", "1", "", "5")).toBlocking().first();
        login("13800000001", "123456");
        // the share shows once its recipient accepted it
        String share = api().getMsgList(requests.msgListParams("")).toBlocking().first().getData().getNoticeList().get(0).getId();
        api().acceptShare(requests.acceptShareRequest(share, "True", "")).toBlocking().first();
        ListView list = devices(launch(MainActivity.class, null)).getView().findViewById(R.id.listview);
        View shared = row(list, "窗帘");
        assertTrue(shows(shared, "来自 13800000002 的分享"));
        // Each row's tag holds its ItemDeviceBinding, which gives direct access to the row's
        // buttons.
        ItemDeviceBinding lamp = (ItemDeviceBinding) row(list, "客厅灯").getTag();
        assertTrue(shows(lamp.getRoot(), "已分享给0人"));
        // An offline device shows the offline button in place of play/pause, and pressing it
        // toasts the offline text.
        assertEquals(View.VISIBLE, lamp.offlineButton.getVisibility());
        assertEquals(View.GONE, lamp.playPauseButton.getVisibility());
        lamp.offlineButton.performClick();
        assertEquals("离线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadsMoreByPagesOfTenAndRefreshesFromPageOne() {
        login("13800000001", "123456");
        // With the 7 added there are 11 devices. The first page loads 10, and the footer row makes
        // getCount 11.
        for (int i = 0; i < 7; i++) {
            api().addDevice(requests.addDeviceRequest("00100HOPE-P100000" + i)).toBlocking().first();
        }
        DeviceFragment fragment = devices(launch(MainActivity.class, null));
        ListView list = fragment.getView().findViewById(R.id.listview);
        BaseListAdapter<?> adapter = (BaseListAdapter<?>) list.getAdapter();
        waitFor(() -> adapter.getDataSize() == 10 && adapter.getCount() == 11);
        // Scrolling the footer into view and reporting the scroll as idle loads page two, which
        // brings the eleventh device.
        list.setSelection(10);
        waitFor(() -> list.getLastVisiblePosition() == 10);
        fragment.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> adapter.getDataSize() == 11);
        list.setSelection(11);
        // On the last page the footer row shows the no-more text.
        row(list, "没有更多了");
        // A refresh starts again from page one, so the data drops back to 10 items.
        fragment.onRefresh();
        waitFor(() -> adapter.getDataSize() == 10);
    }

    @Test
    public void rowControlsSendFramesAndBadgeFollowsReplies() {
        MainActivity main = open();
        connectSocket();
        ListView list = devices(main).getView().findViewById(R.id.listview);
        ItemDeviceBinding row = (ItemDeviceBinding) row(list, "客厅背景音乐").getTag();
        // Each press toasts its action at once, and the drawable only changes when the cloud's
        // reply arrives, hence the wait after each press.
        row.playPauseButton.performClick();
        assertEquals("播放", ShadowToast.getTextOfLatestToast());
        waitFor(() -> playing(row));
        row.playPauseButton.performClick();
        assertEquals("暂停", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !playing(row));
        row.nextButton.performClick();
        assertEquals("下一曲", ShadowToast.getTextOfLatestToast());
        waitFor(() -> playing(row));
        row.playPauseButton.performClick();
        waitFor(() -> !playing(row));
        row.previousButton.performClick();
        assertEquals("上一曲", ShadowToast.getTextOfLatestToast());
        waitFor(() -> playing(row));
        // Filters the log to music frames so heartbeats do not disturb the checked sequence of
        // five commands.
        assertEquals("[frame MusicPlay, frame MusicPause, frame MusicNext, frame MusicPause, frame MusicPrev]",
                cloud.log().stream().filter(c -> c.startsWith("frame Music")).toList().toString());
    }

    /**
     * The row counts as playing when the play/pause background was created from
     * R.drawable.music_play_pause.
     */
    private static boolean playing(ItemDeviceBinding row) {
        return shadowOf(row.playPauseButton.getBackground()).getCreatedFromResId() == R.drawable.music_play_pause;
    }

    @Test
    public void oneListLoadingDoesNotBlockAnother() {
        MainActivity main = open();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // Selecting the music tab loads a second device list. The test waits for two DeviceList
        // requests and for no loading dialog to remain.
        waitFor(() -> cloud.log().stream().filter("DeviceList"::equals).count() == 2 && !LoadingDialog.isLoading());
        DeviceFragment music = (DeviceFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.FRAGMENT_TAG_MUSIC).getChildFragmentManager().findFragmentById(R.id.music_fr);
        // Refreshes both lists back to back. Both requests must reach the cloud, which makes four
        // DeviceList requests in all.
        music.onRefresh();
        devices(main).onRefresh();
        waitFor(() -> cloud.log().stream().filter("DeviceList"::equals).count() == 4);
    }
}
