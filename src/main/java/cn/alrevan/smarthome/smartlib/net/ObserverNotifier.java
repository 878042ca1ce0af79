/*
 * RxJava onNext callback for BodyInterceptor. It casts each emitted item to Listener and passes it
 * the Type fixed when the notifier was built, so one notifier serves every listener in a dispatch.
 */
package cn.alrevan.smarthome.smartlib.net;

import cn.alrevan.smarthome.smartlib.net.observer.Listener;
import cn.alrevan.smarthome.smartlib.net.observer.Type;

import rx.functions.Action1;

class ObserverNotifier implements Action1 {
final BodyInterceptor outer;
final Type type;

ObserverNotifier( BodyInterceptor outer , Type type ) {
	        this.outer = outer;
    this.type=type;
	        }

@Override
public void call( Object o ) {
	        dispatch( ( Listener ) o );
        }

public void dispatch( Listener listener) {
	       listener.onResult(type);
        }
}
