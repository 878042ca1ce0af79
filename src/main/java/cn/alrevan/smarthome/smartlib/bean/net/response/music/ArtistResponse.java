/*
 * Models a reply listing artist names as plain strings, together with a Total count kept as text.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.music;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.util.List;

public class ArtistResponse extends BaseBeanResponse<ArtistResponse.DataBean>{

    public static class DataBean extends BaseDataBean{
        private List<String> ArtistList;
        /**
         * Held as text, so arithmetic needs a parse that copes with null or non-numeric values. It
         * is stored independently of ArtistList and need not equal its size.
         */
        private String Total;

        public List<String> getArtistList() {
            return ArtistList;
        }

        public void setArtistList(List<String> artistList) {
            ArtistList = artistList;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }
    }
}
