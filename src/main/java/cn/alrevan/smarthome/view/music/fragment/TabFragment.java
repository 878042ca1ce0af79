package cn.alrevan.smarthome.view.music.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevan.smarthome.music.control.SongListPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.view.adapter.TagAdapter;
import cn.alrevan.smarthome.view.base.BaseListFragment;
import cn.alrevan.smarthome.view.music.contract.AllPickView;
import cn.alrevan.smarthome.view.music.contract.SongListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All songs on the device in the host activity's "device" extra, paged over HTTP, each with a check
 * box, for TabActivity (which must be the AllPickView) to put the checked ones into a new list. The
 * select-all box follows the rows and the rows follow the select-all box.
 */
public class TabFragment extends BaseListFragment<HopeMusic, SongListView, SongListPresenter> implements SongListView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HopeDevice hopeDevice = (HopeDevice) getActivity().getIntent().getSerializableExtra("device");
        mViewModel.setQuery(hopeDevice.getId(), "", "", "", false);
        // Needed before the first load ends, when the presenter updates the select-all box.
        mViewModel.setAllPickView((AllPickView) getActivity());
    }

    @Override
    protected SongListPresenter createViewModel() {
        return new SongListPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    protected void setupListView() {
        TagAdapter adapter = new TagAdapter();
        // The adapter draws each check box from the list view's checked rows.
        adapter.setListView(listview);
        mAdapter = adapter;
    }

    @Override
    public void loadSuccess(List<HopeMusic> list) {
        // A new first page replaces the rows, so their checks go too.
        if (mViewModel.getPageIndex() == 1) {
            listview.clearChoices();
        }
        executeOnLoadDataSuccess(list);
    }

    @Override
    public void loadFailed(String msg) {
        executeOnLoadDataError(msg);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    /**
     * The list view has already toggled the row; its check box is redrawn and the select-all box
     * follows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        mAdapter.notifyDataSetChanged();
        mViewModel.refreshAllPick();
    }

    /**
     * True when there are songs and every one of them is checked.
     */
    @Override
    public boolean judgeAllPick() {
        int count = mAdapter.getDataSize();
        if (count == 0) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (!listview.isItemChecked(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAllPickChange(boolean allPicked) {
        for (int i = 0; i < mAdapter.getDataSize(); i++) {
            listview.setItemChecked(i, allPicked);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * From the select-all box: checks or unchecks every song.
     */
    public void setAllPick(boolean isAllPick) {
        mViewModel.setAllPicked(isAllPick);
    }

    /**
     * The checked songs, sent as the Songs of AddMusic.
     */
    public ArrayList<HopeMusic> getSongList() {
        ArrayList<HopeMusic> songs = new ArrayList<>();
        for (int i = 0; i < mAdapter.getDataSize(); i++) {
            if (listview.isItemChecked(i)) {
                songs.add(mAdapter.getItemAt(i));
            }
        }
        return songs;
    }
}
