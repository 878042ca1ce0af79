/*
 * Shows the songs filed under one tag on the device and marks the one now playing.
 * ContentPresenter is given the device id and the "tag" argument, sends the request, and its
 * CmdResponse comes back to loadSuccess, where the JSON data is parsed into a HopeMusicList. The
 * playing song is found by matching the activity's current position string against each song's
 * position. Tapping a song posts a play command built from the device id, the song's position and
 * the session token.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.music.control.ContentPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusicList;
import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.adapter.SongAdapter;
import cn.alrevan.smarthome.view.base.BaseListSocketFragment;
import cn.alrevan.smarthome.view.base.iview.BaseView;
import cn.alrevan.smarthome.view.music.contract.MusicChangeable;
import cn.alrevan.smarthome.view.music.contract.MusicBackCallback;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;

import com.google.gson.Gson;

import java.util.List;

public class CustomSongListFragment extends BaseListSocketFragment<HopeMusic, BaseView, ContentPresenter> implements MusicChangeable {
    private MusicBackCallback musicBack;
    private HopeDevice hopeDevice;
    private String currPosition = "";
    /**
     * The token is read once, when the fragment object is built.
     */
    private String token = App.getInstance().getToken();
    private String tagName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hopeDevice = (HopeDevice) getActivity().getIntent().getSerializableExtra("device");
        // Arguments must hold the tag; the presenter is set up before any request is sent.
        tagName = getArguments().getString("tag");
        mViewModel.setParams(hopeDevice.getId(), tagName);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Single choice mode lets setItemChecked mark exactly one row as playing.
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected void initData() {
        // A kept adapter is reattached without a new request; only a first build asks for data,
        // and only if requestDataIfViewCreated allows it.
        if (mAdapter != null) {
            listview.setAdapter(mAdapter);
            setList();
        } else {
            setupListView();
            listview.setAdapter(mAdapter);
            setList();
            if(requestDataIfViewCreated())
                sendRequestData();
        }
    }

    @Override
    protected void setupListView() {
        this.mAdapter = new SongAdapter(this);
    }

    /**
     * Gives the adapter the list view, so the adapter must be a SongAdapter.
     */
    private void setList(){
        ((SongAdapter) mAdapter).setListView(listview);
    }

    @Override
    protected void sendRequestData() {
        mViewModel.sendCommand();
    }

    @Override
    protected ContentPresenter createViewModel() {
        return new ContentPresenter();
    }

    public void loadSuccess(CmdResponse cmdResponse) {

        try {
            // Only a "Success" result is parsed; with a total of 12 the title reads as 12 songs
            // from song_num. Any other result, or an exception while parsing, skips the update,
            // but executeOnLoadFinish still runs.
            if(cmdResponse.getResult().equals("Success")) {
                HopeMusicList list = new Gson().fromJson(cmdResponse.getData(),HopeMusicList.class);
                setTitle(String.format(getResources().getString(R.string.song_num),list.getTotal()));
                executeOnLoadDataSuccess(list.getList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        executeOnLoadFinish();
    }

    @Override
    protected void executeOnLoadDataSuccess(List<HopeMusic> list) {
        // The items are in place before the highlight runs, so the playing song can be found among
        // them.
        super.executeOnLoadDataSuccess(list);
        if (isVisibleToUser) {
            musicBack.setTitle(getTitle());
            setMusicPlay();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check keeps a hint that arrives before the view is ready from touching the
        // list.
        if (isVisibleToUser && isResumed()){
            musicBack.setTitle(getTitle());
            setMusicPlay();
        }
    }

    // Highlights the song that is currently playing on the device
    public void setMusicPlay() {
        // An empty position returns before clearChoices, so any earlier highlight stays as it was.
        currPosition = musicBack.getMusicPosition();

        if (mAdapter == null || currPosition.equals(""))
            return;

        listview.clearChoices();
        // The first song whose position equals the current one is checked; for current "5", the
        // row holding the song at position "5" is marked.
        for (HopeMusic music : mAdapter.getItems()) {
            if (currPosition.equals(music.getPosition())) {
                listview.setItemChecked(mAdapter.getItems().indexOf(music), true);
                break;
            }
        }
        // Redraws the rows even when no song matched, so the cleared choice shows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MusicActivity)
            this.musicBack = (MusicActivity) context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Base click handling runs first, then the play command is posted as an app event for the
        // tapped song.
        super.onItemClick(parent, view, position, id);
        HopeMusic music = mAdapter.getItemAt(position);
        if (music != null) {
            App.getInstance().postEvent(CommandBuilder.buildMusicPlayEx(hopeDevice.getId(), music.getPosition(), token));
        }
    }

    @Override
    public void changeMusic() {
        // A change of the playing song re-runs the highlight.
        setMusicPlay();
    }
}
