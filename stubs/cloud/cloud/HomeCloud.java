/*
 * Stand-in for the smart-home cloud that the app talks to (its HTTP API and its socket). The real
 * cloud commands physical devices and can't be had here, so this keeps an in-memory home, seeded
 * from a JSON file (home.json beside it is the sample home), and every request reads or changes
 * that state. Run it alone with: java ... cloud.HomeCloud home.json [httpPort] [socketPort].
 * The areas (HomeArea, SceneArea, MusicArea, SettingArea) register the commands; what they share
 * (the login check, device lookup by Id, the next free Id, page slicing) is in the helpers below.
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeCloud {
    /** The phrase the app treats as an expired login. */
    public static final String NO_PERMISSION = "无权操作";

    /**
     * What a handler gets: the request's Data, the session's user (null before login). A socket
     * handler that has sent its own reply frames returns null, so that no reply is sent for it.
     */
    interface Handler {
        JsonObject handle(JsonObject data, Session session) throws Exception;
    }

    /** One HTTP client (by its cookie) or one socket connection. */
    public static class Session {
        public JsonObject user;
        Socket socket;
    }

    /** The home file's state, parsed once; reset() starts each run from a copy of it. */
    private final JsonObject seed;
    /** The home's state; handlers read it afresh on each call, as reset() replaces it. */
    volatile JsonObject home;
    final Map<String, Handler> http = new HashMap<>();
    final Map<String, Handler> frames = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Session> sockets = new CopyOnWriteArrayList<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    final Random random = new Random();
    private volatile boolean expireNext;
    private HttpServer httpServer;
    private ServerSocket serverSocket;

    public HomeCloud(Path homeFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(homeFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        reset();
        account();
        HomeArea.register(this);
        SceneArea.register(this);
        MusicArea.register(this);
        SettingArea.register(this);
    }

    public static void main(String[] args) throws Exception {
        HomeCloud cloud = new HomeCloud(Paths.get(args.length > 0 ? args[0] : "stubs/cloud/home.json"));
        cloud.start(args.length > 1 ? Integer.parseInt(args[1]) : 0, args.length > 2 ? Integer.parseInt(args[2]) : 0);
        System.out.println("api " + cloud.apiBase() + " socket " + cloud.socketPort());
    }

    /** Back to the home file's state: what runs changed, logins and codes are forgotten. */
    public synchronized void reset() {
        home = seed.deepCopy();
        tokens.clear();
        smsCodes.clear();
        files.clear();
        log.clear();
        expireNext = false;
    }

    // ---- serving ----

    public synchronized void start(int httpPort, int socketPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        httpServer = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        httpServer.createContext("/api", this::api);
        httpServer.createContext("/files/", this::file);
        httpServer.start();
        serverSocket = new ServerSocket(socketPort, 50, loopback);
        Thread accept = new Thread(this::acceptLoop, "cloud-socket");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() {
        httpServer.stop(0);
        try {
            serverSocket.close();
            for (Session s : sockets) {
                s.socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    public String apiBase() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    public int socketPort() {
        return serverSocket.getLocalPort();
    }

    /** Points the app (system properties it reads) at this stand-in. */
    public void pointAppHere() {
        System.setProperty("smarthome.api", apiBase());
        System.setProperty("smarthome.socket", "127.0.0.1:" + socketPort());
    }

    /** The home's state now: the home file's, changed by the requests since the last reset. */
    public JsonObject home() {
        return home;
    }

    /** Commands received, in order, as "Cmd" (HTTP) or "frame Cmd" (socket). */
    public List<String> log() {
        return log;
    }

    /** Makes the next HTTP reply carry the no-permission phrase, as an expired login gets. */
    public void expireNextReply() {
        expireNext = true;
    }

    /** The last SMS code issued to a phone (a real cloud texts it). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Serves bytes under /files/name (patches, APKs). */
    public String serveFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return apiBase() + "files/" + name;
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] body = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private void api(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        String cmd = request.has("Cmd") ? request.get("Cmd").getAsString() : "";
        log.add(cmd);
        Session session = new Session();
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null && cookie.contains("token=")) {
            session.user = tokens.get(cookie.replaceAll(".*token=([^;]*).*", "$1"));
        }
        String reply;
        if (expireNext) {
            expireNext = false;
            reply = NO_PERMISSION;
        } else {
            JsonObject data = request.has("Data") && request.get("Data").isJsonObject()
                    ? request.getAsJsonObject("Data") : new JsonObject();
            JsonObject out = dispatch(http, cmd, data, session);
            if (out.has("Token")) {
                ex.getResponseHeaders().add("Set-Cookie", "token=" + out.get("Token").getAsString() + "; Path=/");
            }
            reply = out.remove("Result") == null ? ok(out) : fail(out.get("Message").getAsString());
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * A handler's answer is its Data; a "Result" key in it marks a refusal with its Message; null
     * (socket handlers only) means the handler has answered already.
     */
    private JsonObject dispatch(Map<String, Handler> handlers, String cmd, JsonObject data, Session session) {
        Handler handler = handlers.get(cmd);
        try {
            if (handler == null) {
                return refusal("未知命令 " + cmd);
            }
            synchronized (this) {
                return handler.handle(data, session);
            }
        } catch (Exception e) {
            return refusal(String.valueOf(e.getMessage()));
        }
    }

    static JsonObject refusal(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "Fail");
        o.addProperty("Message", message);
        return o;
    }

    private static String ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "Success");
        o.add("Data", data);
        return o.toString();
    }

    private static String fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "Fail");
        JsonObject data = new JsonObject();
        data.addProperty("Message", message);
        o.add("Data", data);
        return o.toString();
    }

    // ---- socket: frames "HOPE" 0xFF, 2-byte big-endian length, JSON ----

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Session session = new Session();
                session.socket = serverSocket.accept();
                sockets.add(session);
                Thread t = new Thread(() -> readFrames(session), "cloud-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readFrames(Session session) {
        try (DataInputStream in = new DataInputStream(session.socket.getInputStream())) {
            byte[] header = new byte[7];
            while (true) {
                in.readFully(header);
                byte[] body = new byte[((header[5] & 0xFF) << 8) | (header[6] & 0xFF)];
                in.readFully(body);
                JsonObject frame = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String cmd = frame.has("Cmd") ? frame.get("Cmd").getAsString() : "";
                JsonObject data = frame.has("Data") && frame.get("Data").isJsonObject()
                        ? frame.getAsJsonObject("Data") : new JsonObject();
                if (session.user == null && data.has("Token")) {
                    session.user = tokens.get(data.get("Token").getAsString());
                }
                log.add("frame " + cmd);
                JsonObject out = dispatch(frames, cmd, data, session);
                if (out != null && out.remove("Result") == null) {
                    send(session, cmd, out);
                }
            }
        } catch (IOException e) {
            sockets.remove(session);
        }
    }

    static byte[] frame(String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{'H', 'O', 'P', 'E', (byte) 0xFF, (byte) (body.length >> 8), (byte) body.length}, 0, 7);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /** Sends one frame {"Cmd","Result":"Success","Data"} to one socket client. */
    void send(Session session, String cmd, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("Cmd", cmd);
        o.addProperty("Result", "Success");
        o.add("Data", data);
        try {
            synchronized (session) {
                OutputStream out = session.socket.getOutputStream();
                out.write(frame(o.toString()));
                out.flush();
                // the app reads one frame per read; frames sent together are lost
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            sockets.remove(session);
        }
    }

    /** Sends a frame to every socket client of a user (null: every client). */
    public void push(String mobileNo, String cmd, JsonObject data) {
        for (Session s : sockets) {
            if (mobileNo == null || (s.user != null && mobileNo.equals(str(s.user, "MobileNo")))) {
                send(s, cmd, data);
            }
        }
    }

    public int socketClients() {
        return sockets.size();
    }

    // ---- account ----

    private void account() {
        http.put("GetServerTime", (d, s) -> obj("Time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
        http.put("VerifyUser", (d, s) -> {
            JsonObject user = user(str(d, "MobileNo"));
            String pwd = user == null ? null : password(user);
            if (pwd == null || !pwd.equals(str(d, "Password"))) {
                return refusal("用户名或密码错误");
            }
            String sign = md5(str(d, "MobileNo") + "user|" + pwd + "PWD#" + str(d, "Time") + "Time");
            if (!sign.equals(str(d, "Sign"))) {
                return refusal("签名错误");
            }
            String token = Long.toHexString(random.nextLong());
            tokens.put(token, user);
            JsonObject out = obj("Token", token);
            out.addProperty("MobileNo", str(user, "MobileNo"));
            out.addProperty("HomeName", str(home, "HomeName"));
            out.addProperty("bHaveSimplePWD", !str(user, "SimplePWD").isEmpty());
            return out;
        });
        http.put("SendSMSCode", (d, s) -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(str(d, "MobileNo"), code);
            System.out.println("SMS code " + code + " to " + str(d, "MobileNo"));
            return obj("Message", "");
        });
        // register: the phone, its password (hashed as the login sends it) and the SMS code
        http.put("VerifyCode", (d, s) -> {
            if (!code(d)) {
                return refusal("验证码错误");
            }
            if (user(str(d, "MobileNo")) != null) {
                return refusal("用户已存在");
            }
            JsonObject user = obj("MobileNo", str(d, "MobileNo"));
            user.addProperty("PasswordMD5", str(d, "Password"));
            user.addProperty("Name", str(d, "MobileNo"));
            user.addProperty("SimplePWD", "");
            list("users").add(user);
            return obj("Message", "");
        });
        http.put("ResetPassword", (d, s) -> {
            JsonObject user = user(str(d, "MobileNo"));
            if (user == null || !code(d)) {
                return refusal(user == null ? "用户不存在" : "验证码错误");
            }
            user.remove("Password");
            user.addProperty("PasswordMD5", str(d, "NewPwd"));
            return obj("Message", "");
        });
        frames.put("HeartTick", (d, s) -> new JsonObject());
    }

    /** A user's password as the app sends it: the home file keeps it plain, register and reset hashed. */
    static String password(JsonObject user) {
        return user.has("PasswordMD5") ? str(user, "PasswordMD5") : md5(str(user, "Password"));
    }

    /** Whether Data carries the code last texted to its MobileNo; a code serves once. */
    private boolean code(JsonObject d) {
        return !str(d, "ValidateCode").isEmpty() && smsCodes.remove(str(d, "MobileNo"), str(d, "ValidateCode"));
    }

    // ---- helpers for the handlers ----

    JsonArray list(String name) {
        if (!home.has(name)) {
            home.add(name, new JsonArray());
        }
        return home.getAsJsonArray(name);
    }

    JsonObject user(String mobileNo) {
        for (JsonElement u : list("users")) {
            if (str(u.getAsJsonObject(), "MobileNo").equals(mobileNo)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The device of the Id in "devices", or null (each caller refuses in its own words). */
    JsonObject device(String id) {
        for (JsonElement e : list("devices")) {
            if (id.equals(str(e.getAsJsonObject(), "Id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The session's user's MobileNo; without a login the command is refused with NO_PERMISSION. */
    static String login(Session s) {
        if (s.user == null) {
            throw new IllegalStateException(NO_PERMISSION);
        }
        return str(s.user, "MobileNo");
    }

    /** One above the highest "Id" of the rows (1 for none). */
    static int nextId(JsonArray rows) {
        int id = 0;
        for (JsonElement e : rows) {
            id = Math.max(id, e.getAsJsonObject().get("Id").getAsInt());
        }
        return id + 1;
    }

    /** The rows of page PageIndex (from 1) of PageSize rows each, as Data asks for them. */
    static JsonArray page(JsonObject d, JsonArray all) {
        for (String key : new String[]{"PageSize", "PageIndex"}) {
            if (!d.has(key)) {
                throw new IllegalArgumentException("缺少 " + key);
            }
        }
        int size = d.get("PageSize").getAsInt();
        int from = (d.get("PageIndex").getAsInt() - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    /** The app's password and signature hash: upper-case hex MD5 of UTF-8 text. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
