/*
 * Song bean with getters but no setters in this class, so its four text fields stay null unless
 * they are filled when a reply is parsed.
 */
package cn.alrevan.smarthome.smartlib.bean.music;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;

/**
 * 歌曲
 * One song row of a song list (socket QuerySongsinlist, HTTP song queries).
 */
public class HopeMusic extends Entity {

    private String Title;
    private String Artist;
    /**
     * Cover image URL.
     */
    private String Img;
    /**
     * The song's place on the device: MusicPlayEx sends it, and it is matched against the Index of
     * the play state.
     */
    private String Index;

    public String getTitle() {
        return Title;
    }

    public String getArtist() {
        return Artist;
    }

    public String getImg() {
        return Img;
    }

    /**
     * Returns Index under another name; there is no getIndex.
     */
    public String getPosition() {
        return Index;
    }
}
