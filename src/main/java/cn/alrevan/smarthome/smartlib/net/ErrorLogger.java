/*
 * RxJava error callback for BodyInterceptor's dispatch. It logs the error's localized message
 * under the BodyInterceptor tag, and String.valueOf prints a null message as "null".
 */
package cn.alrevan.smarthome.smartlib.net;

import android.util.Log;

import rx.functions.Action1;

class ErrorLogger implements Action1 {
final BodyInterceptor outer;

ErrorLogger( BodyInterceptor outer ) {
	        this.outer = outer;
        }

@Override
public void call( Object o ) {
	        logError( ( Throwable ) o );
        }

public void logError( Throwable throwable ) {
	        Log.e( "BodyInterceptor" , String.valueOf( throwable.getLocalizedMessage() ) );
        }
}
