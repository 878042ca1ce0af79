/*
 * Read-only bean exposing the reply's Cmd, which stays null when the reply has none.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response;

/**
 * Carries the command name a socket reply answers. It holds no Data field, so subclasses can
 * declare their own Data without Gson seeing two fields of that name.
 */
public class BaseResponse {

    private String Cmd;

    public String getCmd() {
        return Cmd;
    }
}
