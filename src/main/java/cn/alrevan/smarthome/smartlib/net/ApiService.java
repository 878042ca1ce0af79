/*
 * Retrofit declaration of the app's server calls. Every method POSTs its request object as the
 * body to the same relative path, "api", resolved against the base URL given to
 * RetrofitManager.getRetrofit. Because the endpoint is shared, the body's contents decide which
 * operation runs. The declared return type only tells the Gson converter which response model to
 * build. Each method returns an RxJava 1 Observable, and Retrofit sends nothing until it is
 * subscribed to.
 */
package cn.alrevan.smarthome.smartlib.net;

import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.request.PagingRequest;
import cn.alrevan.smarthome.smartlib.bean.net.request.SongRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.MsgResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.OperResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.TimeResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.home.DeviceResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.home.ShareUserResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.AlbumResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.ArtistResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.music.SongResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.UpdateSceneNameResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.setting.ManageListResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.setting.MsgListResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface ApiService {
    /**
     * Like most calls here, login uses the generic CmdRequest body. Only the music calls and the
     * paging calls declare their own request types.
     */
    @POST("api")
    Observable<LoginResponse>
    login(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<TimeResponse>
    getTime(@Body CmdRequest cmdRequest);

    /**
     * The three music queries share the SongRequest body type, and each one parses its reply into
     * its own music model.
     */
    @POST("api")
    Observable<SongResponse>
    getSongs(@Body SongRequest cmdRequest);

    @POST("api")
    Observable<ArtistResponse>
    getArtists(@Body SongRequest cmdRequest);

    @POST("api")
    Observable<AlbumResponse>
    getAlbums(@Body SongRequest cmdRequest);

    /**
     * The device list and the scene list take a PagingRequest body instead of CmdRequest.
     */
    @POST("api")
    Observable<DeviceResponse>
    getDevices(@Body PagingRequest cmdRequest);

    @POST("api")
    Observable<SceneResponse>
    getScenes(@Body PagingRequest cmdRequest);

    /**
     * operate and register share the request and response types and differ only in the command
     * inside the body.
     */
    @POST("api")
    Observable<OperResponse> operate(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<OperResponse> register(@Body CmdRequest cmdRequest);

    /**
     * Every call declared with MsgResponse parses into the same reply model, so a change to
     * MsgResponse affects all of them at once.
     */
    @POST("api")
    Observable<MsgResponse> queryLogs(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse> sendForgetPwdCode(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse> resetPassword(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse> addDevice(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    markMessageRead(@Body CmdRequest cmdRequest);

    /**
     * The reply is parsed into SceneDeviceResponse rather than the generic MsgResponse.
     */
    @POST("api")
    Observable<SceneDeviceResponse>
    getSceneDevices(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    queryHistory(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<GetDeviceCommandResponse>
    getDeviceCommands(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    acceptShare(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<UpdateSceneNameResponse>
    updateSceneName(@Body CmdRequest cmdRequest);

    /**
     * The nested DeviceActionsBean entries in this reply are the parameter type that
     * DeviceActionStorage.SenceDeviceAction stores.
     */
    @POST("api")
    Observable<GetDeviceCommandParamsResponse>
    getDeviceCommandParams(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    deleteMessage(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    clearMessages(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<ShareUserResponse>
    getShareUsers(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    shareDevice(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    unshareDevice(@Body CmdRequest cmdRequest);

    /**
     * The reply is parsed into ManageListResponse, whose data carries the device-manager list.
     */
    @POST("api")
    Observable<ManageListResponse>
    getManageList(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    sendFeedback(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    renameDevice(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    deleteScene(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    verifySimplePwd(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    updateSimplePwd(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    updateDeviceAction(@Body CmdRequest cmdRequest);

    @POST("api")
    Observable<MsgResponse>
    updateSceneDevices(@Body CmdRequest cmdRequest);

    /**
     * The reply is parsed into MsgListResponse, whose notice list comes from the NoticeList key.
     */
    @POST("api")
    Observable<MsgListResponse>
    getMsgList(@Body CmdRequest cmdRequest);
}
