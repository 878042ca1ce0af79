/*
 * Checks the music library of the sample home's third speaker: songs, artists and albums are
 * loaded over HTTP, and a tapped song starts playing. Each test gets a ready screen from
 * library(), which waits until the twelve-song count shows. It then drives the screen through
 * MusicTest.tap and polls the rendered texts with waitFor until the expected bracketed row text
 * appears. bar reads the player bar as the parent of the image_icon view, so its texts begin with
 * the playing song and its artist.
 */
package cn.alrevan.smarthome.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;

/** J21: the library (songs, artists, albums, over HTTP) and playing a song from it. */
public class LibraryTest extends MusicTest {
    /**
     * The bar is found as image_icon's parent, so its first two bracketed texts are the song
     * playing and its artist, e.g. "[甜蜜蜜][邓丽君]".
     */
    private static String bar(MusicActivity a) {
        return texts((View) a.findViewById(R.id.image_icon).getParent());
    }

    /** A song tapped in the list plays: the bar shows it and its row is the checked one. */
    @Test
    public void songFromListPlays() {
        MusicActivity a = library();
        tap(a, "甜蜜蜜");
        waitFor(() -> bar(a).startsWith("[甜蜜蜜][邓丽君]"));
        // The checked position shows that the list also marks the playing row, which the bar alone
        // would not prove.
        assertEquals(1, listOf(find(a, "甜蜜蜜")).getCheckedItemPosition());
    }

    /** An artist's songs, then back; searches on the songs (by name, by pinyin), then the empty keyword's full list. */
    @Test
    public void artistSongsAndSearch() {
        MusicActivity a = library();
        tap(a, "歌手");
        // The tab header carries the count in full-width brackets; five artists are listed.
        waitFor(() -> texts(a).contains("[歌手（5）]"));
        tap(a, "周杰伦");
        waitFor(() -> texts(a).contains("[歌曲（4）]") && texts(a).contains("[七里香][周杰伦]"));
        // Back returns to the artist list, so both the count and another artist's row must show
        // again.
        tap(a, "返回");
        waitFor(() -> texts(a).contains("[歌手（5）]") && texts(a).contains("[刘若英]"));

        tap(a, "歌曲");
        SearchView search = first(a.getWindow().getDecorView(), SearchView.class);
        // Submitting with true runs the search; two songs match the character.
        search.setQuery("花", true);
        waitFor(() -> texts(a).contains("[歌曲（2）]") && texts(a).contains("[那些花儿][朴树]"));
        // A pinyin keyword matches too: "xiaocheng" finds the one song whose name reads so.
        search.setQuery("xiaocheng", true);
        waitFor(() -> texts(a).contains("[歌曲（1）]") && texts(a).contains("[小城故事][邓丽君]"));
        // Set without submitting, the empty keyword still brings the whole list of twelve back.
        search.setQuery("", false);
        waitFor(() -> texts(a).contains("[歌曲（12）]"));
    }

    /** Pages of ten: scrolled to the end, the list loads the rest. */
    @Test
    public void songsLoadByPage() {
        MusicActivity a = library();
        ListView songs = listOf(find(a, "月亮代表我的心"));
        BaseListAdapter<?> rows = (BaseListAdapter<?>) songs.getAdapter();
        // The first page holds ten of the twelve songs.
        assertEquals(10, rows.getDataSize());
        // Robolectric does no scrolling, so the list's own scroll listener is called with the idle
        // state; it loads the next page, and 10 + 2 = 12 is the whole library.
        shadowOf(songs).getOnScrollListener().onScrollStateChanged(songs, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows.getDataSize() == 12);
    }

    /** An album's songs. */
    @Test
    public void albumSongs() {
        MusicActivity a = library();
        tap(a, "专辑");
        waitFor(() -> texts(a).contains("[专辑（11）]"));
        // Here the label is an album's name, tapped on the album tab; it opens the album's two
        // songs.
        tap(a, "甜蜜蜜");
        waitFor(() -> texts(a).contains("[歌曲（2）]") && texts(a).contains("[小城故事][邓丽君]"));
    }
}
