/*
 * Loads one page of album names for a device and shows them in an AlbumListView. setQuery stores
 * the device, name filter and pinyin flag, and createSubscription sends them with the base class's
 * page index and size. The response is mapped by AlbumResponseMapper into buildAlbumResult, which
 * runs on the io scheduler because map sits before observeOn. The resulting AlbumResult is then
 * delivered on the main thread through AlbumResultCallback to showAlbums.
 */
package cn.alrevan.smarthome.music.control;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.logging.RxUtils;
import cn.alrevan.smarthome.model.music.AlbumModel;
import cn.alrevan.smarthome.presenter.base.BasePresenter;
import cn.alrevan.smarthome.smartlib.bean.music.HopeAlbum;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.AlbumResponse;
import cn.alrevan.smarthome.view.music.contract.AlbumListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlbumPresenter extends BasePresenter<AlbumListView> {

    private String deviceId = "";
    private String albumName = "";
    private boolean isPinyin = false;

    protected final AlbumModel model = new AlbumModel();

    @Override
    protected Subscription createSubscription() {
        // The request is built when the subscription is created, so it uses whatever setQuery
        // stored before this call.
        return netApi.getAlbums(requestBuilder.
                    albumSongsRequest(deviceId, getPageIndex(), getPageSize(), albumName, isPinyin))
                .map(AlbumResponseMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.subscribe(AlbumResultCallback.create(this), getView()));
    }

    AlbumResult buildAlbumResult(AlbumResponse response) {
        checkResponse(response);
        // The total arrives as a string and is parsed before formatting into the album_num
        // template; a non-numeric or null total makes parseInt throw, which Rx delivers as an
        // error instead of a result.
        String title = String.format(App.getInstance().getResources().getString(R.string.album_num),
                Integer.parseInt(response.getData().getTotal()));
        List<String> names = response.getData().getAlbumList();
        List<HopeAlbum> albums = new ArrayList<>();
        // Each name becomes a HopeAlbum with only its name set, in server order; an empty name
        // list gives an empty album list, not null.
        for (String name : names) {
            HopeAlbum item = new HopeAlbum();
            item.setAlbumName(name);
            albums.add(item);
        }

        AlbumResult result = new AlbumResult();
        result.setAlbums(albums);
        result.setTitle(title);
        return result;
    }

    void showAlbums(AlbumResult result) {
        getView().loadSuccess(result.getTitle(), result.getAlbums());
    }

    /**
     * Only stores the query and sends nothing. Until it is called, an empty device id, an empty
     * name and false are sent.
     */
    public void setQuery(String deviceId, String albumName, boolean isPinyin) {
        this.deviceId = deviceId;
        this.albumName = albumName;
        this.isPinyin = isPinyin;
    }
}
