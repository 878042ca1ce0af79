/*
 * Matches a whole string against one pattern: an optional plus-and-digits prefix, then 1 followed
 * by exactly ten digits.
 */
package cn.alrevan.smarthome.logging;

import java.util.regex.Pattern;

/**
 * 关于电话号码的工具类
 */

public final class PhoneUtils {

    /**
     * 是否为中国电话号码
     */
    public static boolean isPhoneNumber(String phoneNum) {
        String regexStr = "(\\+\\d+)?1\\d{10}$";
        return Pattern.matches(regexStr, phoneNum);
    }
}
