/*
 * An empty package-private class with no fields or methods.
 */
package cn.alrevan.smarthome.music.control;

class MusicHelper {
}
