/*
 * Part of the stand-in cloud (see HomeCloud): the scene commands, on the in-memory home.
 * "scenes": {"Id","Name","Owner","Devices":[{"Id","DeviceId","Channel","DeviceActions":[{"Id","Command",
 * "Delay","Duration","ActionParams":[{"Id","Parameter","ParameterValue"}]}]}]}, each a user's own.
 * "commands": {"DeviceType","CommandGroupConfigID",... ,"Params":[{"ID","ParamType" (0 list, 1 typed),
 * "ParamName","ParamValidate","DeviceActions":[{"ID","ParamValueName","ParamValue"}]}]}: what a device
 * of that type can do in a scene. A saved parameter is [ID, value]: the ID of a list choice, or of a
 * typed parameter with a value matching its ParamValidate. The simple password is the user's "SimplePWD".
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class SceneArea {
    private SceneArea() {
    }

    static void register(HomeCloud cloud) {
        cloud.http.put("PagingList", (d, s) -> {
            String me = HomeCloud.login(s);
            JsonArray mine = new JsonArray();
            for (JsonElement e : cloud.list("scenes")) {
                JsonObject scene = e.getAsJsonObject();
                if (me.equals(HomeCloud.str(scene, "Owner"))) {
                    JsonObject row = HomeCloud.obj("Id", HomeCloud.str(scene, "Id"));
                    row.addProperty("Name", HomeCloud.str(scene, "Name"));
                    row.addProperty("Owner", me);
                    row.addProperty("ShareCount", 0);
                    row.addProperty("IsOwner", true);
                    mine.add(row);
                }
            }
            return HomeCloud.obj("SenceList", HomeCloud.page(d, mine));
        });
        cloud.http.put("DeleteSence", (d, s) -> {
            cloud.list("scenes").remove(scene(cloud, d.get("SenceId").getAsInt(), HomeCloud.login(s)));
            return HomeCloud.obj("Message", "删除成功");
        });
        cloud.http.put("verifySimplePwd", (d, s) -> {
            String pwd = HomeCloud.str(cloud.user(HomeCloud.login(s)), "SimplePWD");
            if (pwd.isEmpty() || !pwd.equals(HomeCloud.str(d, "SimplePWD"))) {
                return HomeCloud.refusal("简单密码错误");
            }
            return HomeCloud.obj("Message", "");
        });
        cloud.http.put("UpdateUserSimplePWD", (d, s) -> {
            cloud.user(HomeCloud.login(s)).addProperty("SimplePWD", HomeCloud.str(d, "SimplePWD"));
            return HomeCloud.obj("Message", "设置成功");
        });
        cloud.http.put("GetSence", (d, s) -> {
            JsonObject scene = scene(cloud, d.get("SenceId").getAsInt(), HomeCloud.login(s));
            JsonObject data = HomeCloud.obj("Id", scene.get("Id").getAsInt());
            data.addProperty("Name", HomeCloud.str(scene, "Name"));
            JsonArray devices = new JsonArray();
            for (JsonElement e : scene.getAsJsonArray("Devices")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject device = device(cloud, HomeCloud.str(row, "DeviceId"));
                row.add("SenceId", scene.get("Id"));
                row.add("DeviceName", device.get("Name"));
                row.add("Address", device.get("Address"));
                row.add("DeviceType", device.get("DeviceType"));
                devices.add(row);
            }
            data.add("Devices", devices);
            return HomeCloud.obj("SenceData", data);
        });
        // Id 0 creates a scene; the reply's Id is the scene's
        cloud.http.put("UpdateUserSence", (d, s) -> {
            String me = HomeCloud.login(s);
            int id = d.get("Id").getAsInt();
            JsonObject scene;
            if (id == 0) {
                id = HomeCloud.nextId(cloud.list("scenes"));
                scene = HomeCloud.obj("Id", id);
                scene.addProperty("Owner", me);
                scene.add("Devices", new JsonArray());
                cloud.list("scenes").add(scene);
            } else {
                scene = scene(cloud, id, me);
            }
            scene.addProperty("Name", HomeCloud.str(d, "Name"));
            return HomeCloud.obj("Id", id);
        });
        // the scene's new device set: devices kept keep their actions
        cloud.http.put("UpdateUserSenceDevice", (d, s) -> {
            JsonObject scene = scene(cloud, d.get("SenceId").getAsInt(), HomeCloud.login(s));
            JsonArray old = scene.getAsJsonArray("Devices");
            JsonArray devices = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("SenceDevices")) {
                JsonObject chosen = e.getAsJsonObject();
                device(cloud, HomeCloud.str(chosen, "DeviceId"));
                JsonObject row = sceneDevice(old, chosen);
                if (row == null) {
                    row = HomeCloud.obj("Id", HomeCloud.nextId(old) + devices.size());
                    row.add("DeviceId", chosen.get("DeviceId"));
                    row.add("Channel", chosen.get("Channel"));
                    row.add("DeviceActions", new JsonArray());
                }
                devices.add(row);
            }
            scene.add("Devices", devices);
            return HomeCloud.obj("Message", "操作成功");
        });
        cloud.http.put("GetDeviceCommand", (d, s) -> {
            HomeCloud.login(s);
            JsonObject device = device(cloud, HomeCloud.str(d, "DeviceId"));
            JsonArray items = new JsonArray();
            for (JsonElement e : cloud.list("commands")) {
                JsonObject command = e.getAsJsonObject().deepCopy();
                if (command.get("DeviceType").equals(device.get("DeviceType"))) {
                    command.addProperty("BHaveParams", command.getAsJsonArray("Params").size() > 0);
                    command.remove("Params");
                    items.add(command);
                }
            }
            JsonObject data = HomeCloud.obj("DeviceId", Integer.parseInt(HomeCloud.str(device, "Id")));
            data.add("CommandItems", items);
            return data;
        });
        cloud.http.put("GetDeviceCommandActionParams", (d, s) -> {
            HomeCloud.login(s);
            JsonObject command = command(cloud, d.get("CommandGroupConfigId").getAsInt());
            JsonArray params = new JsonArray();
            for (JsonElement e : command.getAsJsonArray("Params")) {
                JsonObject param = e.getAsJsonObject().deepCopy();
                param.add("GroupConfigID", command.get("CommandGroupConfigID"));
                for (JsonElement option : param.getAsJsonArray("DeviceActions")) {
                    option.getAsJsonObject().add("ActionParamID", param.get("ID"));
                }
                params.add(param);
            }
            return HomeCloud.obj("ParamData", params);
        });
        cloud.http.put("UpdateUserSenceDeviceAction", (d, s) -> {
            JsonObject scene = scene(cloud, d.get("SenceId").getAsInt(), HomeCloud.login(s));
            JsonObject row = sceneDevice(scene.getAsJsonArray("Devices"), d);
            if (row == null) {
                return HomeCloud.refusal("场景中没有该设备");
            }
            JsonObject device = device(cloud, HomeCloud.str(row, "DeviceId"));
            JsonArray actions = new JsonArray();
            int paramId = 1;
            for (JsonElement e : d.getAsJsonArray("SenceDeviceActions")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject command = command(cloud, sent.get("Command").getAsInt());
                if (!command.get("DeviceType").equals(device.get("DeviceType"))) {
                    return HomeCloud.refusal("设备不支持该命令");
                }
                JsonObject action = HomeCloud.obj("Id", actions.size() + 1);
                action.add("Command", sent.get("Command"));
                action.add("Delay", sent.get("Delay"));
                action.add("Duration", sent.get("Duration"));
                JsonArray saved = new JsonArray();
                for (JsonElement p : sent.getAsJsonArray("Parameters")) {
                    int id = p.getAsJsonArray().get(0).getAsInt();
                    String value = p.getAsJsonArray().get(1).getAsString();
                    if (!allowed(command, id, value)) {
                        return HomeCloud.refusal("参数错误");
                    }
                    JsonObject param = HomeCloud.obj("Id", paramId++);
                    param.addProperty("Parameter", id);
                    param.addProperty("ParameterValue", value);
                    saved.add(param);
                }
                action.add("ActionParams", saved);
                actions.add(action);
            }
            row.add("DeviceActions", actions);
            return HomeCloud.obj("Message", "保存成功");
        });
    }

    /** A list choice's ID with its own value, or a typed parameter's ID with a value matching its pattern. */
    private static boolean allowed(JsonObject command, int id, String value) {
        for (JsonElement e : command.getAsJsonArray("Params")) {
            JsonObject param = e.getAsJsonObject();
            if (param.get("ParamType").getAsInt() == 1 && param.get("ID").getAsInt() == id) {
                return Pattern.matches(HomeCloud.str(param, "ParamValidate"), value);
            }
            for (JsonElement option : param.getAsJsonArray("DeviceActions")) {
                if (option.getAsJsonObject().get("ID").getAsInt() == id) {
                    return value.equals(HomeCloud.str(option.getAsJsonObject(), "ParamValue"));
                }
            }
        }
        return false;
    }

    private static JsonObject scene(HomeCloud cloud, int id, String me) {
        for (JsonElement e : cloud.list("scenes")) {
            JsonObject scene = e.getAsJsonObject();
            if (scene.get("Id").getAsInt() == id && me.equals(HomeCloud.str(scene, "Owner"))) {
                return scene;
            }
        }
        throw new IllegalStateException("场景不存在");
    }

    /** The scene's entry for the DeviceId and Channel in o, or null. */
    private static JsonObject sceneDevice(JsonArray devices, JsonObject o) {
        for (JsonElement e : devices) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("DeviceId").getAsInt() == o.get("DeviceId").getAsInt()
                    && row.get("Channel").getAsInt() == o.get("Channel").getAsInt()) {
                return row;
            }
        }
        return null;
    }

    /** The device of the Id; a scene can't name a device the home doesn't have. */
    private static JsonObject device(HomeCloud cloud, String id) {
        JsonObject device = cloud.device(id);
        if (device == null) {
            throw new IllegalStateException("设备不存在");
        }
        return device;
    }

    private static JsonObject command(HomeCloud cloud, int id) {
        for (JsonElement e : cloud.list("commands")) {
            if (e.getAsJsonObject().get("CommandGroupConfigID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("命令不存在");
    }
}
