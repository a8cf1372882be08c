/*
 * BackendServer: a small stand-in for the backend of the com.zm.appforyuqing app
 * (/cqyqweb/client/...: device registration, accounts, sessions, surveys, rumour refutes,
 * user centre) and for its upload service (/appweb/...: head image upload and download).
 * It keeps all state in memory (users, sessions, devices, SMS codes, answers, feedback, uploads)
 * and reads the fixed content from backend/data.json on the class path; it serves the pictures
 * that the data names under /web/ from backend/web/ beside it. It is meant for the
 * app's tests (started in-process on 127.0.0.1) and for the start command (main).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every API call and upload runs while holding this object's lock, so the plain maps below need no
 * concurrent types; picture bytes from the class path are read outside it.
 */
public class BackendServer {

    /**
     * Everything after this prefix is the call name that api() switches on, e.g.
     * "client_member!login.do".
     */
    private static final String API = "/cqyqweb/client/";
    /**
     * Matched exactly; any other path under /appweb/client/ gets the 404 answer.
     */
    private static final String UPLOAD = "/appweb/client/client_upload!photoupload.do";
    /**
     * The rest of the path is a name in uploads as made by upload(), e.g. "/appweb/upload/3.png".
     */
    private static final String FILES = "/appweb/upload/";
    /**
     * Paths with this prefix are read from /backend/web/ on the class path, and web() rewrites
     * them to absolute addresses.
     */
    private static final String WEB = "/web/";
    /**
     * Used for questionnaire begin and end dates and for feedback times; a date that does not
     * parse is treated as absent.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Set by login() with Path=/ and read back by sessionToken().
     */
    private static final String SESSION_COOKIE = "JSESSIONID";

    /** The loaded data file; answers that come from it are read from this object per request. */
    public final JsonObject data;
    /** Every line the server logged (also printed to System.out). */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer http;
    private final ExecutorService pool;
    /**
     * serializeNulls keeps keys whose value is null, so the "result": null of client_vote!load.do
     * is sent; disableHtmlEscaping leaves characters such as < and = unescaped in the output.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Source of device keys, session tokens and SMS codes.
     */
    private final SecureRandom random = new SecureRandom();

    // In-memory state; guarded by "this".
    private final Map<String, User> users = new LinkedHashMap<String, User>();      // userId -> user
    /**
     * Each login adds a token, so one user can hold several live sessions; only loginOut removes
     * one.
     */
    private final Map<String, String> sessions = new HashMap<String, String>();     // token -> userId
    /**
     * A request without registrationId is stored under the empty key, so all such requests share
     * one device.
     */
    private final Map<String, JsonObject> devices = new HashMap<String, JsonObject>(); // registrationId -> answer
    /**
     * Only the latest code per phone is kept; the type is "1" for a password reset and "0" for
     * registration.
     */
    private final Map<String, String[]> codes = new HashMap<String, String[]>();    // phone -> {code, type}
    private final List<JsonObject> feedback = new ArrayList<JsonObject>();
    /**
     * Upload bytes and their content types, both keyed by the generated file name.
     */
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private final Map<String, String> uploadTypes = new HashMap<String, String>();
    /**
     * User ids are handed out from 10001 upward as strings; device and upload numbers start at 1.
     */
    private int nextUserId = 10001;
    private int nextDeviceId = 1;
    private int nextUploadId = 1;

    static final class User {
        String userId, phone, password, nickName = "", headImg = "";
        String email = "", sex = "", borth = "", area = "", education = "", job = "", income = "";
        /**
         * Read by achievements through counter(); surveyCount rises in saveVote, readCount in
         * refuteDetail and attendanceCount in login.
         */
        int surveyCount, readCount, attendanceCount, inviteFriendsCount;
        /**
         * Day of the last counted login as yyyy-MM-dd; attendanceCount rises only when it changes.
         */
        String lastLoginDay;
        /**
         * A key here means the user has answered that questionnaire; saveVote refuses a second
         * answer and mySurvey lists them in this order.
         */
        final Map<String, JsonArray> answers = new LinkedHashMap<String, JsonArray>(); // voteId -> votes, answer order

        /**
         * Maps an achievement's counter name to its value; any other name, or null, gives 0.
         */
        int counter(String name) {
            if ("surveyCount".equals(name)) return surveyCount;
            if ("readCount".equals(name)) return readCount;
            if ("attendanceCount".equals(name)) return attendanceCount;
            if ("inviteFriendsCount".equals(name)) return inviteFriendsCount;
            return 0;
        }
    }

    /** A refused request: becomes header {errorCode, errorMsg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            // No cause, suppression or stack trace is recorded, since a Fail is only turned into
            // an 01 answer in api().
            super(msg, null, false, false);
        }
    }

    /** What an API call answers besides the header. */
    static final class Reply {
        final JsonObject body = new JsonObject();
        /**
         * Header message of a successful call; saveVote replaces it.
         */
        String msg = "成功";
        JsonElement result; // the top-level "result" of client_vote!load.do, else not sent
    }

    public BackendServer(int port) {
        // The data file is loaded before the socket is bound, so a missing data.json fails the
        // constructor without opening a port.
        data = loadData();
        try {
            // Bound to loopback only; port 0 lets the system pick a free port, which port() and
            // url() then report.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Daemon threads, so request handling does not by itself keep the JVM alive.
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        // A single context for every path; handle() does the routing.
        http.createContext("/", this::handle);
    }

    public BackendServer start() {
        http.start();
        log("BackendServer listening on " + url());
        return this;
    }

    public void stop() {
        // stop(0) closes at once without waiting for exchanges in progress, and shutdownNow
        // interrupts the pool's threads.
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) {
        // The optional first argument is the port, 8082 by default; a non-number fails with
        // NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        new BackendServer(port).start();
    }

    private JsonObject loadData() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        if (in == null) throw new IllegalStateException("/backend/data.json is not on the class path");
        try {
            // Read as UTF-8; the stream is closed in finally even when parsing throws, and a
            // failure to close is ignored.
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A picture path of the data file (/web/...) as an address on this server. */
    private String web(String path) {
        return path != null && path.startsWith(WEB) ? url() + path : path;
    }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // The body is read in full before routing, for every request.
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith(API)) {
                JsonObject answer;
                // State is read and changed under the instance lock; the JSON is sent after the
                // lock is released.
                synchronized (this) {
                    answer = api(path.substring(API.length()), in, ex);
                }
                sendJson(ex, 200, answer);
            } else if (path.equals(UPLOAD)) {
                JsonObject answer;
                synchronized (this) {
                    answer = upload(in, ex);
                }
                sendJson(ex, 200, answer);
            } else if ((path.startsWith(FILES) || path.startsWith(WEB)) && "GET".equals(ex.getRequestMethod())) {
                byte[] bytes;
                String type;
                if (path.startsWith(FILES)) {
                    String name = path.substring(FILES.length());
                    synchronized (this) {
                        bytes = uploads.get(name);
                        type = uploadTypes.get(name);
                    }
                } else {
                    // A /web/ path maps to a resource under /backend, e.g. /web/x.png to
                    // /backend/web/x.png; a missing resource gives null and then 404.
                    try (InputStream picture = BackendServer.class.getResourceAsStream("/backend" + path)) {
                        bytes = picture == null ? null : readAll(picture);
                    }
                    // The type comes from the extension alone: .png is image/png and every other
                    // name is sent as image/jpeg.
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                }
                log("GET " + path + " -> " + (bytes == null ? 404 : 200));
                if (bytes == null) send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type, bytes);
            } else {
                log(ex.getRequestMethod() + " " + path + " -> 404");
                // Unknown paths get status 404 with the usual envelope and code 01.
                sendJson(ex, 404, answer("01", "not found", new JsonObject()));
            }
        } catch (Exception e) {
            log("error " + e);
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            // The exchange is closed on every path, also after a failed send.
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int status, JsonObject answer) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For HttpExchange a length of -1 means no body, while 0 would mean chunked, so an empty
        // answer is sent as -1 and nothing is written.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    /**
     * Every JSON answer has this shape; code "00" is success and "01" a refusal.
     */
    private static JsonObject answer(String code, String msg, JsonObject body) {
        JsonObject header = new JsonObject();
        header.addProperty("errorCode", code);
        header.addProperty("errorMsg", msg);
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        answer.add("body", body);
        return answer;
    }

    /**
     * Routes one call by name. A Fail from any handler becomes an 01 answer with its message and
     * an empty body, dropping whatever the handler had put in r.body; other exceptions reach
     * handle().
     */
    private JsonObject api(String name, byte[] in, HttpExchange ex) {
        Reply r = new Reply();
        JsonObject answer;
        try {
            JsonObject req = parseBody(in);
            switch (name) {
                case "client_member!deviceReg.do": deviceReg(req, r); break;
                case "client_member!baseConfig.do": baseConfig(r); break;
                case "client_member!verifyCode.do": verifyCode(req); break;
                case "client_member!register.do": register(req); break;
                case "client_member!login.do": login(req, ex, r); break;
                case "client_member!findPassword.do": findPassword(req); break;
                case "client_member!loginOut.do": loginOut(ex); break;
                case "client_member!personalinfo.do": r.body.add("user", userInfo(userById(req))); break;
                case "client_member!updateInfo.do": updateInfo(req, ex); break;
                case "client_member!personalCenter.do": personalCenter(req, r); break;
                case "client_member!achievement.do": achievement(req, r); break;
                case "client_member!suguestion.do": suggestion(req); break;
                case "client_share!shareInfo.do": r.body.add("info", copy(data.get("share"))); break;
                case "client_version!load.do": putAll(r.body, data.getAsJsonObject("version")); break;
                case "client_vote!survey.do": survey(req, r); break;
                case "client_vote!mysurvey.do": mySurvey(req, r); break;
                case "client_refute!refutes.do": refutes(req, r); break;
                case "client_refute!refutesDetail.do": refuteDetail(req, ex, r); break;
                case "client_vote!load.do": loadVote(req, ex, r); break;
                case "client_vote!saveVote.do": saveVote(req, ex, r); break;
                default: throw new Fail("not found");
            }
            // r.result is only set by loadVote; JsonNull is still a non-null reference, so an
            // unanswered questionnaire sends "result": null.
            answer = answer("00", r.msg, r.body);
            if (r.result != null) answer.add("result", r.result);
            log(ex.getRequestMethod() + " " + API + name + " -> 00");
        } catch (Fail f) {
            answer = answer("01", f.getMessage(), new JsonObject());
            log(ex.getRequestMethod() + " " + API + name + " -> 01 " + f.getMessage());
        }
        return answer;
    }

    /**
     * An empty body and JSON that is not an object, such as an array, both give an empty object,
     * so handlers see missing fields; only unparseable text is refused.
     */
    private JsonObject parseBody(byte[] in) {
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = gson.fromJson(text, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            throw new Fail("请求格式错误");
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String str(JsonObject o, String key) {
        // Primitives come back as their text, so 5 gives "5"; objects and arrays come back as
        // their JSON text; a missing key or JSON null gives null.
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Parsed through double, so "3.7" gives 3 and 5 gives 5; text that is not a number, such as
     * true, gives the default.
     */
    private static int integer(JsonObject o, String key, int def) {
        String s = str(o, key);
        if (s == null) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // A missing or non-array value yields a new empty array that is not put into o.
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        // Elements that are not objects are dropped.
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Deep copy (JsonElement.deepCopy is not public in every Gson version). */
    private static JsonElement copy(JsonElement e) {
        // A missing element becomes JsonNull; primitives are returned as they are, since only
        // objects and arrays are rebuilt.
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), copy(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(copy(x));
            return a;
        }
        return e;
    }

    private static void putAll(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> en : from.entrySet()) {
            // Keys starting with an underscore are never copied into answers.
            if (!en.getKey().startsWith("_")) into.add(en.getKey(), copy(en.getValue()));
        }
    }

    private static JsonArray keys(JsonObject o) {
        JsonArray a = new JsonArray();
        // Keys follow the object's own order, which keeps cityKeys and areaKeys of baseConfig
        // lined up.
        for (Map.Entry<String, JsonElement> en : o.entrySet()) a.add(new JsonPrimitive(en.getKey()));
        return a;
    }

    /** Rows start..limit (both inclusive row indexes) of a list. */
    private static <T> List<T> page(List<T> all, JsonObject req) {
        // A negative start counts as 0; with no limit ten rows are given, e.g. start 10 gives rows
        // 10 to 19; a limit below start gives none.
        int start = Math.max(0, integer(req, "start", 0));
        int last = integer(req, "limit", start + 9);
        List<T> out = new ArrayList<T>();
        for (int i = start; i <= last && i < all.size(); i++) out.add(all.get(i));
        return out;
    }

    private static Date parseDate(String s) {
        if (s == null) return null;
        try {
            // A new SimpleDateFormat per call, since that class is not thread-safe; text that does
            // not parse gives null.
            return new SimpleDateFormat(DATE_FORMAT).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Two hex digits per byte, so hex(16) gives 32 characters.
     */
    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    private static String need(JsonObject req, String key, String msg) {
        String v = str(req, key);
        // Missing, empty and blank values are all refused with msg.
        if (empty(v) || v.trim().isEmpty()) throw new Fail(msg);
        return v;
    }

    // ---------------------------------------------------------------- users and sessions

    private User userByPhone(String phone) {
        // Linear scan; phone numbers must match exactly, with no trimming.
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /**
     * Takes the user from the userId in the body, not from the session.
     */
    private User userById(JsonObject req) {
        User u = users.get(str(req, "userId"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The JSESSIONID from the Cookie header(s), preferring one that names a live session. */
    private String sessionToken(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        String found = null;
        for (String header : headers) {
            for (String part : header.split("[;,]")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(SESSION_COOKIE)) {
                    String value = part.substring(eq + 1).trim();
                    if (sessions.containsKey(value)) return value;
                    found = value;
                }
            }
        }
        return found;
    }

    private User sessionUser(HttpExchange ex) {
        String token = sessionToken(ex);
        // An unknown token finds no userId and so no user, giving null.
        return token == null ? null : users.get(sessions.get(token));
    }

    /**
     * Calls that need a login answer 01 "no login" when there is no live session cookie.
     */
    private User requireUser(HttpExchange ex) {
        User u = sessionUser(ex);
        if (u == null) throw new Fail("no login");
        return u;
    }

    /**
     * The login answer: counters and integralPercent, without contact details.
     */
    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("headImg", u.headImg);
        o.addProperty("surveyCount", u.surveyCount);
        o.addProperty("readCount", u.readCount);
        o.addProperty("attendanceCount", u.attendanceCount);
        o.addProperty("inviteFriendsCount", u.inviteFriendsCount);
        o.addProperty("integralPercent", integralPercent(u));
        return o;
    }

    /**
     * Profile fields for personalinfo; the phone is sent as telephone.
     */
    private static JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("headImg", u.headImg);
        o.addProperty("nickName", u.nickName);
        o.addProperty("telephone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("sex", u.sex);
        o.addProperty("borth", u.borth);
        o.addProperty("area", u.area);
        o.addProperty("education", u.education);
        o.addProperty("job", u.job);
        o.addProperty("income", u.income);
        return o;
    }

    // ---------------------------------------------------------------- client_member

    private void deviceReg(JsonObject req, Reply r) {
        String registrationId = str(req, "registrationId");
        if (registrationId == null) registrationId = "";
        JsonObject device = devices.get(registrationId);
        // The first call for an id makes a 16-hex-digit appId, a 32-digit key and the next
        // deviceId; later calls for the same id get the same values back.
        if (device == null) {
            device = new JsonObject();
            device.addProperty("appId", hex(8));
            device.addProperty("sercretKey", hex(16));
            device.addProperty("deviceId", String.valueOf(nextDeviceId++));
            devices.put(registrationId, device);
            log("deviceReg " + registrationId + " build " + str(req, "buildNumber") + " version " + str(req, "version")
                    + " -> device " + str(device, "deviceId"));
        }
        putAll(r.body, device);
    }

    /**
     * cityKeys lists the cities, and areaKeys holds, in the same order, one array of area keys per
     * city; edu, industry and revenue each come with their keys too.
     */
    private void baseConfig(Reply r) {
        JsonObject config = data.getAsJsonObject("baseConfig");
        JsonObject city = config.getAsJsonObject("city");
        JsonArray areaKeys = new JsonArray();
        for (Map.Entry<String, JsonElement> en : city.entrySet()) areaKeys.add(keys(en.getValue().getAsJsonObject()));
        r.body.add("city", copy(city));
        r.body.add("cityKeys", keys(city));
        r.body.add("areaKeys", areaKeys);
        for (String table : new String[]{"edu", "industry", "revenue"}) {
            JsonObject map = config.getAsJsonObject(table);
            r.body.add(table, copy(map));
            r.body.add(table + "Keys", keys(map));
        }
    }

    private void verifyCode(JsonObject req) {
        String phone = need(req, "phone", "请输入手机号");
        // Type "1" asks for a password reset and needs a registered phone; any other type asks for
        // registration and needs an unregistered one.
        boolean reset = "1".equals(str(req, "type"));
        User u = userByPhone(phone);
        if (reset && u == null) throw new Fail("该手机号未注册");
        if (!reset && u != null) throw new Fail("该手机号已注册");
        // Six digits with leading zeros, e.g. 42 gives "000042"; the code is only reported through
        // the log.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, reset ? "1" : "0"});
        log("verifyCode " + phone + " " + code);
    }

    /** Checks the phone's code for the purpose and spends it. */
    private void spendCode(String phone, String code, boolean reset) {
        String[] kept = codes.get(phone);
        // The code is trimmed before comparing, and its type must match, so a registration code
        // cannot reset a password; on a mismatch the code stays and can be tried again.
        if (kept == null || !kept[0].equals(code.trim()) || !kept[1].equals(reset ? "1" : "0")) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private void register(JsonObject req) {
        String phone = need(req, "phone", "请输入手机号");
        String code = need(req, "verifyCode", "请输入验证码");
        String password = need(req, "password", "请输入密码");
        // Checked before the code is spent, so a refused registration leaves the code usable.
        if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
        spendCode(phone, code, false);
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.phone = phone;
        u.password = password;
        u.nickName = str(req, "nickName") == null ? "" : str(req, "nickName");
        u.headImg = str(req, "headImg") == null ? "" : str(req, "headImg");
        users.put(u.userId, u);
        log("register " + phone + " -> user " + u.userId);
    }

    private void login(JsonObject req, HttpExchange ex, Reply r) {
        String phone = need(req, "phone", "请输入手机号");
        String password = need(req, "password", "请输入密码");
        User u = userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        if (!u.password.equals(password)) throw new Fail("密码错误");
        // Attendance counts once per calendar day in the server's default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!today.equals(u.lastLoginDay)) {
            u.lastLoginDay = today;
            u.attendanceCount++;
        }
        // A new token on each login; earlier tokens of this user stay valid.
        String token = hex(16);
        sessions.put(token, u.userId);
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
        r.body.add("user", userJson(u));
        log("login " + phone + " -> user " + u.userId + " session " + token);
    }

    private void findPassword(JsonObject req) {
        String phone = need(req, "phone", "请输入手机号");
        String code = need(req, "verifyCode", "请输入验证码");
        String password = need(req, "password", "请输入新密码");
        User u = userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        // The password changes but existing sessions stay live.
        spendCode(phone, code, true);
        u.password = password;
        log("findPassword " + phone);
    }

    private void loginOut(HttpExchange ex) {
        User u = requireUser(ex);
        // Removes the same token requireUser used, since sessionToken picks it the same way; the
        // user's other sessions remain.
        sessions.remove(sessionToken(ex));
        log("loginOut user " + u.userId);
    }

    private void updateInfo(JsonObject req, HttpExchange ex) {
        User u = requireUser(ex);
        JsonObject config = data.getAsJsonObject("baseConfig");
        JsonObject city = config.getAsJsonObject("city");
        // With an empty city table, areas stays empty and any non-empty area is refused.
        JsonObject areas = new JsonObject();
        for (Map.Entry<String, JsonElement> en : city.entrySet()) {
            areas = en.getValue().getAsJsonObject(); // the app uses the first city only
            break;
        }
        // All four checks run before any field changes, so a refused update leaves the user as it
        // was; empty or missing values pass.
        checkKey(str(req, "area"), areas, "请选择正确的地区");
        checkKey(str(req, "education"), config.getAsJsonObject("edu"), "请选择正确的学历");
        checkKey(str(req, "job"), config.getAsJsonObject("industry"), "请选择正确的行业");
        checkKey(str(req, "income"), config.getAsJsonObject("revenue"), "请选择正确的收入");
        // A field changes only when present and not JSON null; an empty string clears it.
        if (str(req, "headImg") != null) u.headImg = str(req, "headImg");
        if (str(req, "nickName") != null) u.nickName = str(req, "nickName");
        if (str(req, "email") != null) u.email = str(req, "email");
        if (str(req, "sex") != null) u.sex = str(req, "sex");
        if (str(req, "borth") != null) u.borth = str(req, "borth");
        if (str(req, "area") != null) u.area = str(req, "area");
        if (str(req, "education") != null) u.education = str(req, "education");
        if (str(req, "job") != null) u.job = str(req, "job");
        if (str(req, "income") != null) u.income = str(req, "income");
        log("updateInfo user " + u.userId);
    }

    private static void checkKey(String value, JsonObject table, String msg) {
        if (!empty(value) && !table.has(value)) throw new Fail(msg);
    }

    private void personalCenter(JsonObject req, Reply r) {
        User u = userById(req);
        JsonObject o = new JsonObject();
        // state is always "1".
        o.addProperty("state", "1");
        o.addProperty("integralPercent", integralPercent(u));
        o.addProperty("readCount", u.readCount);
        o.addProperty("attendanceCount", u.attendanceCount);
        o.addProperty("inviteFriendsCount", u.inviteFriendsCount);
        o.addProperty("surveyCount", u.surveyCount);
        r.body.add("personalCenter", o);
    }

    private void achievement(JsonObject req, Reply r) {
        User u = userById(req);
        JsonArray cups = new JsonArray();
        int credit = 0;
        // achievementCredit is the sum of the add values of all cups.
        for (JsonObject a : objects(array(data, "achievements"))) {
            JsonObject cup = cup(u, a);
            credit += cup.get("add").getAsInt();
            cups.add(cup);
        }
        r.body.addProperty("achievementCredit", credit);
        r.body.add("achievement", cups);
    }

    /** One achievement of a user, derived from the counter it follows and its thresholds. */
    private static JsonObject cup(User u, JsonObject a) {
        // star counts the thresholds reached, in order, and add sums their credits. E.g.
        // thresholds [1,5,10], credits [2,3,5] and n = 6 give star 2, add 5 and percent (6 - 5) *
        // 100 / (10 - 5) = 20. The loop stops at the first unmet threshold; with all reached,
        // percent stays 100.
        int n = u.counter(str(a, "counter"));
        JsonArray thresholds = array(a, "thresholds");
        JsonArray credits = array(a, "credits");
        int star = 0, add = 0;
        while (star < thresholds.size() && n >= thresholds.get(star).getAsInt()) {
            add += star < credits.size() ? credits.get(star).getAsInt() : 0;
            star++;
        }
        int percent = 100;
        if (star < thresholds.size()) {
            int from = star == 0 ? 0 : thresholds.get(star - 1).getAsInt();
            int to = thresholds.get(star).getAsInt();
            // Clamped to 0..100; equal or falling thresholds count as full.
            percent = to <= from ? 100 : Math.max(0, Math.min(100, (n - from) * 100 / (to - from)));
        }
        // {n} in countText is replaced by the counter value; with no countText the bare number is
        // shown.
        String countText = str(a, "countText") == null ? "{n}" : str(a, "countText");
        JsonObject cup = new JsonObject();
        cup.addProperty("title", str(a, "title"));
        cup.addProperty("grade", "LV" + star);
        cup.addProperty("count", countText.replace("{n}", String.valueOf(n)));
        cup.addProperty("percent", percent);
        cup.addProperty("add", add);
        cup.addProperty("star", star);
        return cup;
    }

    private int credit(User u) {
        int credit = 0;
        for (JsonObject a : objects(array(data, "achievements"))) credit += cup(u, a).get("add").getAsInt();
        return credit;
    }

    /** Share (0..100) of the other registered users whose achievement credit is below this user's. */
    private int integralPercent(User u) {
        // E.g. four other users of whom three have less credit give 75; equal credit does not
        // count as below, and a sole user gets 0. Credit is recomputed for every user on each
        // call.
        int mine = credit(u), others = 0, below = 0;
        for (User o : users.values()) {
            if (o == u) continue;
            others++;
            if (credit(o) < mine) below++;
        }
        return others == 0 ? 0 : below * 100 / others;
    }

    private void suggestion(JsonObject req) {
        // userId is stored as sent, with no check that the user exists.
        String content = need(req, "content", "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("userId", str(req, "userId"));
        f.addProperty("content", content);
        f.addProperty("time", new SimpleDateFormat(DATE_FORMAT).format(new Date()));
        feedback.add(f);
        log("suggestion " + str(req, "userId") + ": " + content);
    }

    // ---------------------------------------------------------------- refutes

    private void refutes(JsonObject req, Reply r) {
        JsonArray rows = new JsonArray();
        // Paged by start and limit as in page().
        for (JsonObject rumour : page(objects(array(data, "rumours")), req)) {
            JsonObject row = new JsonObject();
            row.addProperty("rumorsId", str(rumour, "id"));
            row.addProperty("title", str(rumour, "title"));
            row.addProperty("publishTime", str(rumour, "publishTime"));
            rows.add(row);
        }
        r.body.add("rumorsList", rows);
    }

    private void refuteDetail(JsonObject req, HttpExchange ex, Reply r) {
        String id = str(req, "refutesId");
        for (JsonObject rumour : objects(array(data, "rumours"))) {
            // An empty or missing refutesId matches nothing and ends in the refusal below.
            if (!empty(id) && id.equals(str(rumour, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", str(rumour, "title"));
                o.addProperty("publishTime", str(rumour, "publishTime"));
                o.addProperty("content", str(rumour, "content"));
                r.body.add("rumors", o);
                // readCount rises on every view by a logged-in user, repeat views included;
                // without a session the detail is still given.
                User u = sessionUser(ex);
                if (u != null) u.readCount++;
                return;
            }
        }
        throw new Fail("该辟谣信息不存在");
    }

    // ---------------------------------------------------------------- surveys

    private JsonObject questionnaire(String id) {
        // First questionnaire with that id; a null id finds none.
        for (JsonObject q : objects(array(data, "questionnaires"))) if (id != null && id.equals(str(q, "id"))) return q;
        return null;
    }

    private void survey(JsonObject req, Reply r) {
        List<JsonObject> all = objects(array(data, "questionnaires"));
        JsonArray rows = new JsonArray();
        for (JsonObject q : page(all, req)) {
            JsonObject row = new JsonObject();
            row.addProperty("surveyId", str(q, "id"));
            row.addProperty("topicName", str(q, "topicName"));
            row.addProperty("title", str(q, "title"));
            // takenTime is filled from the data's tokenTime key.
            row.addProperty("takenTime", integer(q, "tokenTime", 0));
            // maxLimit is sent as text while leftCount is a number.
            row.addProperty("maxLimit", String.valueOf(integer(q, "maxLimit", 0)));
            row.addProperty("leftCount", integer(q, "leftCount", 0));
            row.addProperty("endDate", str(q, "endDate"));
            row.addProperty("imageUrl", web(str(q, "imageUrl")));
            // price is copied as given, or 0 when absent.
            row.add("price", q.has("price") ? copy(q.get("price")) : new JsonPrimitive(0));
            rows.add(row);
        }
        JsonArray notices = new JsonArray();
        for (JsonObject n : objects(array(data, "notices"))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(n, "title"));
            o.addProperty("imageUrl", web(str(n, "imageUrl")));
            notices.add(o);
        }
        r.body.add("questionnaireList", rows);
        // totalCount counts every questionnaire, not only this page.
        r.body.addProperty("totalCount", all.size());
        r.body.add("noticeList", notices);
    }

    private void mySurvey(JsonObject req, Reply r) {
        User u = users.get(str(req, "userId"));
        List<JsonObject> answered = new ArrayList<JsonObject>();
        if (u != null) {
            // Listed in answer order; an unknown userId gives an empty list, and answers to
            // questionnaires no longer in the data are skipped.
            for (String id : u.answers.keySet()) {
                JsonObject q = questionnaire(id);
                if (q != null) answered.add(q);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject q : page(answered, req)) {
            JsonObject row = new JsonObject();
            row.addProperty("surveyId", str(q, "id"));
            row.addProperty("title", str(q, "title"));
            row.addProperty("beginDate", str(q, "beginDate"));
            row.addProperty("endDate", str(q, "endDate"));
            rows.add(row);
        }
        r.body.add("questionnaireList", rows);
        r.body.addProperty("totalCount", answered.size());
    }

    private void loadVote(JsonObject req, HttpExchange ex, Reply r) {
        User u = requireUser(ex);
        String id = str(req, "voteId");
        JsonObject q = questionnaire(id);
        if (q == null) throw new Fail("问卷不存在");
        // All non-underscore keys of the questionnaire are sent, then imageUrl is made absolute
        // and missing numeric fields default to 0.
        putAll(r.body, q);
        r.body.addProperty("imageUrl", web(str(q, "imageUrl")));
        r.body.addProperty("surveyId", id);
        for (String k : new String[]{"isTimeOut", "maxLimit", "leftCount", "price", "tokenTime"}) {
            if (!r.body.has(k)) r.body.addProperty(k, 0);
        }
        JsonArray votes = new JsonArray();
        for (JsonObject question : objects(array(q, "votes"))) {
            JsonObject v = new JsonObject();
            putAll(v, question);
            // upid and downid are stripped from every question, and missing quote ids and option
            // lists get empty defaults.
            v.remove("upid");
            v.remove("downid");
            if (str(v, "quoteContentVoteId") == null) v.addProperty("quoteContentVoteId", "");
            if (!v.has("options") || !v.get("options").isJsonArray()) v.add("options", new JsonArray());
            if (!v.has("horizontalOptions") || !v.get("horizontalOptions").isJsonArray()) v.add("horizontalOptions", new JsonArray());
            votes.add(v);
        }
        r.body.add("votes", votes);
        JsonArray saved = u.answers.get(id);
        // result is null for a first visit; otherwise it carries the id and the votes exactly as
        // the user sent them to saveVote.
        if (saved == null) {
            r.result = JsonNull.INSTANCE;
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            result.add("votes", copy(saved));
            r.result = result;
        }
    }

    private static JsonObject option(JsonObject question, String list, String id) {
        // A null id matches no option.
        if (id == null) return null;
        for (JsonObject o : objects(array(question, list))) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    private void saveVote(JsonObject req, HttpExchange ex, Reply r) {
        User u = requireUser(ex);
        String id = str(req, "id");
        JsonObject q = questionnaire(id);
        if (q == null) throw new Fail("问卷不存在");
        // Checks run in this order: the questionnaire exists, is not timed out, lies within its
        // dates, has no earlier answer from this user, and has copies left; the first failing one
        // is reported.
        if (integer(q, "isTimeOut", 0) != 0) throw new Fail("问卷已结束");
        Date now = new Date();
        Date begin = parseDate(str(q, "beginDate"));
        Date end = parseDate(str(q, "endDate"));
        if (begin != null && now.before(begin)) throw new Fail("问卷尚未开始");
        if (end != null && now.after(end)) throw new Fail("问卷已过期");
        if (u.answers.containsKey(id)) throw new Fail("您已经参与过该问卷");
        int maxLimit = integer(q, "maxLimit", 0);
        int left = integer(q, "leftCount", 0);
        // maxLimit 0 means no quota, and leftCount is then ignored.
        if (maxLimit > 0 && left <= 0) throw new Fail("问卷份数已满");

        List<JsonObject> questions = objects(array(q, "votes"));
        Map<String, Integer> index = new HashMap<String, Integer>();
        // Maps question id to position; with duplicate ids the last one wins.
        for (int i = 0; i < questions.size(); i++) index.put(str(questions.get(i), "id"), i);

        // Merge the answer entries per question: chosen option ids, the first option, the text.
        JsonArray sent = array(req, "votes");
        Map<String, Set<String>> chosen = new HashMap<String, Set<String>>();
        Map<String, String> firstOption = new HashMap<String, String>();
        Map<String, String> text = new HashMap<String, String>();
        // A question may appear in several entries; their option ids are merged into one set in
        // first-seen order.
        for (JsonElement e : sent) {
            if (!e.isJsonObject()) throw new Fail("答案格式错误");
            JsonObject a = e.getAsJsonObject();
            String qid = str(a, "id");
            Integer qi = index.get(qid);
            if (qi == null) throw new Fail("答案中有不存在的题目");
            JsonObject question = questions.get(qi);
            String no = "第" + (qi + 1) + "题";
            Set<String> ids = chosen.get(qid);
            if (ids == null) chosen.put(qid, ids = new LinkedHashSet<String>());
            for (JsonElement oe : array(a, "options")) {
                String oid = oe.isJsonObject() ? str(oe.getAsJsonObject(), "id") : null;
                // An option id must belong to this question and each column id to its
                // horizontalOptions, or the question's number is reported.
                if (option(question, "options", oid) == null) throw new Fail(no + "的选项不存在");
                for (JsonElement ce : array(oe.getAsJsonObject(), "horizontalOptions")) {
                    String cid = ce.isJsonObject() ? str(ce.getAsJsonObject(), "id") : null;
                    if (option(question, "horizontalOptions", cid) == null) throw new Fail(no + "的选项不存在");
                }
                // The first option sent for a question is the one whose jumpVoteId decides the
                // path below.
                if (!firstOption.containsKey(qid)) firstOption.put(qid, oid);
                ids.add(oid);
            }
            String input = str(a, "inputContent");
            // Empty text does not count as an answer.
            if (!empty(input)) text.put(qid, input);
        }

        // Options of a quoteVoteId question must follow an option chosen in the quoted question.
        for (Map.Entry<String, Set<String>> en : chosen.entrySet()) {
            // E.g. if question 3 quotes q1 and its chosen option x has forwardOptionId a, then a
            // must be among q1's chosen ids, or "第3题的选项无效" is answered. A quoteVoteId that is not
            // a question here is ignored.
            JsonObject question = questions.get(index.get(en.getKey()));
            String quoted = str(question, "quoteVoteId");
            if (empty(quoted) || !index.containsKey(quoted)) continue;
            Set<String> quotedChosen = chosen.containsKey(quoted) ? chosen.get(quoted) : Collections.<String>emptySet();
            for (String oid : en.getValue()) {
                String forward = str(option(question, "options", oid), "forwardOptionId");
                if (!empty(forward) && !quotedChosen.contains(forward)) {
                    throw new Fail("第" + (index.get(en.getKey()) + 1) + "题的选项无效");
                }
            }
        }

        // Walk the answer path the way the app does; required questions on it need an answer.
        Set<Integer> seen = new HashSet<Integer>();
        int i = 0;
        // Starts at the first question and follows nextQuestion; seen stops at a jump back to a
        // question already passed, and an index past the end ends the walk. Questions jumped over
        // are never checked.
        while (i >= 0 && i < questions.size() && seen.add(i)) {
            JsonObject question = questions.get(i);
            String qid = str(question, "id");
            int type = integer(question, "questionType", 0);
            // Type 0 is never required; type 3 needs text and the other types a chosen option.
            if (integer(question, "isRequired", 0) == 1 && type != 0) {
                boolean answered = type == 3 ? text.containsKey(qid) : chosen.containsKey(qid) && !chosen.get(qid).isEmpty();
                if (!answered) throw new Fail("请回答第" + (i + 1) + "题");
            }
            i = nextQuestion(question, firstOption.get(qid), index, i);
        }

        // The votes are stored as sent, not as merged above, and loadVote returns them in result.
        u.answers.put(id, copy(sent).getAsJsonArray());
        u.surveyCount++;
        // leftCount is written into the loaded data, so later survey and load answers show the
        // smaller count.
        if (maxLimit > 0) q.addProperty("leftCount", left - 1);
        r.msg = "提交成功";
        log("saveVote user " + u.userId + " " + id);
    }

    private static int nextQuestion(JsonObject question, String firstOption, Map<String, Integer> index, int i) {
        String jump = str(question, "jumpVoteId");
        // A question-level jump wins; an unknown target falls through to the next question without
        // trying the option's jump.
        if (!empty(jump)) return index.containsKey(jump) ? index.get(jump) : i + 1;
        String optionJump = str(option(question, "options", firstOption), "jumpVoteId");
        // Otherwise the first chosen option's jump is used if it names a known question; with
        // nothing chosen, firstOption is null and option() finds nothing.
        if (!empty(optionJump) && index.containsKey(optionJump)) return index.get(optionJump);
        return i + 1;
    }

    // ---------------------------------------------------------------- upload service

    private JsonObject upload(byte[] in, HttpExchange ex) {
        // No session is needed. The file must be in the part named imgs; a missing boundary, a
        // missing part or an empty file is refused with status 200 and code 01.
        String boundary = boundary(ex.getRequestHeaders().getFirst("Content-Type"));
        Part part = boundary == null ? null : multipart(in, boundary).get("imgs");
        if (part == null || part.bytes.length == 0) {
            log("POST " + UPLOAD + " -> 01 no image");
            return answer("01", "请选择图片", new JsonObject());
        }
        // A part without a Content-Type is stored as image/jpeg; png and gif keep their extension,
        // and every other type gets .jpg.
        String type = empty(part.contentType) ? "image/jpeg" : part.contentType;
        String ext = type.equals("image/png") ? "png" : type.equals("image/gif") ? "gif" : "jpg";
        String name = (nextUploadId++) + "." + ext;
        uploads.put(name, part.bytes);
        uploadTypes.put(name, type);
        JsonObject body = new JsonObject();
        body.addProperty("headImg", url() + FILES + name);
        log("POST " + UPLOAD + " -> 00 " + name + " (" + part.bytes.length + " bytes, " + part.fileName + ")");
        return answer("00", "成功", body);
    }

    static final class Part {
        String fileName, contentType;
        byte[] bytes;
    }

    /**
     * Group 2 holds a quoted boundary without its quotes, group 1 an unquoted one.
     */
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);
    /**
     * Anchored at the start or after a semicolon, so the name inside filename="..." is not taken
     * as the part name.
     */
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private static String boundary(String contentType) {
        // Only multipart content types are parsed; others give null and the upload is refused.
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    /** The parts of a multipart body by name (first part of each name). */
    private static Map<String, Part> multipart(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<String, Part>();
        // ISO-8859-1 maps each character to one byte, so the delimiters match the raw body bytes.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            // Two dashes right after a delimiter mark the closing one.
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break; // closing delimiter
            int headersEnd = indexOf(body, headEnd, pos);
            if (headersEnd < 0) break;
            // A part's data ends right before CRLF and the next delimiter, and starts after the
            // blank line that ends its headers, so part.bytes excludes both.
            int dataEnd = indexOf(body, next, headersEnd + 4);
            if (dataEnd < 0) break;
            Part part = new Part();
            String name = null;
            // Header lines without a colon are skipped; header names are compared in lower case.
            for (String line : new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    Matcher m = NAME.matcher(value);
                    if (m.find()) name = m.group(1);
                    m = FILE_NAME.matcher(value);
                    if (m.find()) part.fileName = m.group(1);
                } else if (header.equals("content-type")) {
                    part.contentType = value;
                }
            }
            part.bytes = new byte[dataEnd - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, part.bytes, 0, part.bytes.length);
            // Parts without a name are dropped, and only the first part of each name is kept.
            if (name != null && !parts.containsKey(name)) parts.put(name, part);
            // Skips the CRLF so pos points at the next delimiter, which the loop then steps over.
            pos = dataEnd + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        // Plain byte-by-byte search; a negative start counts as 0, and a needle longer than the
        // rest gives -1.
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
