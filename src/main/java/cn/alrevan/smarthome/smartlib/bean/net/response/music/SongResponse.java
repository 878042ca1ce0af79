/*
 * Models a reply whose DataBean carries a list of HopeMusic songs, a Total kept as text and a
 * DeviceId string, beside the inherited Message.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.music;

import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.util.List;

public class SongResponse extends BaseBeanResponse<SongResponse.DataBean>{
    public static class DataBean extends BaseDataBean{
        private List<HopeMusic> SongList;
        /**
         * Text, not a number, and unrelated to SongList.size() in this class; parse it before any
         * arithmetic.
         */
        private String Total;
        /**
         * Typed String here, whereas GetDeviceCommandResponse and SceneDeviceResponse hold
         * DeviceId as int, so comparing them needs a conversion.
         */
        private String DeviceId; // string	设备Id

        public List<HopeMusic> getSongList() {
            return SongList;
        }

        public void setSongList(List<HopeMusic> songList) {
            SongList = songList;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public void setDeviceId(String deviceId) {
            DeviceId = deviceId;
        }
    }
}
