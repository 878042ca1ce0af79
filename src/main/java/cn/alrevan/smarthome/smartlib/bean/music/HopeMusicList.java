/*
 * Holds a list of HopeMusic entries for one device, exposed through ListEntity.getList, together
 * with a Total count that is set on its own and not derived from the list size.
 */
package cn.alrevan.smarthome.smartlib.bean.music;

import cn.alrevan.smarthome.smartlib.bean.base.Entity;
import cn.alrevan.smarthome.smartlib.bean.base.ListEntity;

import java.util.ArrayList;
import java.util.List;

public class HopeMusicList extends Entity implements ListEntity<HopeMusic> {
    public final static int CATALOG_MUSIC = 0;
    public final static int CATALOG_SCENE = 1;
    public final static int CATALOG_ROOM = 2;


    private int Total;
    private String DeviceId;
    /**
     * Starts as an empty ArrayList and has no setter, so within this class it is only changed
     * through the reference that getList returns, and getList does not return null unless
     * something outside this class replaces the field.
     */
    private List<HopeMusic> SongList = new ArrayList<HopeMusic>();


    @Override
    public List<HopeMusic> getList() {
        return SongList;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
