/*
 * Loads one page of songs for a device search and keeps a select-all flag in step with the list
 * view. createSubscription reads the stored query fields, so setQuery should run first. The
 * request runs on the io scheduler, and the response is checked and reduced to its song list. The
 * list reaches the view on the main thread. refreshAllPick then asks the view whether every item
 * is picked and pushes the answer to allPickView.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.model.music.SongModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.view.music.contract.AllPickView;
import cn.alrevan.smarthome.view.music.contract.SongListView;

import java.util.List;

public class SongListPresenter extends BasePresenter<SongListView> {

    private String deviceId = "";
    private String songName = "";
    private String artist = "";
    private String album = "";
    private boolean isPinyin = false;
    private boolean allPicked = false;
    /**
     * Set through setAllPickView. It must be non-null before any page arrives, because
     * refreshAllPick calls it directly.
     */
    private AllPickView allPickView;

    protected final SongModel model = new SongModel();

    @Override
    protected rx.Subscription createSubscription() {
        return netApi.getSongs(requestBuilder.searchSongsRequest(deviceId, getPageIndex(), getPageSize(),
                songName, artist, album, isPinyin))
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object response) {
                        return extractSongs((SongResponse) response);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object songList) {
                        showSongs((List) songList);
                    }
                }, getView()));
    }

    private List extractSongs(SongResponse songResponse) {
        // The check runs before the data is cast and read, so the list is taken only from a
        // response that passed it.
        checkResponse(songResponse);
        SongResponse.DataBean data = (SongResponse.DataBean) songResponse.getData();
        return data.getSongList();
    }

    private void showSongs(List songList) {
        getView().loadSuccess(songList);
        refreshAllPick();
    }

    public void refreshAllPick() {
        if (getView().judgeAllPick()) {
            allPicked = true;
        } else {
            allPicked = false;
        }
        allPickView.setAllPick(allPicked);
    }

    public void setAllPicked(boolean allPicked) {
        this.allPicked = allPicked;
        // This works in the opposite direction to refreshAllPick: the view is told to pick or
        // unpick all items, and allPickView is not updated.
        getView().onAllPickChange(allPicked);
    }

    public void setAllPickView(AllPickView allPickView) {
        this.allPickView = allPickView;
    }

    public void setQuery(String deviceId, String songName, String artist, String album, boolean isPinyin) {
        this.deviceId = deviceId;
        this.songName = songName;
        this.artist = artist;
        this.album = album;
        this.isPinyin = isPinyin;
    }
}
