/*
 * Serializable abstract root of the bean classes, holding a single Message string that every
 * subclass inherits through its getter and setter.
 */
package cn.alrevan.smarthome.smartlib.bean.base;

import java.io.Serializable;

/**
 * 基类
 */
public abstract class Base implements Serializable {

    protected String Message;

    public Base() {
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
