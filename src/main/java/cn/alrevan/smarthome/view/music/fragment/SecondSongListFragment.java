package cn.alrevan.smarthome.view.music.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * The song list of SongListFragment narrowed to the artist or album in the arguments "artist" and
 * "album" ("" is no filter). The artist and album tabs change these arguments in place when they
 * show another one; the list then starts again when its view comes back.
 */
public class SecondSongListFragment extends SongListFragment {

    public static SecondSongListFragment newInstance(String artist, String album) {
        SecondSongListFragment fragment = new SecondSongListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("artist", artist);
        arguments.putString("album", album);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate builds the first query from them.
        artist = getArguments().getString("artist", "");
        album = getArguments().getString("album", "");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        String newArtist = getArguments().getString("artist", "");
        String newAlbum = getArguments().getString("album", "");
        if (!newArtist.equals(artist) || !newAlbum.equals(album)) {
            setFilter(newArtist, newAlbum);
        }
        super.initData();
    }
}
