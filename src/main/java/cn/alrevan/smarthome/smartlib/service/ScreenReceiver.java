/*
 * Drops the socket connection when the screen turns off and reconnects it when the screen turns
 * on. It acts on the client held by the owning SocketService.
 */
package cn.alrevan.smarthome.smartlib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收
 */
class ScreenReceiver extends BroadcastReceiver {

    private String action = null;

    final SocketService service;

    ScreenReceiver(SocketService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        switch (action) {
            case Intent.ACTION_SCREEN_ON:  //开屏
                // The client is null before the service's onBind and after its onUnbind, so both
                // branches check it first.
                if (service.socketClient != null) {
                    service.socketClient.reconnect();
                }
                break;
            case Intent.ACTION_SCREEN_OFF: //锁屏
                if (service.socketClient != null) {
                    service.socketClient.disconnect();
                }
                break;
        }
    }
}
