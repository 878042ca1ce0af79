/*
 * Lists the artists of the device passed to the hosting activity and lets the user filter them by
 * text. ArtistPresenter is queried with the device id, a search string and a search flag, and
 * answers through loadSuccess, loadFailed and loadCompleted. Tapping an artist hands the name to
 * the registered ArtistSearchListener, which opens that artist's songs. Hiding the page undoes a
 * search started on it and clears the activity's search state.
 */
package cn.alrevan.smarthome.view.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.music.control.ArtistPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.bean.music.HopeArtist;
import cn.alrevan.smarthome.view.adapter.ArtistAdapter;
import cn.alrevan.smarthome.view.base.BaseListFragment;
import cn.alrevan.smarthome.view.music.contract.ArtistListView;
import cn.alrevan.smarthome.view.music.contract.ArtistSearchListener;
import cn.alrevan.smarthome.view.music.contract.MusicBackCallback;
import cn.alrevan.smarthome.view.music.activity.MusicActivity;

import java.util.List;

public class ArtistListFragment extends BaseListFragment<HopeArtist, ArtistListView, ArtistPresenter> implements ArtistListView {
    private ArtistSearchListener searchArtist;
    private MusicBackCallback musicBack;
    private HopeDevice hopeDevice;
    private boolean isSearch = false;

    public static ArtistListFragment newInstance() {
        return new ArtistListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must hold a HopeDevice under "device"; without it the getId call throws
        // NullPointerException.
        hopeDevice = (HopeDevice) getActivity().getIntent().getSerializableExtra("device");
        // Starts with empty text and the search flag off, which loads every artist of the device.
        mViewModel.setQuery(hopeDevice.getId(),"",false);
    }

    @Override
    protected ArtistPresenter createViewModel() {
        return new ArtistPresenter();
    }

    @Override
    protected void setupListView() {
        mAdapter = new ArtistAdapter();
    }

    @Override
    public void loadSuccess(String artistNum, List<HopeArtist> list) {
        setTitle(artistNum);
        // Only the visible page copies its artist count into the activity's title.
        if (isVisibleToUser)
            musicBack.setTitle(artistNum);
        executeOnLoadDataSuccess(list);
    }

    @Override
    public void loadFailed(String msg) {
        // On failure the title shows a count of zero; as on success, only the visible page pushes
        // it into the shared title.
        setTitle(String.format(getResources().getString(R.string.artist_num) , 0));
        if (isVisibleToUser)
            musicBack.setTitle(getTitle());
        executeOnLoadDataError(msg);
        // Logged after the base error handling has run.
        Logger.e(msg);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden is the point at which a search run on this page is undone.
        if (!isVisibleToUser)
            initSearch();
    }

    public void initSearch() {
        // Runs only with a callback attached, the activity in search mode and a non-empty search
        // made here.
        if (musicBack != null && musicBack.isSearch() && isSearch) {
            mViewModel.setQuery(hopeDevice.getId(),"",false);
            mViewModel.setPageIndex(1);
            // When resumed, page 1 of the unfiltered list loads now; otherwise nothing loads and
            // the adapter reference is dropped.
            if (isResumed()){
                mAdapter.clearItems();
                mViewModel.loadData();
            } else
                mAdapter = null;
            // Resets search state here and in the activity, so a second hide is a no-op.
            musicBack.setSearch(false);
            isSearch = false;
            musicBack.searchClean();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener or no item at that position, only the base click handling runs.
        if (searchArtist != null && mAdapter.getItemAt(position) != null)
            searchArtist.searchArtist(mAdapter.getItemAt(position).getArtistName());
        super.onItemClick(parent, view, position, id);
    }

    public void setSearchArtist(ArtistSearchListener searchArtist) {
        this.searchArtist = searchArtist;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MusicActivity)
            this.musicBack = (MusicActivity) context;
    }

    public void searchMusic(String param) {
        // "" turns searching off with isSearch false; any other text, such as "jazz", filters with
        // the flag on and isSearch true.
        if ("".equals(param)){
            mViewModel.setQuery(hopeDevice.getId(),param,false);
            isSearch = false;
        } else{
            mViewModel.setQuery(hopeDevice.getId(),param,true);
            isSearch = true;
        }
        // Results restart from page 1 in an emptied adapter instead of being appended.
        mAdapter.clearItems();
        mViewModel.setPageIndex(1);
        mViewModel.loadData();
    }
}
