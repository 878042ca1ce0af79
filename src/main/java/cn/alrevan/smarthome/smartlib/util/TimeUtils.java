/*
 * Formats minute counts as zero-padded hours and minutes, and holds seven one-character weekday
 * labels.
 */
package cn.alrevan.smarthome.smartlib.util;

public class TimeUtils {
    /**
     * Formats a number of minutes as HH:mm.
     */
    public static String formatMinutes(int minutes) {
        String time = "";
        // For example, 605 gives hs 10 and ms 5, so "10:05". Hours do not wrap at 24, so 1500
        // gives "25:00".
        int hs = minutes / 60;
        int ms = minutes % 60;
        if (hs > 9) {
            if (ms > 9) {
                time = hs + ":" + ms;
            }
            if (ms <= 9) {
                time = hs + ":0" + ms;
            }
        } else {
            if (ms > 9) {
                time = "0" + hs + ":" + ms;
            }
            if (ms <= 9) {
                time = "0" + hs + ":0" + ms;
            }
        }
        return time;
    }

    public static String[] WEEK_NAMES = {"天", "一", "二", "三", "四", "五", "六"};
}
