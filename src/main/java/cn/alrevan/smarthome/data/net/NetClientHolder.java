/*
 * Holds the single NetClient, created when this class is first initialised by getInstance().
 */
package cn.alrevan.smarthome.data.net;

class NetClientHolder {
    static NetClient instance = new NetClient();
}
