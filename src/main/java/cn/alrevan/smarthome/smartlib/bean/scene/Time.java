/*
 * Mutable holder of hours, minutes and seconds that converts to and from a second count and to
 * HH:mm:ss text.
 */
package cn.alrevan.smarthome.smartlib.bean.scene;

import java.util.Locale;

/**
 * 时间
 * A delay or duration of a scene device action, held as hours, minutes and seconds; the server
 * counts it in seconds.
 */
public class Time {

    private int hour;
    private int minute;
    private int second;

    public Time() {
    }

    /**
     * Splits a number of seconds, e.g. 3725 gives 1 h 2 min 5 s.
     */
    public void setTime(int seconds) {
        // Java's remainder keeps the sign, so -5 gives 0 h 0 min -5 s.
        hour = seconds / 3600;
        minute = seconds % 3600 / 60;
        second = seconds % 60;
    }

    /**
     * Values are stored as given, without normalizing: (0, 90, 0) gives 5400 seconds and prints as
     * 00:90:00.
     */
    public void setTime(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int convertToSecond() {
        return hour * 3600 + minute * 60 + second;
    }

    /**
     * HH:mm:ss, e.g. "01:02:05".
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }
}
