/*
 * Wraps one received text message in an immutable holder that is read through getMessage.
 */
package cn.alrevan.smarthome.smartlib.net2;

public class RawMessage {

    private String message;

    public RawMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
