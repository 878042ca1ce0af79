/*
 * Keeps one TCP connection to a server alive and moves framed bytes over it. connect starts a
 * ConnectTask thread that retries every 15 seconds while the network is up. Once connected, that
 * thread starts one SendTask thread that drains sendQueue and one ReceiveTask thread that
 * reassembles frames and posts parsed responses on EventBus. The I/O threads call connect again on
 * failure, and connect first tears everything down through disconnect, so only one set of threads
 * and streams is live at a time. The state field is shared by all threads and gates every loop;
 * the heartbeat runs separately on the Handler.
 */
package cn.alrevan.smarthome.smartlib.net2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.alrevan.smarthome.smartlib.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketClient {

    private static final String TAG = SocketClient.class.getSimpleName();
    /**
     * The state values are distinct bit flags but are only ever compared with ==. The cycle runs
     * STARTING, then CONNECTING, then either CONNECTED or FAILED followed by WAITING, and ends in
     * CLOSED after disconnect.
     */
    private final int STATE_STARTING = 0x01;
    private final int STATE_CLOSED = 0x02;
    private final int STATE_CONNECTING = 0x04;
    final int STATE_CONNECTED = 0x08;
    private final int STATE_FAILED = 0x10;
    private final int STATE_WAITING = 0x20;

    /**
     * Because it is static, this one monitor is shared by every SocketClient. A sendBytes on any
     * instance wakes every waiting SendTask; a task that finds its own queue empty simply waits
     * again.
     */
    public static Object sendLock = new Object();

    private Context context;
    int state = STATE_CONNECTING;
    /**
     * Milliseconds between heartbeat ticks.
     */
    private int heartbeatInterval = 10000;
    private Socket socket = null;
    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    private Handler handler;
    String token = "";
    /**
     * True while the receive loop expects a frame header rather than the rest of a body;
     * ReceiveTask resets it at the start of each connection.
     */
    public boolean frameStart = true;
    /**
     * Unbounded queue of complete packets, filled by sendBytes from any thread and drained in
     * order by SendTask. disconnect clears it, so packets queued before a reconnect are dropped.
     */
    private LinkedBlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<byte[]>();
    private Thread connectThread = null;
    private Thread sendThread = null;
    private Thread receiveThread = null;
    private Runnable heartbeatTask;
    /**
     * Time of the last accepted connect, used to ignore repeated connect calls that arrive within
     * 2 seconds.
     */
    private long lastConnectTime = 0;

    public SocketClient(Context context) {
        // new Handler() binds to the calling thread's Looper, so the client must be built on a
        // thread that has one, and the heartbeats run on that thread.
        handler = new Handler();
        heartbeatTask = new HeartbeatTask(this);
        this.context = context;
    }

    /**
     * The item is added before the lock is taken, so SendTask's isEmpty check under the same lock
     * either sees it or is already waiting and gets the notify. A packet is therefore never
     * stranded between SendTask's poll and its wait.
     */
    public void sendBytes(byte[] command) {
        sendQueue.add(command);
        synchronized (sendLock) {
            sendLock.notifyAll();
        }
    }

    /**
     * Synchronized and throttled: a call within 2000 ms of the last accepted one returns at once,
     * so when the send and receive threads fail together only one reconnect happens. Otherwise the
     * old connection is torn down before a new ConnectTask thread starts.
     */
    public synchronized void connect() {
        if ((System.currentTimeMillis() - lastConnectTime) < 2000)
            return;
        lastConnectTime = System.currentTimeMillis();
        disconnect();
        state = STATE_STARTING;
        connectThread = new Thread(new ConnectTask());
        connectThread.start();
    }

    /**
     * Closes the socket and both streams and interrupts the three worker threads, each step in its
     * own try so that one failure doesn't skip the rest. It then marks the client CLOSED, which
     * ends the ConnectTask retry loop and the send loop. An interrupt ends a thread blocked in
     * sleep or wait, while a thread blocked in a socket read ends when the socket closes. The
     * queue is cleared even when the client was already closed.
     */
    public synchronized void disconnect() {
        try {
            if (state != STATE_CLOSED) {
                try {
                    if (socket != null)
                        socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    socket = null;
                }
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    outputStream = null;
                }
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    inputStream = null;
                }
                try {
                    if (connectThread != null && connectThread.isAlive())
                        connectThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    connectThread = null;
                }
                try {
                    if (sendThread != null && sendThread.isAlive())
                        sendThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    sendThread = null;
                }
                try {
                    if (receiveThread != null && receiveThread.isAlive())
                        receiveThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    receiveThread = null;
                }
                state = STATE_CLOSED;
            }
            sendQueue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call posts one more pending run of the task, so calling it while a chain is already
     * scheduled doubles the ticks; stopHeartbeat removes every pending run.
     */
    public void scheduleHeartbeat() {
        handler.postDelayed(heartbeatTask, heartbeatInterval);
    }

    public void stopHeartbeat() {
        handler.removeCallbacks(heartbeatTask);
    }


    /**
     * Decodes the body that follows the 7-byte header with the platform default charset and parses
     * it as a CmdResponse. It posts the holder on EventBus when Result is missing or "Success",
     * except for HeartTick replies; any other result is only logged. Every path calls clear, which
     * resets position and limit but keeps the bytes, so keepRest can still move whatever follows
     * the frame.
     */
    private void dispatchFrame(int length, ByteBuffer buf) {
        try {
            byte[] bytes = new byte[length];
            buf.position(7);
            buf.get(bytes, 0, length);
            String total = new String(bytes);
            Log.d(TAG,"实时接收数据:"+total);
            CmdResponseHolder holder = new CmdResponseHolder(total);
            String result = holder.getResponse().getResult();
            if (result == null || result.equals("Success")) {
                if (!holder.getResponse().getCmd().equals("HeartTick"))
                    EventBus.getDefault().post(holder);
                buf.clear();
                buf.position(0);
            } else {
                Log.v(TAG, result);
                buf.clear();
                buf.position(0);
            }
        } catch (Exception e) {
            // e.g. a frame without Cmd: dropped, and the buffer made ready for the next frame
            buf.clear();
            e.printStackTrace();
        }
    }

    /**
     * Moves the bytes read after a dispatched frame to the buffer's start; returns their count.
     */
    private int keepRest(ByteBuffer buf, int frameLength, int received) {
        // Example: with 400 bytes received and a 307-byte frame, limit becomes 400 and position
        // 307. compact then moves the 93 surplus bytes to index 0 and leaves position at 93, so
        // the next put appends after them.
        buf.limit(received);
        buf.position(frameLength);
        buf.compact();
        return received - frameLength;
    }

    /**
     * Reassembles frames from a stream whose reads can split or join them. Each frame has a 7-byte
     * header whose bytes 5 and 6 hold the body length, big-endian. Bytes accumulate in bb; each
     * complete frame is dispatched and any surplus is kept at the buffer's start. On end of stream
     * or an oversized frame the loop ends and calls connect, while an exception ends the thread
     * without reconnecting.
     */
    private class ReceiveTask implements Runnable {
        @Override
        public void run() {
            Log.v(TAG, "Rec :Start");
            try {
                // Runs once per connection; ConnectTask starts it only after setting the streams.
                if (state != STATE_CLOSED && state == STATE_CONNECTED && inputStream != null) {
                    Log.v(TAG, "Rec :---------");
                    // buff takes one read, and bb holds everything not yet dispatched, so a frame,
                    // header included, can be at most 32768 bytes.
                    byte[] buff = new byte[32768];
                    ByteBuffer bb = ByteBuffer.allocate(32768);

                    int totalReceived = 0;
                    int readLen = 0;
                    // until a length has been read, a frame is only the 7-byte header
                    int totalLength = 7;
                    // a new connection starts at a frame, whatever the last one was cut off in
                    frameStart = true;
                    // a read may hold the next frame's start or whole frames after this one: a header
                    // still buffered is handled before reading more (readLen 0)
                    while ((readLen = frameStart && totalReceived >= 7 ? 0 : inputStream.read(buff)) >= 0) {
                        // Checked before the put, so an overlong read never overflows bb; breaking
                        // out here leads to a reconnect.
                        if (readLen > bb.remaining()) {
                            Log.v(TAG, "Rec :frame exceeds buffer");
                            break;
                        }
                        bb.put(buff, 0, readLen);
                        totalReceived += readLen;
                        if (frameStart) {
                            if (totalReceived < 7) {
                                continue;
                            }
                            // Adding 256 and taking modulo 256 turns a signed byte into 0..255.
                            // For example, bytes 0x01 and 0x2C give 1 << 8 | 44 = 300, so the
                            // whole frame is 307 bytes.
                            int length = (((bb.get(5) + 256) % 256) << 8) | ((bb.get(6) + 256) % 256);
                            length = length + 7;
                            if (length > bb.capacity()) {
                                Log.v(TAG, "Rec :frame exceeds buffer");
                                break;
                            }
                            totalLength = length;
                            // The header is complete but the body is not, so the full length is
                            // remembered and reading continues.
                            if (totalReceived < length) {
                                frameStart = false;
                                continue;
                            } else {
                                // 处理完整帧
                                dispatchFrame(length - 7, bb);
                                // Dispatching from here leaves frameStart true, so a second header
                                // that is already buffered is handled before the next read.
                                totalReceived = keepRest(bb, length, totalReceived);
                            }
                        } else {
                            // In the middle of a body, nothing is dispatched until totalLength
                            // bytes have arrived.
                            if (totalReceived < totalLength) {
                                continue;
                            } else {
                                // 处理完整帧
                                dispatchFrame(totalLength - 7, bb);
                                totalReceived = keepRest(bb, totalLength, totalReceived);
                                frameStart = true;
                            }
                        }
                    }
                    Log.v(TAG, "rec-reconn");
                    // Reached when read returns -1 or a frame is too big for the buffer; connect
                    // also tears down the send thread.
                    connect();
                }
            } catch (SocketException socketEx) {
                // A SocketException, such as the one a blocked read throws when disconnect closes
                // the socket, ends this thread without reconnecting.
                Log.v(TAG, "Rec :Socket closed");
                socketEx.printStackTrace();
            } catch (Exception e) {
                Log.v(TAG, "Rec :Exception");
                e.printStackTrace();
            }
            Log.v(TAG, "Rec :End");
        }
    }

    /**
     * Writes queued packets one at a time, each followed by a flush and a 50 ms pause, then waits
     * on sendLock until sendBytes adds more. A SocketException triggers connect, while an
     * interrupt from disconnect ends the thread through the general catch.
     */
    private class SendTask implements Runnable {
        @Override
        public void run() {
            Log.v(TAG, "Send :Start");
            try {
                while (state != STATE_CLOSED && state == STATE_CONNECTED
                        && outputStream != null) {
                    byte[] item;
                    while ((item = sendQueue.poll()) != null) {
                        outputStream.write(item);
                        outputStream.flush();
                        Log.v(TAG, "Send Success");
                        // The pause adds at least 50 ms per packet, so ten queued packets take
                        // half a second to drain.
                        Thread.sleep(50);
                    }
                    synchronized (sendLock) {
                        // a send queued after the poll above has notified already: no wait then
                        if (sendQueue.isEmpty())
                            sendLock.wait();
                    }
                }
            } catch (SocketException socketEx) {
                socketEx.printStackTrace();
                Log.v(TAG, "send-reconn");
                connect();
            } catch (Exception e) {
                Log.v(TAG, "Send ::Exception");
                e.printStackTrace();
            }
            Log.v(TAG, "Send ::End");
        }
    }

    /**
     * Tries to open the socket, with a 15-second connect timeout, until it succeeds or the client
     * is closed. On success it fetches the streams, starts the send and receive threads, and ends.
     * On failure it sleeps 15 seconds and retries if the network is available; otherwise it gives
     * up and leaves the client in STATE_WAITING until connect is called again.
     */
    private class ConnectTask implements Runnable {
        @Override
        public void run() {
            try {
                while (state != STATE_CLOSED) {
                    Log.v(TAG, "Conn :Start");
                    try {
                        state = STATE_CONNECTING;
                        socket = new Socket();
                        // the setting "smarthome.socket" (host:port) points it elsewhere, e.g. at a stand-in
                        String[] address = System.getProperty("smarthome.socket", "203.0.113.10:9898").split(":");
                        socket.connect(new InetSocketAddress(address[0], Integer.parseInt(address[1])),
                                15000);
                        socket.setKeepAlive(true);
                        state = STATE_CONNECTED;
                    } catch (Exception e) {
                        e.printStackTrace();
                        state = STATE_FAILED;
                    }
                    if (state == STATE_CONNECTED) {
                        try {
                            // If fetching a stream fails, that stream stays null and the matching
                            // worker loop never runs.
                            outputStream = socket.getOutputStream();
                            inputStream = socket.getInputStream();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sendThread = new Thread(new SendTask());
                        receiveThread = new Thread(new ReceiveTask());
                        sendThread.start();
                        receiveThread.start();
                        break;
                    } else {
                        state = STATE_WAITING;
                        // Without a network the thread ends at once, and nothing in this class
                        // retries later, so a caller must call connect again.
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            try {
                                Thread.sleep(15 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                break;
                            }
                        } else
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.v(TAG, "Conn :End");
        }
    }


    /**
     * Behaves exactly like connect, including the 2-second throttle.
     */
    public void reconnect() {
        connect();
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns one of the private STATE_ flags; callers in this package can compare it with
     * STATE_CONNECTED.
     */
    public int getState() {
        return state;
    }
}
