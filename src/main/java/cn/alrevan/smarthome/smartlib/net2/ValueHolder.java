/*
 * Holds one string value that is read through getValue.
 */
package cn.alrevan.smarthome.smartlib.net2;

public class ValueHolder {

    private String value;

    public String getValue() {
        return value;
    }
}
