/*
 * Declares an empty package-private class with no members.
 */
package cn.alrevan.smarthome;

class PlaceholderHolder{
}
