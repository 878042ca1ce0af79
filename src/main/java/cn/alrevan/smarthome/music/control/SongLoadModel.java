/*
 * Runs a paged song search and hands the whole checked SongResponse to the view rather than only
 * its song list. The query fields start empty and are replaced by setQuery, which should run
 * before createSubscription builds the request. The call runs on the io scheduler, and the result
 * is delivered on the main thread.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.model.music.SongModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.view.music.contract.SongLoadView;

public class SongLoadModel extends BasePresenter<SongLoadView> {

    private String deviceId = "";
    private String songName = "";
    private String artist = "";
    private String album = "";
    private boolean isPinyin = false;
    private boolean loaded = false;

    protected final SongModel model = new SongModel();

    @Override
    protected rx.Subscription createSubscription() {
        return netApi.getSongs(requestBuilder.searchSongsRequest(deviceId, getPageIndex(), getPageSize(),
                songName, artist, album, isPinyin))
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object response) {
                        return handleResponse((SongResponse) response);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(RxUtils.subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object response) {
                        notifySuccess((SongResponse) response);
                    }
                }, getView()));
    }

    final SongResponse handleResponse(SongResponse response) {
        // Returns the response unchanged once checkResponse has run, so the view receives the full
        // object only after the check passes.
        checkResponse(response);
        return response;
    }

    private void notifySuccess(SongResponse songResponse) {
        getView().loadSuccess(songResponse);
    }

    public void setQuery(String deviceId, String songName, String artist, String album, boolean isPinyin) {
        this.deviceId = deviceId;
        this.songName = songName;
        this.artist = artist;
        this.album = album;
        this.isPinyin = isPinyin;
    }
}
