/*
 * Wraps a reply whose DataBean payload holds one Time value kept as raw text; nothing here parses
 * it into a date or time type.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response;

public class TimeResponse extends BaseBeanResponse<TimeResponse.DataBean> {
    public static class DataBean extends BaseDataBean{
        private String Time;

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }
    }
}
