package cn.alrevan.smarthome.smartlib.bean.net.response;

/**
 * Base for the DataBean payload classes of these replies, carrying one Message string that
 * subclasses inherit through the protected field.
 */
public class BaseDataBean {

    protected String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
