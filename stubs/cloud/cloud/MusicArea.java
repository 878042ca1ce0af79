/*
 * Part of the stand-in cloud (see HomeCloud): the music commands, on the in-memory home.
 * The library is the home's "songs" ({"Index","Title","Artist","Album","Img","Duration"}), the same
 * on every speaker; HTTP pages it (songs, artist and album names, each filtered by the "contains"
 * of its name keys; the ...PY keys also match the names' toneless pinyin, through pinyin4j). A
 * speaker's play state lives in its device entry under "Music" (made on first use): the song
 * Index, Mode, Source, SceneType, Effect, CurrentVol,
 * MaxVol, Progress, its custom lists ("Lists": name -> song Indexes) and its zones ("Zones": the
 * device's zone count, default 0; zone 0 is the whole device, its volume the CurrentVol); playing
 * or not is DeviceState.State ("2" playing), which HomeArea's row frames set (on the device
 * MusicArea.speaker finds) and MusicArea.played answers. Every socket command changes that state and
 * answers the frame the app reads.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashSet;
import java.util.Set;

final class MusicArea {
    /** How pinyin() spells a character: lower case, no tone marks, ü as v. */
    private static final HanyuPinyinOutputFormat PINYIN_FORMAT = new HanyuPinyinOutputFormat();

    static {
        PINYIN_FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        PINYIN_FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private MusicArea() {
    }

    static void register(HomeCloud cloud) {
        cloud.frames.put("InitState", (d, s) -> state(cloud, speaker(cloud, d, s)));
        cloud.frames.put("MusicPlayEx", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            song(cloud, HomeCloud.str(d, "Index"));
            music(device).addProperty("Index", HomeCloud.str(d, "Index"));
            music(device).addProperty("Progress", 0);
            device.add("DeviceState", HomeCloud.obj("State", "2"));
            return state(cloud, device);
        });
        cloud.frames.put("MusicLoopMode", (d, s) -> set(speaker(cloud, d, s), "Mode", d, "Mode"));
        cloud.frames.put("MusicEffect", (d, s) -> set(speaker(cloud, d, s), "Effect", d, "Effect"));
        cloud.frames.put("MusicChangedSource", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            JsonObject out = set(device, "Source", d, "SourceType");
            if (d.has("SceneType")) {
                out.add("SceneType", set(device, "SceneType", d, "SceneType").get("SceneType"));
            }
            return out;
        });
        cloud.frames.put("MusicVolumeInc", (d, s) -> volume(speaker(cloud, d, s), num(d, "VolumeValue"), 1));
        cloud.frames.put("MusicVolumeDec", (d, s) -> volume(speaker(cloud, d, s), num(d, "VolumeValue"), -1));
        cloud.frames.put("MusicVolumeSet", (d, s) -> volume(speaker(cloud, d, s), num(d, "Volume"), 0));
        cloud.frames.put("MusicProgress", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            music(device).addProperty("Progress", num(d, "TimePos"));
            return reply(device, "Progress", music(device).get("Progress"));
        });

        cloud.frames.put("QueryMusiclists", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            JsonArray names = new JsonArray();
            for (String name : lists(device).keySet()) {
                names.add(name);
            }
            return reply(device, "MusicList", names);
        });
        cloud.frames.put("QuerySongsinlist", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            JsonArray songs = new JsonArray();
            for (JsonElement index : list(device, HomeCloud.str(d, "ListName"))) {
                songs.add(song(cloud, index.getAsString()));
            }
            JsonObject out = reply(device, "ListName", d.get("ListName"));
            out.addProperty("Total", songs.size());
            out.add("SongList", songs);
            return out;
        });
        cloud.frames.put("CreateMusicList", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            String name = HomeCloud.str(d, "ListName");
            if (name.isEmpty() || lists(device).has(name)) {
                return HomeCloud.refusal("列表已存在");
            }
            lists(device).add(name, new JsonArray());
            return reply(device, "ListName", d.get("ListName"));
        });
        cloud.frames.put("AddMusic", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            JsonArray list = list(device, HomeCloud.str(d, "ListName"));
            for (JsonElement song : d.getAsJsonArray("Songs")) {
                String index = HomeCloud.str(song.getAsJsonObject(), "Index");
                song(cloud, index);
                if (!list.contains(new JsonPrimitive(index))) {
                    list.add(index);
                }
            }
            return reply(device, "ListName", d.get("ListName"));
        });
        cloud.frames.put("DeleteMusicList", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            list(device, HomeCloud.str(d, "ListName"));
            lists(device).remove(HomeCloud.str(d, "ListName"));
            return reply(device, "ListName", d.get("ListName"));
        });

        // zones: every zone's state, one frame each, then the count under the query's own name
        cloud.frames.put("QueryDeviceStatusWithPartitions", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            for (int i = 0; i <= zones(device).size(); i++) {
                cloud.send(s, "PartitionDeviceIsOpenAndVolumnControl", zone(device, i));
            }
            return reply(device, "PartitionCount", zones(device).size());
        });
        cloud.frames.put("PartitionDeviceVolumnControl", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            int i = num(d, "PartitionIndex");
            int value = Math.max(0, Math.min(100, num(d, "VolumnValue")));
            if (i == 0) {
                music(device).addProperty("CurrentVol", String.valueOf(value));
            } else {
                zoneOf(device, i).addProperty("VolumnValue", value);
            }
            JsonObject out = zone(device, i);
            out.remove("IsOpen");
            return out;
        });
        cloud.frames.put("PartitionDeviceOpenControl", (d, s) -> {
            JsonObject device = speaker(cloud, d, s);
            int i = num(d, "PartitionIndex");
            (i == 0 ? music(device) : zoneOf(device, i)).addProperty("IsOpen", num(d, "IsOpen") == 1 ? 1 : 0);
            JsonObject out = zone(device, i);
            out.remove("VolumnValue");
            return out;
        });

        cloud.http.put("SearchSongs", (d, s) -> songs(cloud, d, s, ""));
        cloud.http.put("SearchSongsPY", (d, s) -> songs(cloud, d, s, "PY"));
        cloud.http.put("ArtistSongs", (d, s) -> names(cloud, d, s, "Artist", ""));
        cloud.http.put("ArtistSongsPY", (d, s) -> names(cloud, d, s, "Artist", "PY"));
        cloud.http.put("AlbumSongs", (d, s) -> names(cloud, d, s, "Album", ""));
        cloud.http.put("AlbumSongsPY", (d, s) -> names(cloud, d, s, "Album", "PY"));
    }

    /**
     * For HomeArea's row frames (MusicPlay, MusicPause, MusicNext, MusicPrev), after they set
     * DeviceState.State: next and previous move to the following or preceding song of the library
     * (round), then the whole play state is the reply.
     */
    static JsonObject played(HomeCloud cloud, JsonObject device, String cmd) {
        JsonArray songs = cloud.list("songs");
        int at = 0;
        for (int i = 0; i < songs.size(); i++) {
            if (HomeCloud.str(songs.get(i).getAsJsonObject(), "Index").equals(HomeCloud.str(music(device), "Index"))) {
                at = i;
            }
        }
        int step = cmd.equals("MusicNext") ? 1 : cmd.equals("MusicPrev") ? -1 : 0;
        if (step != 0 && songs.size() > 0) {
            JsonObject next = songs.get((at + step + songs.size()) % songs.size()).getAsJsonObject();
            music(device).addProperty("Index", HomeCloud.str(next, "Index"));
            music(device).addProperty("Progress", 0);
        }
        return state(cloud, device);
    }

    /**
     * The speaker of the frame's DeviceId, seen by the session's user (owner or accepted share),
     * online; HomeArea's row frames find their device with it too.
     */
    static JsonObject speaker(HomeCloud cloud, JsonObject d, HomeCloud.Session s) {
        String me = HomeCloud.login(s);
        String id = HomeCloud.str(d, "DeviceId");
        for (JsonElement e : cloud.list("devices")) {
            JsonObject device = e.getAsJsonObject();
            if (id.equals(HomeCloud.str(device, "Id")) && (me.equals(HomeCloud.str(device, "Owner")) || HomeArea.accepted(cloud, id, me))) {
                if (!device.get("IsOnline").getAsBoolean()) {
                    throw new IllegalStateException("设备离线");
                }
                return device;
            }
        }
        throw new IllegalStateException("设备不存在");
    }

    private static JsonObject music(JsonObject device) {
        if (!device.has("Music")) {
            JsonObject m = new JsonObject();
            m.addProperty("Index", "1");
            m.addProperty("Mode", "1");
            m.addProperty("Source", "1");
            m.addProperty("SceneType", "0");
            m.addProperty("Effect", "0");
            m.addProperty("CurrentVol", "30");
            m.addProperty("MaxVol", "100");
            m.addProperty("Progress", 0);
            m.addProperty("IsOpen", 1);
            m.add("Lists", new JsonObject());
            JsonArray zones = new JsonArray();
            int count = device.has("Zones") ? device.get("Zones").getAsInt() : 0;
            for (int i = 1; i <= count; i++) {
                JsonObject zone = HomeCloud.obj("IsOpen", 1);
                zone.addProperty("VolumnValue", 30);
                zones.add(zone);
            }
            m.add("Zones", zones);
            device.add("Music", m);
        }
        return device.getAsJsonObject("Music");
    }

    /** The whole play state, as InitState, MusicPlay and MusicPlayEx carry it. */
    private static JsonObject state(HomeCloud cloud, JsonObject device) {
        JsonObject m = music(device);
        JsonObject song = song(cloud, HomeCloud.str(m, "Index"));
        JsonObject out = reply(device, "Index", m.get("Index"));
        out.addProperty("State", Integer.parseInt(HomeCloud.str(device.getAsJsonObject("DeviceState"), "State")));
        for (String key : new String[]{"Mode", "MaxVol", "CurrentVol", "Source", "Effect", "SceneType", "Progress"}) {
            out.add(key, m.get(key));
        }
        out.add("Duration", song.get("Duration"));
        out.add("title", song.get("Title"));
        out.add("artist", song.get("Artist"));
        out.add("album", song.get("Album"));
        out.add("img", song.get("Img"));
        out.addProperty("IsPartitionDevice", zones(device).size() > 0);
        return out;
    }

    private static JsonObject reply(JsonObject device, String key, Object value) {
        JsonObject out = HomeCloud.obj("DeviceId", Integer.parseInt(HomeCloud.str(device, "Id")));
        out.add(key, value instanceof JsonElement ? (JsonElement) value : HomeCloud.obj("v", value).get("v"));
        return out;
    }

    /** Stores the frame's number under the state's key and answers it under the frame's key. */
    private static JsonObject set(JsonObject device, String key, JsonObject d, String frameKey) {
        music(device).addProperty(key, String.valueOf(num(d, frameKey)));
        return reply(device, frameKey, num(d, frameKey));
    }

    private static int vol(JsonObject device) {
        return Integer.parseInt(HomeCloud.str(music(device), "CurrentVol"));
    }

    /** step 1 or -1: the value is a step up or down from the current volume; 0: the new volume. */
    private static JsonObject volume(JsonObject device, int value, int step) {
        value = step == 0 ? value : vol(device) + step * value;
        int max = Integer.parseInt(HomeCloud.str(music(device), "MaxVol"));
        music(device).addProperty("CurrentVol", String.valueOf(Math.max(0, Math.min(max, value))));
        return reply(device, "CurrentVol", music(device).get("CurrentVol"));
    }

    private static int num(JsonObject d, String key) {
        if (!d.has(key)) {
            throw new IllegalArgumentException("缺少 " + key);
        }
        return Integer.parseInt(HomeCloud.str(d, key));
    }

    private static JsonObject song(HomeCloud cloud, String index) {
        for (JsonElement e : cloud.list("songs")) {
            if (index.equals(HomeCloud.str(e.getAsJsonObject(), "Index"))) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("歌曲不存在 " + index);
    }

    private static JsonObject lists(JsonObject device) {
        return music(device).getAsJsonObject("Lists");
    }

    private static JsonArray list(JsonObject device, String name) {
        if (!lists(device).has(name)) {
            throw new IllegalArgumentException("列表不存在 " + name);
        }
        return lists(device).getAsJsonArray(name);
    }

    private static JsonArray zones(JsonObject device) {
        return music(device).getAsJsonArray("Zones");
    }

    private static JsonObject zoneOf(JsonObject device, int i) {
        if (i < 1 || i > zones(device).size()) {
            throw new IllegalArgumentException("分区不存在 " + i);
        }
        return zones(device).get(i - 1).getAsJsonObject();
    }

    /** Zone i's state as PartitionDevice... frames carry it (zone 0: the whole device). */
    private static JsonObject zone(JsonObject device, int i) {
        JsonObject z = i == 0 ? null : zoneOf(device, i);
        JsonObject out = reply(device, "PartitionIndex", i);
        out.add("IsOpen", (z == null ? music(device) : z).get("IsOpen"));
        out.addProperty("VolumnValue", z == null ? vol(device) : z.get("VolumnValue").getAsInt());
        out.addProperty("PartitionCount", zones(device).size());
        return out;
    }

    private static boolean matches(JsonObject song, String field, JsonObject d, String key) {
        String want = HomeCloud.str(d, key).toLowerCase();
        String name = HomeCloud.str(song, field);
        return name.toLowerCase().contains(want) || key.endsWith("PY") && pinyin(name).contains(want);
    }

    /** The name with each Chinese character as its toneless lower-case pinyin (the first reading). */
    private static String pinyin(String name) {
        StringBuilder out = new StringBuilder();
        for (char c : name.toLowerCase().toCharArray()) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, PINYIN_FORMAT);
                out.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return out.toString();
    }

    /** One page of the songs matching SongName, ArtistName and AlbumName (or their ...PY). */
    private static JsonObject songs(HomeCloud cloud, JsonObject d, HomeCloud.Session s, String py) {
        HomeCloud.login(s);
        JsonArray all = new JsonArray();
        for (JsonElement e : cloud.list("songs")) {
            JsonObject song = e.getAsJsonObject();
            if (matches(song, "Title", d, "SongName" + py) && matches(song, "Artist", d, "ArtistName" + py)
                    && matches(song, "Album", d, "AlbumName" + py)) {
                all.add(song);
            }
        }
        JsonObject out = page(d, all, "SongList");
        out.addProperty("DeviceId", HomeCloud.str(d, "DeviceId"));
        return out;
    }

    /** One page of the distinct artist (or album) names matching ArtistName (AlbumName, or ...PY). */
    private static JsonObject names(HomeCloud cloud, JsonObject d, HomeCloud.Session s, String field, String py) {
        HomeCloud.login(s);
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : cloud.list("songs")) {
            if (matches(e.getAsJsonObject(), field, d, field + "Name" + py)) {
                names.add(HomeCloud.str(e.getAsJsonObject(), field));
            }
        }
        JsonArray all = new JsonArray();
        names.forEach(all::add);
        return page(d, all, field + "List");
    }

    /** The page Data asks for under the key, with the Total of all the rows. */
    private static JsonObject page(JsonObject d, JsonArray all, String key) {
        JsonObject out = HomeCloud.obj(key, HomeCloud.page(d, all));
        out.addProperty("Total", String.valueOf(all.size()));
        return out;
    }
}
