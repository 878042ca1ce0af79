/*
 * Bound service that owns one socket client for the life of a binding. onBind creates the client
 * with the token from the bind intent, starts its heartbeat and connection, registers screen and
 * network receivers, and subscribes to EventBus; onUnbind undoes these steps. RawMessage and
 * ValueHolder events posted on EventBus are encoded into packets and written to the socket on a
 * background thread. The screen receiver and the network receiver reach the same socketClient
 * field to reconnect or disconnect it.
 */
package cn.alrevan.smarthome.smartlib.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.alrevan.smarthome.smartlib.net2.RawMessage;
import cn.alrevan.smarthome.smartlib.net2.SocketClient;
import cn.alrevan.smarthome.smartlib.net2.ValueHolder;
import cn.alrevan.smarthome.smartlib.util.PacketEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * socket服务
 */
public class SocketService extends Service {
    private ScreenReceiver receiver;
    private NetworkReceiver networkReceiver;
    /**
     * Package-visible so ScreenReceiver can drive it; it is null before onBind and after onUnbind,
     * and every user here checks for that.
     */
    SocketClient socketClient;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        //连接socket
        socketClient = new SocketClient(this);
        String token = intent.getStringExtra("token");
        // setToken runs before reconnect, so the client has the token by the time the first
        // connection is requested.
        socketClient.setToken(token);
        socketClient.scheduleHeartbeat();
        socketClient.reconnect();
        // The receiver must exist before registerScreenReceiver runs, because that method
        // registers this field.
        receiver = new ScreenReceiver(this);
        registerScreenReceiver();
        registerNetworkReceiver();
        EventBus.getDefault().register(this);
        return new SocketBinder(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (socketClient != null) {
            socketClient.stopHeartbeat();
            socketClient.disconnect();
            socketClient = null;
        }
        // Matches the registrations made in onBind; Android's unregisterReceiver throws for a
        // receiver that is not registered.
        EventBus.getDefault().unregister(this);
        this.unregisterReceiver(receiver);
        this.unregisterReceiver(networkReceiver);
        return super.onUnbind(intent);
    }

    /**
     * Runs off the main thread; the null check skips the send once onUnbind has cleared the
     * client.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RawMessage rawMessage) {
        if (socketClient != null) {
            sendData(rawMessage.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(ValueHolder valueHolder) {
        if (socketClient != null)
            sendData(valueHolder.getValue());
    }

    /**
     * Sends through the client read once: onUnbind may clear the field on the main thread
     * meanwhile, and the message is then dropped.
     */
    public void sendData(String data) {
        SocketClient client = socketClient;
        if (client != null)
            client.sendBytes(PacketEncoder.buildPacket(data).array());
        // This is logged even when the client was gone and nothing was sent.
        Log.d("HopeSocket", "实时发送数据" + data);
    }

    /**
     * 注册屏幕广播接收
     */
    private void registerScreenReceiver() {
        IntentFilter screenOn = new IntentFilter();
        screenOn.addAction(Intent.ACTION_SCREEN_ON);
        screenOn.addAction(Intent.ACTION_SCREEN_OFF);
        this.registerReceiver(receiver, screenOn);
    }

    /**
     * 注册网络监听
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver();
        this.registerReceiver(networkReceiver, filter);
    }

    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            String action = intent.getAction();
            // Only the connectivity broadcast is acted on; the two Wi-Fi actions registered above
            // reach this receiver but fall through. A reconnect is requested only when the Wi-Fi
            // network reports CONNECTED.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State wifiState = networkInfo.getState();
                if (NetworkInfo.State.CONNECTED == wifiState) {
                    Log.d("HopeSocket", "network connect");
                    if (socketClient != null) {
                        socketClient.reconnect();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("SocketService", "服务被杀死");
    }
}
