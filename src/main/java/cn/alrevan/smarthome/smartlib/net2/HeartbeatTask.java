/*
 * Sends a keep-alive packet each heartbeat interval while the client is connected, and reschedules
 * itself on the client's Handler at every run. One scheduleHeartbeat call therefore starts a chain
 * that only stopHeartbeat ends.
 */
package cn.alrevan.smarthome.smartlib.net2;

import cn.alrevan.smarthome.smartlib.util.PacketEncoder;

import java.nio.ByteBuffer;

class HeartbeatTask implements Runnable {
    final SocketClient client;

    HeartbeatTask(SocketClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (client.state == client.STATE_CONNECTED) {
            ByteBuffer buffer = PacketEncoder.buildPacket(CommandBuilder.buildHeartTick(client.token));
            client.sendBytes(buffer.array());
        }
        // every interval, also while (re)connecting, until the service stops it
        client.scheduleHeartbeat();
    }
}
