/*
 * Parses one received JSON frame into a CmdResponse with Gson; SocketClient posts the holder on
 * EventBus for subscribers to read.
 */
package cn.alrevan.smarthome.smartlib.net2;

import cn.alrevan.smarthome.smartlib.bean.net.response.CmdResponse;

import com.google.gson.Gson;

public class CmdResponseHolder {

    private CmdResponse response;

    public CmdResponseHolder(String msg) {
        // Gson throws on text that is not JSON, and the receive loop catches that and drops the
        // frame.
        response = new Gson().fromJson(msg, CmdResponse.class);
    }

    public CmdResponse getResponse() {
        return response;
    }
}
