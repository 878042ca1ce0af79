/*
 * Loads one page of artist names for a device and shows them in an ArtistListView. setQuery stores
 * the device, name filter and pinyin flag, and createSubscription sends them with the base class's
 * page index and size. ArtistResponseMapper routes each response into buildArtistResult on the io
 * scheduler, since map comes before observeOn. The ArtistResult then reaches showArtists on the
 * main thread through ArtistResultCallback.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.model.music.ArtistModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.music.HopeArtist;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.ArtistResponse;
import cn.alrevan.smarthome.view.music.contract.ArtistListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArtistPresenter extends BasePresenter<ArtistListView> {

    private String deviceId = "";
    private String artistName = "";
    private boolean isPinyin = false;

    protected final ArtistModel model = new ArtistModel();


    @Override
    protected Subscription createSubscription() {
        // The request is built here, so a setQuery made after the subscription exists has no
        // effect until the next subscription.
        return netApi.getArtists(requestBuilder.
                    artistSongsRequest(deviceId, getPageIndex(), getPageSize(), artistName, isPinyin))
                .map(ArtistResponseMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(ArtistResultCallback.create(this), getView()));
    }

    ArtistResult buildArtistResult(ArtistResponse response) {
        checkResponse(response);
        // The string total is parsed and filled into the artist_num template. A non-numeric or
        // null total makes parseInt throw, and the stream ends in an error.
        String title = String.format(App.getInstance().getResources().getString(R.string.artist_num),
                Integer.parseInt(response.getData().getTotal()));
        List<String> names = response.getData().getArtistList();
        List<HopeArtist> artists = new ArrayList<>();
        // One HopeArtist per name, carrying only the name and keeping server order. No names gives
        // an empty list.
        for (String name : names) {
            HopeArtist item = new HopeArtist();
            item.setArtistName(name);
            artists.add(item);
        }

        ArtistResult result = new ArtistResult();
        result.setTitle(title);
        result.setArtists(artists);
        return result;
    }

    void showArtists(ArtistResult result) {
        getView().loadSuccess(result.getTitle(), result.getArtists());
    }

    /**
     * Only stores the query and posts nothing. Before the first call, an empty device id, an empty
     * name and false are sent.
     */
    public void setQuery(String deviceId, String artistName, boolean isPinyin) {
        this.deviceId = deviceId;
        this.artistName = artistName;
        this.isPinyin = isPinyin;
    }
}
