/*
 * Turns each device command into the JSON text sent over the socket. Every method fills a
 * CmdEntity with a fixed command name and a map of parameters that always includes the session
 * token, then serializes it with a fresh Gson. The results are plain JSON without framing; the
 * heartbeat path wraps its text with PacketEncoder.buildPacket before handing the bytes to
 * SocketClient.sendBytes. Command names and map keys go into the JSON verbatim, so their spelling
 * and casing, such as "QueryMusiclists" or "VolumnValue", must be kept as written. Key order in
 * the output follows HashMap iteration, not the order of the put calls.
 */
package cn.alrevan.smarthome.smartlib.net2;

import cn.alrevan.smarthome.smartlib.bean.base.CmdEntity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class CommandBuilder {

    /**
     * Builds the keep-alive command, whose only parameter is the token; HeartbeatTask reads it
     * from SocketClient.token at each tick, so it carries whatever setToken last stored.
     */
    public static String buildHeartTick(String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("HeartTick");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token", token);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Play, pause, previous and next share one shape: the command name plus DeviceId and Token as
     * strings. Only the name differs.
     */
    public static String buildMusicPlay(String deviceId, String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicPlay");
        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceId", deviceId);
        map.put("Token" , token);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    public static String buildMusicPause(String deviceId, String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicPause");
        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceId", deviceId);
        map.put("Token" , token);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    public static String buildMusicPrev(String deviceId , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicPrev");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    public static String buildMusicNext(String deviceId , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicNext");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * SourceType goes through String.valueOf, so it becomes a JSON string: a sourceType of 3 is
     * sent as "3", not 3.
     */
    public static String buildMusicChangedSource(String deviceId, int sourceType , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicChangedSource");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("SourceType", String.valueOf(sourceType));
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Sends the same MusicChangedSource command as buildMusicChangedSource and differs only by the
     * extra SceneType key, which is also written as a string.
     */
    public static String buildMusicChangedSourceScene(String deviceId, int sourceType, int sceneType , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicChangedSource");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("SourceType", String.valueOf(sourceType));
        map.put("SceneType", String.valueOf(sceneType));
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * The loop mode is sent under the key Mode as a string, so 2 becomes "2".
     */
    public static String buildMusicLoopMode(String deviceId, int loopMode , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicLoopMode");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("Mode", String.valueOf(loopMode));
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Requests the device's initial state; like the query builders, it carries only DeviceId and
     * Token.
     */
    public static String buildInitState(String deviceId  , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("InitState");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    public static String buildQueryMusicLists(String deviceId , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("QueryMusiclists");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * ListName is passed through unchanged. The list-level commands (query songs, create, delete)
     * differ only in their command name.
     */
    public static String buildQuerySongsInList(String deviceId, String listName , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("QuerySongsinlist");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("ListName", listName);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    public static String buildCreateMusicList(String deviceId, String listName , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("CreateMusicList");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("ListName", listName);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    public static String buildDeleteMusicList(String deviceId, String listName , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("DeleteMusicList");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("ListName", listName);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * The map is typed Object so that Songs can hold the list itself. Gson writes the list as a
     * JSON array and serializes each element by its runtime class, because the list is raw.
     */
    public static String buildAddMusic(String deviceId, String listName, ArrayList songs , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("AddMusic");
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("Songs", songs);
        map.put("ListName", listName);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Index is already a String, so it is sent as a JSON string, unlike the int-valued fields of
     * the Object maps below.
     */
    public static String buildMusicPlayEx(String deviceId, String index , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicPlayEx");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("Index", index);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * In an Object map the int is boxed, and Gson writes it as a JSON number: a time of 90 appears
     * as "TimePos":90, not "90".
     */
    public static String buildMusicProgress(String deviceId , int time , String token){
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicProgress");
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("TimePos", time);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Volume is also a JSON number here; the partition volume command uses its own key,
     * VolumnValue.
     */
    public static String buildMusicVolumeSet(String deviceId , int volume , String token){
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicVolumeSet");
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("DeviceId", deviceId);
        map.put("Volume", volume);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * The decrease and increase builders differ only in their command name; both send VolumeValue
     * as a string alongside DeviceId and Token.
     */
    public static String buildMusicVolumeDec(String deviceId , String value , String token){
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicVolumeDec");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("VolumeValue" , "8");
        map.put("DeviceId", deviceId);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    public static String buildMusicVolumeInc(String deviceId, String value , String token){
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicVolumeInc");
        HashMap<String, String> map = new HashMap<>();
        map.put("Token" , token);
        map.put("VolumeValue" , "8");
        map.put("DeviceId", deviceId);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * The caller's effect id is written under Effect as a JSON number.
     */
    public static String buildMusicEffect(String deviceId , int effectId , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("MusicEffect");
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token" , token);
        map.put("DeviceId", deviceId);
        map.put("Effect", effectId);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Asks for the number of partitions on the device, using only DeviceId and Token.
     */
    public static String buildQueryPartitionCount(String deviceId , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("QueryDevicePartitionCount");
        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceId" , deviceId);
        map.put("Token" , token);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Queries device status together with its partitions, using the same DeviceId and Token pair.
     */
    public static String buildQueryDeviceStatusWithPartitions(String deviceId, String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("QueryDeviceStatusWithPartitions");
        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceId", deviceId);
        map.put("Token" , token);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * PartitionIndex and IsOpen are both ints and are written as JSON numbers. IsOpen is an int
     * rather than a boolean, so the caller chooses the value it sends.
     */
    public static String buildPartitionDeviceOpenControl(String deviceId , int partitionIndex, int isOpen
            , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("PartitionDeviceOpenControl");
        HashMap<String, Object> map = new HashMap<>();
        map.put("DeviceId" , deviceId);
        map.put("PartitionIndex", partitionIndex);
        map.put("IsOpen" , isOpen);
        map.put("Token" , token);
        entity.setData(map);
        return new Gson().toJson(entity);
    }

    /**
     * Sets one partition's volume. PartitionIndex and VolumnValue are JSON numbers, and the key
     * keeps the spelling VolumnValue.
     */
    public static String buildPartitionDeviceVolumnControl(String deviceId , int partitionIndex , int volumnValue
            , String token) {
        CmdEntity entity = new CmdEntity();
        entity.setCmd("PartitionDeviceVolumnControl");
        HashMap<String, Object> map = new HashMap<>();
        map.put("DeviceId" , deviceId);
        map.put("PartitionIndex", partitionIndex);
        map.put("VolumnValue" , volumnValue);
        map.put("Token" , token);
        entity.setData(map);
        return new Gson().toJson(entity);
    }
}
