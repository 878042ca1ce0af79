/*
 * Declares a final utility class that has no members.
 */
package cn.alrevan.smarthome;

public final class AppUtils {
}
