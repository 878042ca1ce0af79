/*
 * Base for handlers that need an Android Context. It keeps the one passed in for subclasses to
 * use.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base;

import android.content.Context;

public abstract class ContextHandler extends PushActionHandler {
    protected Context context;

    public ContextHandler(Context context) {
        this.context = context;
    }

}
