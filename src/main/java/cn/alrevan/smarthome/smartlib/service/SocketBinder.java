/*
 * Binder handed to bound clients, holding the SocketService that created it.
 */
package cn.alrevan.smarthome.smartlib.service;

import android.os.Binder;

/**
 * socket连接，用于长连接
 */
public class SocketBinder extends Binder {

    final SocketService service;

    public SocketBinder(SocketService service) {
        this.service = service;
    }

}
