/*
 * Tests the live socket connection. Before each test, bind registers on the default EventBus and
 * connects the socket, and every CmdResponseHolder posted there has its command appended to
 * received. The tests check heartbeats and outgoing frames through the cloud log, and reconnection
 * after the screen goes off and Wi-Fi returns. They also check a raw SocketClient reading frames
 * from a local ServerSocket that are split across writes, that follow a frame without a command,
 * and that arrive after a dropped connection.
 */
package cn.alrevan.smarthome.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.smartlib.net2.CmdResponseHolder;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.smartlib.net2.SocketClient;
import cn.alrevan.smarthome.smartlib.util.PacketEncoder;

/** J8 live connection: SocketService as the login binds it, and the frames both ways. */
public class SocketTest extends AccountTest {
    /**
     * Subscribers append to this list while the test thread polls it in waitFor checks. A
     * CopyOnWriteArrayList lets both happen without locking.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(CmdResponseHolder holder) {
        received.add(holder.getResponse().getCmd());
    }

    @Before
    public void bind() {
        EventBus.getDefault().register(this);
        connectSocket();
    }

    @After
    public void unregister() {
        // Unregistering keeps this instance from receiving events posted during later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void beatsSendsAndHandsOnReplies() {
        // Advances the main looper by 20 s of scheduled time so timers posted there run. At least
        // two HeartTick frames must then reach the cloud.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> Collections.frequency(cloud.log(), "frame HeartTick") >= 2);
        App.getInstance().postEvent(CommandBuilder.buildMusicPlay("1", "t"));
        waitFor(() -> cloud.log().contains("frame MusicPlay"));
        // A frame pushed by the cloud must come back out on the EventBus as a CmdResponseHolder
        // carrying its command.
        cloud.push(null, "ShareDeviceNotice", new JsonObject());
        waitFor(() -> received.contains("ShareDeviceNotice"));
    }

    @Test
    public void reconnectsWhenWifiComesBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The cloud's socket count before the drop is the baseline that both the drop and the
        // return are measured against.
        int connected = cloud.socketClients();
        // Screen-off must make the client drop its connection, which shows as fewer sockets at the
        // cloud.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitFor(() -> cloud.socketClients() < connected);
        Thread.sleep(2000); // the client connects at most every 2 s
        // The shadow ConnectivityManager now reports Wi-Fi as connected, and the
        // CONNECTIVITY_ACTION broadcast must bring the socket count back to the baseline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> cloud.socketClients() == connected);
    }

    @Test
    public void framesAreDecodedAcrossReadsAfterBadFramesAndCutConnections() throws Exception {
        // The body {"Cmd":"A"} is 11 bytes long. The header is HOPE, then 0xFF, then 0 and 11, and
        // those last two bytes match the body length.
        byte[] frame = PacketEncoder.buildPacket("{\"Cmd\":\"A\"}").array();
        assertArrayEquals(new byte[]{'H', 'O', 'P', 'E', (byte) 0xFF, 0, 11}, Arrays.copyOf(frame, 7));
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The system property points a new SocketClient at the local server. The finally block
            // calls cloud.pointAppHere() even if an assertion fails.
            System.setProperty("smarthome.socket", "127.0.0.1:" + server.getLocalPort());
            SocketClient client = new SocketClient(RuntimeEnvironment.getApplication());
            client.reconnect();
            Socket first = server.accept();
            OutputStream out = first.getOutputStream();
            // A reply without Cmd must be passed over without stopping the stream, so it never
            // shows up in received.
            out.write(PacketEncoder.buildPacket("{\"Result\":\"Success\"}").array()); // no Cmd
            Thread.sleep(100);
            // The frame is cut after 9 bytes, which is 7 header bytes plus 2 body bytes. The pause
            // makes these separate reads, so the client must keep the partial frame until the rest
            // arrives.
            out.write(frame, 0, 9);
            Thread.sleep(100);
            out.write(frame, 9, frame.length - 9);
            waitFor(() -> received.contains("A"));
            // two whole frames and the start of a third in one write, then the third's rest
            ByteArrayOutputStream frames = new ByteArrayOutputStream();
            for (String cmd : new String[]{"C", "D", "E"}) {
                frames.write(PacketEncoder.buildPacket("{\"Cmd\":\"" + cmd + "\"}").array());
            }
            // Each frame is 7 + 11 = 18 bytes, so the three frames make 54 bytes. Writing 49
            // delivers C and D whole plus the first 13 bytes of E, whose last 5 bytes follow after
            // the pause.
            out.write(frames.toByteArray(), 0, frames.size() - 5);
            Thread.sleep(100);
            out.write(frames.toByteArray(), frames.size() - 5, 5);
            waitFor(() -> received.contains("E"));
            // Leaves 9 bytes of a frame behind on the first connection. After the reconnect, these
            // must not be joined with the new connection's data.
            out.write(frame, 0, 9);
            Thread.sleep(2000); // the client connects at most every 2 s
            first.close();
            server.accept().getOutputStream().write(PacketEncoder.buildPacket("{\"Cmd\":\"B\"}").array());
            waitFor(() -> received.contains("B"));
            // The exact order proves that no frame was dropped or duplicated, and that none was
            // built from the leftover bytes.
            assertEquals(Arrays.asList("A", "C", "D", "E", "B"), received);
            client.disconnect();
        } finally {
            cloud.pointAppHere();
        }
    }
}
