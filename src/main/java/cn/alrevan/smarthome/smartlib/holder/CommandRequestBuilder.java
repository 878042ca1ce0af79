/*
 * Builds the request objects the app sends to its server. Each method fills a new CmdRequest,
 * PagingRequest or SongRequest with a command name and a data payload whose keys are field names.
 * None of the methods sends anything or keeps state; each call returns a fresh object. The login,
 * registration, reset and user-verification methods MD5-hash the account password from its UTF-8
 * bytes and upper-case the hex through Md5Utils. The verify request also adds a signature hashed
 * the same way. The builder is reached through getInstance.
 */
package cn.alrevan.smarthome.smartlib.holder;

import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.request.PagingRequest;
import cn.alrevan.smarthome.smartlib.bean.net.request.SongRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;
import cn.alrevan.smarthome.smartlib.bean.scene.DeviceActionStorage;
import cn.alrevan.smarthome.smartlib.net.ApiCommands;
import cn.alrevan.smarthome.smartlib.util.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 命令构造类
 */
public class CommandRequestBuilder {

    /**
     * Returns the instance held by CommandRequestBuilderHolder, the same object on every call. The
     * builder has no fields, so calls share nothing through it.
     */
    public static CommandRequestBuilder getInstance(){
        return CommandRequestBuilderHolder.instance;
    }

    /**
     * 修改简单密码
     * @param simplePwd
     * @return
     */
    public CmdRequest updateSimplePwdRequest(String simplePwd) {
        // Unlike the account-password methods below, the simple password is put in exactly as
        // passed, under the same SimplePWD key that verifySimplePwdRequest uses.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("UpdateUserSimplePWD");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("SimplePWD", simplePwd);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 验证简单密码
     * @param simplePwd
     * @return
     */
    public CmdRequest verifySimplePwdRequest(String simplePwd) {
        // The payload is shaped exactly like updateSimplePwdRequest's; only the command name
        // differs.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("verifySimplePwd");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("SimplePWD", simplePwd);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取命令请求
     * @param deviceId
     * @return
     */
    public CmdRequest deviceCommandRequest(String deviceId) {
        // The payload is the single DeviceId entry. The command name comes from
        // ApiCommands.DEVICE_COMMAND rather than a literal.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.DEVICE_COMMAND);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取命令参数请求
     * @param commandItemsBean
     * @return
     */
    public CmdRequest commandActionParamsRequest(GetDeviceCommandResponse.DataBean.CommandItemsBean commandItemsBean) {
        // Only the chosen item's command group config ID is sent. The map is Object-valued so that
        // the value keeps whatever type getCommandGroupConfigID returns.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("GetDeviceCommandActionParams");
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("CommandGroupConfigId",commandItemsBean.getCommandGroupConfigID());
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * {
     * 	"Cmd": "UpdateUserSenceDeviceAction",
     * 	"Data": {
     * 		"Channel": 0,
     * 		"SenceId": "A710C9F6-E2C8-4031-885E-7AB24EFFC8E0",
     * 		"DeviceId": "A710C9F6-E2C8-4031-885E-7AB24EFFC8E0",
     * 		"SenceDeviceActions": [{
     *
     * 				"Parameters": [
     *                    [1, 0]
     * 				],
     * 				"Command": "开",
     * 				"Delay": 2，
     * 				"Duration": 3
     * 			}
     *        ]
     * 	}
     * }
     * @param storage
     * @return
     */
    public CmdRequest updateSenceDeviceActionRequest(DeviceActionStorage storage) {
        // Flattens a DeviceActionStorage into the JSON shape shown above. Channel, scene and
        // device go at the top level, and each action becomes one map in SenceDeviceActions, in
        // the storage's list order.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("UpdateUserSenceDeviceAction");
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("Channel", storage.getChannel());
        hashMap.put("SenceId", storage.getSenceId());
        hashMap.put("DeviceId", storage.getDeviceId());
        List<DeviceActionStorage.SenceDeviceAction> actions = storage.getSenceDeviceActions();
        List<Map<String ,Object>> actionList = new ArrayList<>();
        for (int i=0;i<actions.size();i++){
            Map<String ,Object> deviceActions = new HashMap<>();
            DeviceActionStorage.SenceDeviceAction action = actions.get(i);
            // Each parameter becomes a two-element list [ID, ParamValue], so an action with
            // parameter IDs 1 and 2 yields [[1, v1], [2, v2]]. An action with no parameters sends
            // an empty list.
            List<Object> parameterList = new ArrayList<>();
            // 转换Parameters数组，花里胡哨
            for (GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean actionsBean : action.getParameters()){
                List<Object> parameter = new ArrayList<>();
                parameter.add(actionsBean.getID());
                parameter.add(actionsBean.getParamValue());
                parameterList.add(parameter);
            }
            deviceActions.put("Parameters",parameterList);//参数列表
            deviceActions.put("Command",action.getCommand());//命令

            // A negative Duration or Delay leaves that key out of the action's map. A Delay of -1
            // is omitted, while a Delay of 0 is sent.
            if (action.getDuration()>=0){
                deviceActions.put("Duration",action.getDuration());//执行时长
            }
            if (action.getDelay()>=0){
                deviceActions.put("Delay",action.getDelay());//延迟执行时间
            }

            actionList.add(deviceActions);
        }
        hashMap.put("SenceDeviceActions",actionList);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取场景请求
     * @return
     */
    public CmdRequest getSenceRequest(String senceId) {
        // The scene is keyed by its string ID, as in deleteSenceRequest.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("GetSence");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SenceId",senceId);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }
    /**
     * 修改场景名称
     * @return
     */
    public CmdRequest updateSenceRequest(int id,String name) {
        // Unlike getSenceRequest and deleteSenceRequest, which key scenes by the string SenceId,
        // the rename keys the scene by a numeric Id.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("UpdateUserSence");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Id",id);
        hashMap.put("Name",name);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 删除场景
     * @return
     */
    public CmdRequest deleteSenceRequest(String senceId) {
        // The payload is shaped like getSenceRequest's; only the command differs.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("DeleteSence");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SenceId",senceId);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

      /**
     * 分页请求：设置请求的页码和页数
     * @param currentPage
     * @param pageSize
     * @return
     */
    public PagingRequest buildPagingRequest(int currentPage, int pageSize) {
        // Page index and size go in unchanged. No range check is made here, so the caller decides
        // whether pages start at 0 or 1.
        PagingRequest pagingRequest = new PagingRequest();
        pagingRequest.setCmd(ApiCommands.PAGING_LIST);
        PagingRequest.DataBean dataBean = new PagingRequest.DataBean();
        dataBean.setPageIndex(currentPage);
        dataBean.setPageSize(pageSize);
        pagingRequest.setData(dataBean);
        return pagingRequest;
    }


    /**
     * 重设密码
     * @param phone
     * @param newPwd
     * @param code
     * @return
     */
    public CmdRequest resetPasswordRequest(String phone,String code,String newPwd) {
        // Arguments come in the order phone, code, newPwd. Only the new password is hashed, in the
        // same form loginRequest sends; phone and code are put in as given.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.RESET_PASSWORD);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("MobileNo",phone);
        hashMap.put("NewPwd", Md5Utils.md5(newPwd,"UTF-8").toUpperCase());
        hashMap.put("ValidateCode",code);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 发送短信验证码
     * @param phone
     * @return
     */
    public CmdRequest sendSmsCodeRequest(String phone) {
        // The payload is just the phone number, under the same MobileNo key used by the account
        // requests.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.SEND_SMS_CODE);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("MobileNo",phone);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 验证用户是否存在
     * @param phone
     * @return
     */
    public CmdRequest verifyUserRequest(String currentTime,String phone,String password) {
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("VerifyUser");
        // The signature joins the phone, user|, the hashed password, PWD#, the time and Time, and
        // is then hashed and upper-cased again. For phone 138 at time 1000, the string is
        // 138user|<hash>PWD#1000Time before hashing. Every input of the signature is also in the
        // payload.
        String sign = phone+"user|"+ Md5Utils.md5(password,"UTF-8").toUpperCase()+"PWD#"+currentTime+"Time";
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("MobileNo",phone);
        hashMap.put("Time",currentTime);
        hashMap.put("Password", Md5Utils.md5(password,"UTF-8").toUpperCase());
        hashMap.put("Sign",Md5Utils.md5(sign,"UTF-8").toUpperCase());
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取服务器时间
     * @return
     */
    public CmdRequest getServerTimeRequest() {
        // No data is set; the request carries only its command name.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("GetServerTime");
        return cmdRequest;
    }

    /**
     * 登录请求
     * @param phone
     * @param password
     * @return
     */
    public CmdRequest loginRequest(String phone,String password) {
        // The phone goes in as given and the password as its upper-case MD5 hex.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.LOGIN);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("MobileNo",phone);
        hashMap.put("Password", Md5Utils.md5(password,"UTF-8").toUpperCase());
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 校验验证码请求
     * Registers the phone with its password (hashed as for login) once the code checks out.
     * @param validateCode
     * @return
     */
    public CmdRequest verifyCodeRequest(String phone,String password,String validateCode) {
        // The password is hashed exactly as in loginRequest, so the same plain password gives the
        // same value in both requests.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.VERIFY_CODE);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("MobileNo",phone);
        hashMap.put("Password", Md5Utils.md5(password,"UTF-8").toUpperCase());
        hashMap.put("ValidateCode",validateCode);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }


    /**
     *
     * @param senceId
     * @param groupConfigs
     * @return
     */
    public CmdRequest updateSenceDevicesRequest(String senceId,List<Map<String, Integer>> groupConfigs) {
        // groupConfigs goes into the map as the same list object, not a copy, so changes made to
        // it after this call are seen through the request's data map.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("UpdateUserSenceDevice");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SenceId",senceId);
        hashMap.put("SenceDevices",groupConfigs);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }


    /**
     * 获取设备列表
     * @param currentPage
     * @param pageSize
     * @return
     */
    public PagingRequest deviceListRequest(int currentPage,int pageSize){
        // The DataBean has the same shape as buildPagingRequest's; only the command constant
        // differs.
        PagingRequest pagingRequest = new PagingRequest();
        pagingRequest.setCmd(ApiCommands.DEVICE_LIST);
        PagingRequest.DataBean dataBean = new PagingRequest.DataBean();
        dataBean.setPageSize(pageSize);
        dataBean.setPageIndex(currentPage);
        pagingRequest.setData(dataBean);
        return pagingRequest;
    }

    /**
     * 添加设备（扫描二维码得到的设备Id）
     * @param deviceId
     * @return
     */
    public CmdRequest addDeviceRequest(String deviceId) {
        // The device ID is sent exactly as passed in.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("AddDevice");
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 设备Token请求
     * @param deviceId
     * @param token
     * @return
     */
    public CmdRequest deviceTokenRequest(String deviceId,String token) {
        // Pairs the device with a token under the DeviceId and Token keys.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.DEVICE_TOKEN);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        hashMap.put("Token",token);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取设备的分享用户列表
     * @param deviceId
     * @param token
     * @return
     */
    public CmdRequest createShareUserListRequest(String deviceId, String token) {
        // Same two keys as deviceTokenRequest, under a different command.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("GetShareUsers");
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        hashMap.put("Token",token);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 分享设备请求
     * @param phone
     * @param validityTime
     * @param token
     * @param deviceId
     * @return
     */
    public CmdRequest shareDeviceRequest(String phone,String validityTime, String token, String deviceId) {
        // validityTime is put under Expire as a string, without being parsed or checked here.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.SHARE_DEVICE);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        hashMap.put("Token",token);
        hashMap.put("MobileNo",phone);
        hashMap.put("Expire",validityTime);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 取消分享设备请求
     * @param shareDeviceId
     * @return
     */
    public CmdRequest cancelShareDeviceRequest(String shareDeviceId, String token) {
        // Identifies the share by its own ID, not by the device ID used in shareDeviceRequest.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.CANCEL_SHARE_DEVICE);
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("ShareDeviceId",shareDeviceId);
        hashMap.put("Token",token);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取已接受设备的详细信息请求
     * @param shareDeviceId
     * @return
     */
    public CmdRequest deviceInfoRequest(String shareDeviceId) {
        // The ID is sent under the key DeviceGuid, not ShareDeviceId as in
        // cancelShareDeviceRequest.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.DEVICE_INFO);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("DeviceGuid",shareDeviceId);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取专辑下的歌曲
     * @return 请求
     */
    public SongRequest albumSongsRequest(String deviceId,int currentPage,int pageSize,String albumName,boolean isPinyin) {
        // isPinyin picks both the key (AlbumNamePY or AlbumName) and the command constant. The
        // paging fields are the same either way.
        SongRequest songRequest = new SongRequest();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("DeviceId", deviceId);
        hashMap.put("PageIndex", currentPage);
        hashMap.put("PageSize", pageSize);
        if (isPinyin) {
            hashMap.put("AlbumNamePY", albumName);
            songRequest.setCmd(ApiCommands.ALBUM_SONGS_PY);
        } else {
            hashMap.put("AlbumName", albumName);
            songRequest.setCmd(ApiCommands.ALBUM_SONGS);
        }
        songRequest.setData(hashMap);
        return songRequest;
    }

    /**
     * 获取艺术家下的歌曲
     * @return 请求
     */
    public SongRequest artistSongsRequest(String deviceId,int currentPage,int pageSize,String artistName,boolean isPinyin) {
        // Branches exactly like albumSongsRequest, using the artist keys and constants.
        SongRequest songRequest = new SongRequest();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("DeviceId", deviceId);
        hashMap.put("PageIndex", currentPage);
        hashMap.put("PageSize", pageSize);
        if (isPinyin) {
            hashMap.put("ArtistNamePY", artistName);
            songRequest.setCmd(ApiCommands.ARTIST_SONGS_PY);
        } else {
            hashMap.put("ArtistName", artistName);
            songRequest.setCmd(ApiCommands.ARTIST_SONGS);
        }
        songRequest.setData(hashMap);
        return songRequest;
    }


    /**
     *  搜索歌曲
     * @return 请求
     */
    public SongRequest searchSongsRequest(String deviceId, int currentPage, int pageSize,String songName, String artistName,String albumName,boolean isPinyin) {
        // All three names go in under the chosen key set even when they are null. A HashMap keeps
        // null values, so each key is still present.
        SongRequest songRequest = new SongRequest();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("DeviceId", deviceId);
        hashMap.put("PageIndex", currentPage);
        hashMap.put("PageSize", pageSize);
        if (isPinyin) {
            hashMap.put("SongNamePY", songName);
            hashMap.put("ArtistNamePY", artistName);
            hashMap.put("AlbumNamePY", albumName);
            songRequest.setCmd(ApiCommands.SEARCH_SONGS_PY);
        } else {
            hashMap.put("SongName", songName);
            hashMap.put("ArtistName", artistName);
            hashMap.put("AlbumName", albumName);
            songRequest.setCmd(ApiCommands.SEARCH_SONGS);
        }
        songRequest.setData(hashMap);
        return songRequest;
    }

    /**
     * 获取设备管理列表
     * @return
     */
    public CmdRequest manageListParams() {
        // Like getServerTimeRequest, this request carries only its command name.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("GetManageDeviceList");
        return cmdRequest;
    }

    /**
     * 意见反馈
     * @param content 反馈内容
     * @return
     */
    public CmdRequest feedbackParams(String content) {
        // The feedback text is put in as passed, with no length or empty check here.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("Feedback");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content",content);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 删除设备（设备管理）
     * @param deviceId 设备Id
     * @return
     */
    public CmdRequest deleteDeviceParams(String deviceId) {
        // Keyed by DeviceId, as in addDeviceRequest.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("DeleteDevice");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 重命名设备
     * @param deviceId
     * @param newName---deviceName
     * @return
     */
    public CmdRequest renameDeviceRequest(String deviceId, String newName) {
        // The new name is sent under DeviceName.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.RENAME_DEVICE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        hashMap.put("DeviceName",newName);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取顶级分组
     * @return
     */
    public CmdRequest getRootGroupRequest() {
        // ParentId 0 asks for top-level groups. The Integer value is why the map is Object-valued.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.GROUP_LIST);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ParentId",0);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取设备详情
     * @param deviceId
     * @return
     */
    public CmdRequest deviceDetailRequest(String deviceId) {
        // Same single-key payload as addDeviceRequest and deleteDeviceParams, under the detail
        // command.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.DEVICE_DETAIL);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("DeviceId",deviceId);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 退出登录
     * @param token
     * @return
     */
    public CmdRequest logoutRequest(String token) {
        // Only the token is sent.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.LOGOUT);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Token",token);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 获取分享消息列表
     * @param token
     * @return
     */
    public CmdRequest msgListParams(String token) {
        // Only the token is sent, under the notice list command.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd("GetNoticeList");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Token", token);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }

    /**
     * 回复分享消息
     * @param shareDeviceId
     * @param isShare
     * @param token
     * @return
     */
    public CmdRequest acceptShareRequest(String shareDeviceId,String isShare,String token) {
        // isShare is a string sent under Accept, so the caller chooses its text form.
        CmdRequest cmdRequest = new CmdRequest();
        cmdRequest.setCmd(ApiCommands.ACCEPT_SHARE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ShareDeviceId", shareDeviceId);
        hashMap.put("Accept", isShare);
        hashMap.put("Token", token);
        cmdRequest.setData(hashMap);
        return cmdRequest;
    }
}
