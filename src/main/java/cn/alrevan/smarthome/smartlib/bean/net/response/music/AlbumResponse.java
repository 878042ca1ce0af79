/*
 * Models a reply listing album names as plain strings, together with a Total count that is kept as
 * text.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.music;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.util.List;

public class AlbumResponse extends BaseBeanResponse<AlbumResponse.DataBean>{

    public static class DataBean extends BaseDataBean{
        private List<String> AlbumList;
        /**
         * Total is a String, so a caller wanting a number must parse it and handle null or
         * non-numeric text. Nothing here checks it against the size of AlbumList.
         */
        private String Total;

        public List<String> getAlbumList() {
            return AlbumList;
        }

        public void setAlbumList(List<String> albumList) {
            AlbumList = albumList;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }
    }
}
