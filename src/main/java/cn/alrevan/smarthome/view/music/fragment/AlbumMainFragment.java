/*
 * Hosts two child pages in R.id.album_main and shows one at a time: the album list while show is
 * true, or the songs of one album while it is false. The mode and album name come from the
 * arguments "show" and "searchData". Picking an album sets show to false and passes the name to
 * MusicActivity through backClick. Visibility hints, searches and play changes are all routed to
 * whichever child the current mode selects.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.view.base.BaseTransactionFragment;
import cn.alrevan.smarthome.view.music.contract.AlbumSearchListener;
import cn.alrevan.smarthome.view.music.contract.MusicBackCallback;
import cn.alrevan.smarthome.view.music.contract.MusicChangeable;
import cn.alrevan.smarthome.view.music.contract.MusicSearchListener;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;

public class AlbumMainFragment extends BaseTransactionFragment implements MusicChangeable,AlbumSearchListener,MusicSearchListener{
    public static final String FRAGMENT_TAG_ALBUM = "albumFragment";
    public static final String FRAGMENT_TAG_SECONDSONG = "secondAlbumFragment";
    private FragmentTransaction transaction;
    private AlbumListFragment albumListFragment;
    private SecondSongListFragment secondSongListFragment;
    private boolean show;
    private String searchData;
    private MusicBackCallback musicBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_fr_main_album,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set; "show" defaults to true, which opens on the album list.
        show = getArguments().getBoolean("show",true);
        searchData = getArguments().getString("searchData");
        setFragmentShow(show);
    }

    @Override
    protected BasePresenter createViewModel() {
        return null;
    }

    public void setFragmentShow(boolean show){
        transaction = getChildFragmentManager().beginTransaction();
        if(show){
            // The album list is created once and reused; registering this container as its
            // listener is what routes album taps to searchAlbum.
            if(albumListFragment == null) {
                albumListFragment = AlbumListFragment.newInstance();
                albumListFragment.setSearchAlbum(this);
            }
            changeFragment(albumListFragment,FRAGMENT_TAG_ALBUM);
            // The child takes the container's current visibility so that only a visible tab
            // updates the title.
            albumListFragment.setUserVisibleHint(isVisibleToUser);
        }else{
            if(secondSongListFragment == null){
                // The album name goes in as the second factory argument and the first stays empty;
                // a reused song list only has its "album" argument replaced.
                secondSongListFragment = SecondSongListFragment.newInstance("",searchData);
            }else {
                secondSongListFragment.getArguments().putString("album", searchData);
            }
            changeFragment(secondSongListFragment,FRAGMENT_TAG_SECONDSONG);
            secondSongListFragment.setUserVisibleHint(isVisibleToUser);
        }
        transaction.commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Branches are tried in order, so when both children exist only the one for the current
        // mode is updated; when only the other child exists, it is told it is hidden. For example,
        // with show false and just the album list created, the album list gets false.
        if(show && albumListFragment != null){
            albumListFragment.setUserVisibleHint(isVisibleToUser);
        }else if(!show && secondSongListFragment != null){
            secondSongListFragment.setUserVisibleHint(isVisibleToUser);
        }else if(!show && albumListFragment != null){
            albumListFragment.setUserVisibleHint(false);
        }else if(show && secondSongListFragment != null){
            secondSongListFragment.setUserVisibleHint(false);
        }
        if(isVisibleToUser && musicBack != null)
            musicBack.setTitle(getTitle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof MusicActivity)
            this.musicBack = (MusicActivity)context;
    }

    protected void changeFragment(Fragment fragment, String tag) {
        changeFragment(fragment,tag,R.id.album_main);
    }

    @Override
    public String getTitle() {
        // Gives an empty title while the child for the current mode has not been created yet.
        String result = "";
        if(show){
            if(albumListFragment != null)
                result = albumListFragment.getTitle();
        }else{
            if(secondSongListFragment != null)
                result = secondSongListFragment.getTitle();
        }
        return result;
    }

    @Override
    public void changeMusic() {
        // Only the song list tracks the playing song, so nothing happens in album mode.
        if(!show && secondSongListFragment != null)
            secondSongListFragment.setMusicPlay();
    }

    @Override
    public void searchMusic(String param) {
        // Search text goes to the child of the current mode, and is dropped if that child does not
        // exist yet.
        if(!show && secondSongListFragment != null)
            secondSongListFragment.searchMusic(param);
        else  if(show && albumListFragment != null)
            albumListFragment.searchMusic(param);
    }

    @Override
    public void searchAlbum(String album) {
        // Switches to song mode before calling backClick with 2, the album name and false;
        // musicBack is only set when attached to MusicActivity.
        show = false;
        musicBack.backClick(2,album,show);
    }
}
