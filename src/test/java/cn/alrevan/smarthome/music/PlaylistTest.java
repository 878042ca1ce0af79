/*
 * Tests custom playlists, made in the list maker and shown as tabs on the library page. maker taps
 * the library's more button and launches the intent the library started, since Robolectric records
 * started activities without starting them. submit types a name and confirms, and the outcome is
 * read from the latest toast, the tabs shown and the cloud's log. One test seeds lists straight
 * into cloud.home() before opening a new library screen, so the screen loads them as the speaker's
 * own.
 */
package cn.alrevan.smarthome.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;
import cn.alrevan.smarthome.view.music.activity.TabActivity;

/** J22: custom playlists: made from picked songs, shown as tabs, deleted. */
public class PlaylistTest extends MusicTest {
    /** The list maker, opened from the library page's "more" button. */
    private static TabActivity maker(MusicActivity a) {
        tap(a, "更多");
        // getNextStartedActivity takes the recorded intent off the queue, so each maker call
        // consumes its own tap.
        TabActivity t = launch(TabActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> texts(t).contains("[甜蜜蜜]"));
        return t;
    }

    private static void submit(TabActivity t, String name) {
        ((EditText) t.findViewById(R.id.tab_name)).setText(name);
        tap(t, "确定");
    }

    @Test
    public void listOfTwoSongsShowsAsTabAndIsDeleted() {
        TabActivity t = maker(library());
        tap(t, "月亮代表我的心");
        tap(t, "甜蜜蜜");
        submit(t, "最爱");
        // The maker closes only on a saved list; the toast names the list and its count of songs.
        waitFor(t::isFinishing);
        assertEquals("你已在 (最爱) 列表上添加了 2 首歌", ShadowToast.getTextOfLatestToast());

        MusicActivity a = library();
        waitFor(() -> texts(a).contains("[最爱]"));
        tap(a, "最爱");
        waitFor(() -> texts(a).contains("[歌曲（2）]") && texts(a).contains("[月亮代表我的心][邓丽君][甜蜜蜜][邓丽君]"));
        tap(a, "删除");
        // Checked with no wait: the tab goes at once; the new screen below proves the cloud
        // dropped it too.
        assertFalse(texts(a).contains("[最爱]"));
        MusicActivity again = library();
        settle();
        assertFalse(texts(again).contains("[最爱]"));
    }

    /** The tab that takes a deleted tab's place shows its own songs. */
    @Test
    public void nextTabShowsItsOwnListAfterADelete() {
        library();
        // Device index 2 of the sample home is the third speaker, the one library() opens.
        JsonObject lists = cloud.home().getAsJsonArray("devices").get(2).getAsJsonObject()
                .getAsJsonObject("Music").getAsJsonObject("Lists");
        // Each list holds one song id; "2" is the song that the list "甜" shows after the delete.
        lists.add("最爱", new Gson().toJsonTree(new String[]{"1"}));
        lists.add("甜", new Gson().toJsonTree(new String[]{"2"}));
        MusicActivity a = library();
        waitFor(() -> texts(a).contains("[甜]"));
        tap(a, "最爱");
        waitFor(() -> texts(a).contains("[歌曲（1）]"));
        tap(a, "删除");
        // The tab now in the deleted one's place shows its own song rather than the deleted
        // list's.
        waitFor(() -> texts(a).contains("[甜][甜蜜蜜][邓丽君]"));
    }

    /** Names: not empty, at most 10 characters, not taken; select-all picks every song. */
    @Test
    public void namesAndSelectAll() {
        TabActivity t = maker(library());
        submit(t, "");
        assertEquals("分类名称不能为空", ShadowToast.getTextOfLatestToast());
        // The name is eleven characters, one over the limit of ten.
        submit(t, "十一个字的列表名字太长");
        assertEquals("分类名称过长", ShadowToast.getTextOfLatestToast());
        tap(t, "全选");
        submit(t, "全部");
        waitFor(t::isFinishing);
        // Select-all takes the ten songs of the loaded page, not all twelve.
        assertEquals("你已在 (全部) 列表上添加了 10 首歌", ShadowToast.getTextOfLatestToast());
        TabActivity again = maker(library());
        submit(again, "全部");
        assertEquals("分类已存在", ShadowToast.getTextOfLatestToast());
        // A single create frame shows that the empty, long and taken names never reached the
        // cloud.
        assertTrue(cloud.log().stream().filter("frame CreateMusicList"::equals).count() == 1);
    }
}
