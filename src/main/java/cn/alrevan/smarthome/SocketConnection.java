/*
 * ServiceConnection that App hands to bindService for the socket service; both callbacks only
 * write a log line when the service connects or disconnects.
 */
package cn.alrevan.smarthome;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.alrevan.smarthome.logging.Logger;

class SocketConnection implements ServiceConnection {
    final App app;
    SocketConnection(App app) {
        this.app = app;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.e("onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.e("onServiceDisconnected");
    }
}
