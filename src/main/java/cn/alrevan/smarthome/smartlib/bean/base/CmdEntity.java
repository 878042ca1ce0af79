/*
 * Pairs a command string with an untyped Data payload; it extends neither Base nor Entity, so it
 * carries no Message or Id.
 */
package cn.alrevan.smarthome.smartlib.bean.base;

public class CmdEntity {

    private String Cmd;
    private Object Data;

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }


}
