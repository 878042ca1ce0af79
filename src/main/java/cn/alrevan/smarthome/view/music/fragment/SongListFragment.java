package cn.alrevan.smarthome.view.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.SongLoadModel;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.adapter.SongAdapter;
import cn.alrevan.smarthome.view.base.BaseListFragment;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;
import cn.alrevan.smarthome.view.music.contract.MusicBackCallback;
import cn.alrevan.smarthome.view.music.contract.MusicChangeable;
import cn.alrevan.smarthome.view.music.contract.MusicSearchListener;
import cn.alrevan.smarthome.view.music.contract.SongLoadView;

/**
 * The songs on the device in the host activity's "device" extra, paged over HTTP, filtered by the
 * search keyword. The playing song is highlighted, and a tapped song is sent to the device to play.
 * SecondSongListFragment narrows it to one artist or album.
 */
public class SongListFragment extends BaseListFragment<HopeMusic, SongLoadView, SongLoadModel>
        implements SongLoadView, MusicChangeable, MusicSearchListener {
    private MusicBackCallback musicBack;
    private HopeDevice hopeDevice;
    /**
     * Read once when the fragment is constructed and reused for every play command.
     */
    private String token = App.getInstance().getToken();
    /**
     * Filters of the query; "" is no filter.
     */
    protected String artist = "";
    protected String album = "";
    private String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hopeDevice = (HopeDevice) getActivity().getIntent().getSerializableExtra("device");
        setQuery();
    }

    /**
     * A keyword goes with the search flag on, as in the artist and album lists.
     */
    private void setQuery() {
        mViewModel.setQuery(hopeDevice.getId(), keyword, artist, album, !"".equals(keyword));
    }

    /**
     * Another artist or album: the search is dropped and the next load starts a new list from
     * page 1.
     */
    protected void setFilter(String artist, String album) {
        this.artist = artist;
        this.album = album;
        keyword = "";
        setQuery();
        mViewModel.setPageIndex(1);
        mAdapter = null;
    }

    @Override
    protected SongLoadModel createViewModel() {
        return new SongLoadModel();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Single choice, so at most one row, the playing song, is checked.
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * SongAdapter reads the checked row from the list view, so it is handed the new one whether
     * the adapter is new or reattached.
     */
    @Override
    protected void initData() {
        super.initData();
        setList();
    }

    @Override
    protected void setupListView() {
        mAdapter = new SongAdapter(this);
    }

    private void setList() {
        ((SongAdapter) mAdapter).setListView(listview);
    }

    @Override
    public void loadSuccess(SongResponse response) {
        String title = String.format(getResources().getString(R.string.song_num), Integer.parseInt(response.getData().getTotal()));
        setTitle(title);
        // Only the visible page writes its count into the shared title.
        if (isVisibleToUser)
            musicBack.setTitle(title);
        executeOnLoadDataSuccess(response.getData().getSongList());
        // The new rows may hold the playing song.
        setMusicPlay();
    }

    @Override
    public void loadFailed(String msg) {
        setTitle(String.format(getResources().getString(R.string.song_num), 0));
        executeOnLoadDataError(msg);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            musicBack.setTitle(getTitle());
            setMusicPlay();
        } else if (!isVisibleToUser) {
            // Leaving the page drops an active keyword, so coming back shows the full list.
            initSearch();
        }
    }

    public void initSearch() {
        if (musicBack != null && musicBack.isSearch() && !"".equals(keyword)) {
            keyword = "";
            setQuery();
            mViewModel.setPageIndex(1);
            // Reloads now only while resumed; otherwise the adapter is dropped and the list loads
            // again with the view.
            if (isResumed()) {
                mAdapter.clearItems();
                mViewModel.loadData();
            } else
                mAdapter = null;
            musicBack.setSearch(false);
            musicBack.searchClean();
        }
    }

    @Override
    public void searchMusic(String param) {
        keyword = param;
        setQuery();
        mAdapter.clearItems();
        mViewModel.setPageIndex(1);
        mViewModel.loadData();
    }

    /**
     * Checks the row of the song the device plays, matched by its position (Index).
     */
    public void setMusicPlay() {
        // Without an adapter there are no rows yet.
        if (mAdapter == null)
            return;
        String currPosition = musicBack.getMusicPosition();
        if (currPosition.equals(""))
            return;

        listview.clearChoices();
        for (HopeMusic music : mAdapter.getItems()) {
            if (currPosition.equals(music.getPosition())) {
                listview.setItemChecked(mAdapter.getItems().indexOf(music), true);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeMusic() {
        setMusicPlay();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        HopeMusic music = mAdapter.getItemAt(position);
        if (music != null) {
            // The device plays by the song's own position value, not by its row here.
            App.getInstance().postEvent(CommandBuilder.buildMusicPlayEx(hopeDevice.getId(), music.getPosition(), token));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MusicActivity)
            this.musicBack = (MusicActivity) context;
    }
}
