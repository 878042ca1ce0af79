/*
 * Part of the stand-in cloud (see HomeCloud): the setting commands, on the in-memory home.
 * Share messages are the "messages" the home area's ShareDevice leaves the recipient; accepting
 * one marks its share (same Id) in "shares" accepted, so the device shows in his list; refusing it
 * drops the share. The device manager lists, renames and deletes the devices the user owns in
 * "devices". Feedback is kept in "feedback" ({"From","Content","Date"}).
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

final class SettingArea {
    private SettingArea() {
    }

    static void register(HomeCloud cloud) {
        cloud.http.put("GetNoticeList", (d, s) -> {
            String me = HomeCloud.login(s);
            JsonArray notices = new JsonArray();
            for (JsonElement e : cloud.list("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (me.equals(HomeCloud.str(message, "To")) && "new".equals(HomeCloud.str(message, "State"))) {
                    JsonObject notice = HomeCloud.obj("Id", HomeCloud.str(message, "Id"));
                    notice.addProperty("MobileNo", HomeCloud.str(message, "From"));
                    JsonObject device = cloud.device(HomeCloud.str(message, "DeviceId"));
                    notice.addProperty("Name", device == null ? "" : HomeCloud.str(device, "Name"));
                    notice.addProperty("ExpireTime", HomeCloud.str(message, "Expire"));
                    notice.addProperty("ShareDate", HomeCloud.str(message, "ShareDate"));
                    notices.add(notice);
                }
            }
            return HomeCloud.obj("NoticeList", notices);
        });
        cloud.http.put("AcceptShare", (d, s) -> {
            String me = HomeCloud.login(s);
            String id = HomeCloud.str(d, "ShareDeviceId");
            for (JsonElement e : cloud.list("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (id.equals(HomeCloud.str(message, "Id")) && me.equals(HomeCloud.str(message, "To"))
                        && "new".equals(HomeCloud.str(message, "State"))) {
                    JsonObject share = null;
                    for (JsonElement x : cloud.list("shares")) {
                        if (id.equals(HomeCloud.str(x.getAsJsonObject(), "Id"))) {
                            share = x.getAsJsonObject();
                        }
                    }
                    if (share == null) {
                        return HomeCloud.refusal("分享已取消");
                    }
                    boolean accept = "True".equals(HomeCloud.str(d, "Accept"));
                    message.addProperty("State", accept ? "accepted" : "refused");
                    if (accept) {
                        share.addProperty("State", "accepted");
                    } else {
                        cloud.list("shares").remove(share);
                    }
                    return HomeCloud.obj("Message", accept ? "已接受分享" : "已拒绝分享");
                }
            }
            return HomeCloud.refusal("分享消息不存在");
        });
        cloud.http.put("GetManageDeviceList", (d, s) -> {
            String me = HomeCloud.login(s);
            JsonArray devices = new JsonArray();
            for (JsonElement e : cloud.list("devices")) {
                if (me.equals(HomeCloud.str(e.getAsJsonObject(), "Owner"))) {
                    devices.add(e);
                }
            }
            return HomeCloud.obj("DeviceList", devices);
        });
        cloud.http.put("RenameDevice", (d, s) -> {
            JsonObject device = owned(cloud, HomeCloud.str(d, "DeviceId"), HomeCloud.login(s));
            device.addProperty("Name", HomeCloud.str(d, "DeviceName"));
            return HomeCloud.obj("Message", "修改成功");
        });
        // the device goes, and with it its shares and share messages
        cloud.http.put("DeleteDevice", (d, s) -> {
            String id = HomeCloud.str(owned(cloud, HomeCloud.str(d, "DeviceId"), HomeCloud.login(s)), "Id");
            for (String list : new String[]{"devices", "shares", "messages"}) {
                String key = "devices".equals(list) ? "Id" : "DeviceId";
                for (Iterator<JsonElement> it = cloud.list(list).iterator(); it.hasNext(); ) {
                    if (id.equals(HomeCloud.str(it.next().getAsJsonObject(), key))) {
                        it.remove();
                    }
                }
            }
            return HomeCloud.obj("Message", "删除成功");
        });
        cloud.http.put("Feedback", (d, s) -> {
            String me = HomeCloud.login(s);
            if (HomeCloud.str(d, "Content").trim().isEmpty()) {
                return HomeCloud.refusal("反馈内容不能为空");
            }
            JsonObject feedback = HomeCloud.obj("From", me);
            feedback.addProperty("Content", HomeCloud.str(d, "Content"));
            feedback.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            cloud.list("feedback").add(feedback);
            return HomeCloud.obj("Message", "感谢您的反馈");
        });
    }

    /** The user's own device of the Id, for the device manager. */
    private static JsonObject owned(HomeCloud cloud, String id, String me) {
        JsonObject device = cloud.device(id);
        if (device == null || !me.equals(HomeCloud.str(device, "Owner"))) {
            throw new IllegalStateException("设备不存在");
        }
        return device;
    }
}
