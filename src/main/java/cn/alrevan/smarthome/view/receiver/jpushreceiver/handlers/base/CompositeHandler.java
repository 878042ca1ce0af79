/*
 * Handler that holds an ordered list of child handlers. It forwards a payload only to the first
 * child whose action equals the payload's action, then stops. Subclasses fill the list in their
 * constructors.
 */
package cn.alrevan.smarthome.view.receiver.jpushreceiver.handlers.base;

import android.content.Context;

import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.view.receiver.jpushreceiver.PushPayload;

import java.util.ArrayList;
import java.util.List;

public class CompositeHandler<T extends PushActionHandler> extends ContextHandler {

    /**
     * Order of addition decides which child wins when actions repeat.
     */
    protected List<T> handlers = new ArrayList<>();

    public CompositeHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(PushPayload push) {
        for (T handler : handlers) {
            // A null intent action matches nothing and ends in the log below.
            if (handler.getAction().equals(push.getAction())) {
                handler.handle(push);
                return;
            }
        }
        Logger.debug("[MyReceiver] Unhandled action - " + push.getAction());
    }
}
