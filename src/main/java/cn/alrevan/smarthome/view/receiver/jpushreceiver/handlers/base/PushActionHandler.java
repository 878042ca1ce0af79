/*
 * Root handler type. Each subclass sets action in its constructor, and routers compare it to the
 * intent action before calling handle.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base;

import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;

public abstract class PushActionHandler {
    protected String action;

    public abstract void handle(PushPayload push);

    public String getAction() {
        return this.action;
    }
}
