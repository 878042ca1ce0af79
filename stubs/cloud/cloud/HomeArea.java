/*
 * Part of the stand-in cloud (see HomeCloud): the home commands, on the in-memory home.
 * Devices a user sees: those he owns ("Owner" = his MobileNo) and those in "shares" made to him
 * that he accepted ({"Id","DeviceId","From","To","Expire","ShareDate","State"}, State "new" until
 * the recipient accepts it, then "accepted"); the owner's share users and ShareCount count every
 * share. A share also leaves the recipient a message in "messages" with the share's Id and fields.
 * The device row's socket frames MusicPlay/MusicPause/MusicNext/MusicPrev change the device's
 * DeviceState.State ("2" playing, "1" paused) and are answered with MusicPlay/MusicPause frames;
 * the music area finds their speaker and extends these handlers rather than registering the same
 * commands again.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class HomeArea {
    private HomeArea() {
    }

    static void register(HomeCloud cloud) {
        cloud.http.put("DeviceList", (d, s) -> {
            String me = HomeCloud.login(s);
            JsonArray all = new JsonArray();
            for (JsonElement e : cloud.list("devices")) {
                JsonObject device = e.getAsJsonObject().deepCopy();
                String id = HomeCloud.str(device, "Id");
                boolean owner = me.equals(HomeCloud.str(device, "Owner"));
                if (owner || accepted(cloud, id, me)) {
                    device.addProperty("IsOwner", owner);
                    device.addProperty("ShareCount", shares(cloud, id).size());
                    all.add(device);
                }
            }
            return HomeCloud.obj("DeviceList", HomeCloud.page(d, all));
        });
        // the scanned text is the device's GUID: a device not yet in the home becomes the user's
        cloud.http.put("AddDevice", (d, s) -> {
            String me = HomeCloud.login(s);
            String guid = HomeCloud.str(d, "DeviceId");
            for (JsonElement e : cloud.list("devices")) {
                if (guid.equals(HomeCloud.str(e.getAsJsonObject(), "DeviceGUID"))) {
                    return HomeCloud.refusal("设备已被添加");
                }
            }
            int id = HomeCloud.nextId(cloud.list("devices"));
            JsonObject device = HomeCloud.obj("Id", String.valueOf(id));
            device.addProperty("Name", "新设备" + id);
            device.addProperty("Owner", me);
            device.addProperty("IsOnline", true);
            device.addProperty("DeviceGUID", guid);
            device.add("DeviceState", HomeCloud.obj("State", "1"));
            cloud.list("devices").add(device);
            return HomeCloud.obj("Message", "添加成功");
        });
        cloud.http.put("GetShareUsers", (d, s) -> {
            JsonObject device = owned(cloud, HomeCloud.str(d, "DeviceId"), HomeCloud.login(s));
            JsonArray users = new JsonArray();
            for (JsonObject share : shares(cloud, HomeCloud.str(device, "Id"))) {
                JsonObject to = cloud.user(HomeCloud.str(share, "To"));
                JsonObject user = HomeCloud.obj("Id", HomeCloud.str(share, "Id"));
                user.addProperty("ShareUserId", HomeCloud.str(to, "MobileNo"));
                user.addProperty("HomeName", HomeCloud.str(to, "Name"));
                user.addProperty("MobileNo", HomeCloud.str(to, "MobileNo"));
                user.addProperty("ExpireTime", HomeCloud.str(share, "Expire"));
                users.add(user);
            }
            return HomeCloud.obj("ShareUsers", users);
        });
        cloud.http.put("ShareDevice", (d, s) -> {
            String me = HomeCloud.login(s);
            JsonObject device = owned(cloud, HomeCloud.str(d, "DeviceId"), me);
            String to = HomeCloud.str(d, "MobileNo");
            if (cloud.user(to) == null || to.equals(me)) {
                return HomeCloud.refusal("分享账号不存在");
            }
            if (share(cloud, HomeCloud.str(device, "Id"), to) != null) {
                return HomeCloud.refusal("已分享给该用户");
            }
            JsonObject share = HomeCloud.obj("Id", Long.toHexString(cloud.random.nextLong()));
            share.addProperty("DeviceId", HomeCloud.str(device, "Id"));
            share.addProperty("From", me);
            share.addProperty("To", to);
            share.addProperty("Expire", HomeCloud.str(d, "Expire"));
            share.addProperty("ShareDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            share.addProperty("State", "new");
            cloud.list("shares").add(share);
            cloud.list("messages").add(share.deepCopy());
            cloud.push(to, "ShareDeviceNotice", HomeCloud.obj("DeviceId", HomeCloud.str(device, "Id")));
            return HomeCloud.obj("Message", "分享成功");
        });
        cloud.http.put("CancelShareDevice", (d, s) -> {
            String me = HomeCloud.login(s);
            for (JsonElement e : cloud.list("shares")) {
                JsonObject share = e.getAsJsonObject();
                if (HomeCloud.str(share, "Id").equals(HomeCloud.str(d, "ShareDeviceId"))
                        && me.equals(HomeCloud.str(share, "From"))) {
                    cloud.list("shares").remove(e);
                    return HomeCloud.obj("Message", "已取消分享");
                }
            }
            return HomeCloud.refusal("分享不存在");
        });
        music(cloud, "MusicPlay", "2", "MusicPlay");
        music(cloud, "MusicNext", "2", "MusicPlay");
        music(cloud, "MusicPrev", "2", "MusicPlay");
        music(cloud, "MusicPause", "1", "MusicPause");
    }

    /** A row frame: sets the device's play state and answers the sender with the reply frame. */
    private static void music(HomeCloud cloud, String cmd, String state, String reply) {
        cloud.frames.put(cmd, (d, s) -> {
            JsonObject device = MusicArea.speaker(cloud, d, s);
            device.add("DeviceState", HomeCloud.obj("State", state));
            // the music area moves next/previous on and answers the whole play state
            cloud.send(s, reply, MusicArea.played(cloud, device, cmd));
            // answered above (under the reply's name, not the frame's): nothing more to send
            return null;
        });
    }

    /** The user's own device of the Id, for sharing it. */
    private static JsonObject owned(HomeCloud cloud, String id, String me) {
        JsonObject device = cloud.device(id);
        if (device == null || !me.equals(HomeCloud.str(device, "Owner"))) {
            throw new IllegalStateException("您没有权利分享该设备");
        }
        return device;
    }

    private static List<JsonObject> shares(HomeCloud cloud, String deviceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cloud.list("shares")) {
            if (deviceId.equals(HomeCloud.str(e.getAsJsonObject(), "DeviceId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject share(HomeCloud cloud, String deviceId, String to) {
        for (JsonObject share : shares(cloud, deviceId)) {
            if (to.equals(HomeCloud.str(share, "To"))) {
                return share;
            }
        }
        return null;
    }

    /** Whether the device is shared with the user and he accepted the share. */
    static boolean accepted(HomeCloud cloud, String deviceId, String to) {
        JsonObject share = share(cloud, deviceId, to);
        return share != null && "accepted".equals(HomeCloud.str(share, "State"));
    }
}
