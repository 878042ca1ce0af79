/*
 * Empty package-private helper class with no members.
 */
package cn.alrevan.smarthome.data.net;

class NetClientSupport {
}
