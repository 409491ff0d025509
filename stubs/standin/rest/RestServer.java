/*
 * Stand-in for the older generation's REST server (Net/api/Engine, BASE_URL "http://api.example/api/v1/",
 * and the app-update check "http://update.example/api/v1/system/aversion" in Activity/MainActivity).
 * An in-process HTTP server on 127.0.0.1 that takes the app's form posts (JSON bodies for device/scene/smart
 * create, multipart for the avatar), keeps in memory what the app sends (users, homes, rooms, gateways, devices
 * and their points, scenes, smart linkages, infrared bindings, messages) and answers {code,msg,data} built from
 * it; code 0 is success. device/set, scene/set and linkages publish the new point state on the MQTT topic
 * "gateway" in the form HomeFragment_Index reads ({"Service":"NotifyInfo",Mac,Network,Point,Value,...}).
 * The infrared catalogue is its own data file, ir_catalogue.json.
 */
package standin.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RestServer {
    public static final String TOPIC = "gateway";
    private static final String API = "/api/v1/";
    private static final String IMG = API + "user/image/";

    /* Point kinds, keyed by the ZoneType (or DeviceType) the gateway reports:
       names | small icon code | big icon code | is_controller | select_type | action labels | action values |
       first value | picker class (c = controllable, s = sensor, empty = neither). */
    private static final String[][] KINDS = {
        {"OnOffSwitch OnOffLight OnOffOutput", "XVOSLUFJIIYTATYTDVEXXRYWR", "", "1", "2", "打开,关闭", "ON,OFF", "OFF", "c"},
        {"SmartPlug MainsPowerOutlet SmartPluy", "YPVQDOIMNTWDMGKWAFHOVUTTU", "YTVUHLGIPUVXYNXZKCPGMVXKM", "1", "2", "打开,关闭", "ON,OFF", "OFF", "c"},
        {"ElectricCurtains WindowCoveringController", "YRCEJMEMXTNSNURSRNUYNFWMN", "PJISHSKEBPPUTUZBDMMPAXWYN", "2", "3", "打开,关闭,暂停", "ON,OFF,STOP", "OFF", "c"},
        {"DoorLock", "PXFRMDHBQVEQCRMHWAASXFHQJ", "TIBCNKESVPJWJZCCQBAFECOMK", "3", "2", "开锁,关锁", "ON,OFF", "OFF", ""},
        {"Infrared", "BJNSRPKBNYDWGLIVHSYEIDILQ", "NMZTQIRKCFXHJQWZQHDZOKLPB", "4", "2", "打开,关闭", "on,off", "OFF", ""},
        {"OperationAlarmDevice AudioAlarm", "EGUROUDAYAZOAXHJFOZMEHPMF", "CTGDEWFUIHYZOIMYLAVQJBSJB", "1", "2", "打开,关闭", "ON,OFF", "OFF", "c"},
        {"TemperatureSensor TemperatureHumiditySensor", "VYWOZEVDKFGEXWXCONVNZPSAP", "KDYKPUSIMTJGXQMQXSBUODUCI", "6", "0", "高于,低于", ">,<", "0", "s"},
        {"HumiditySensor", "QYBIQHZVKGZFLXYMJIAONGRRU", "CFHBRQXOZLSLAVQTDMTQMKXZF", "6", "0", "高于,低于", ">,<", "0", "s"},
        {"LightSensor", "WMWYIIFSORIEIKMJSVPYVXEPG", "CTLTXPQJWBFQSFJATRSHMKCYM", "6", "0", "高于,低于", ">,<", "0", "s"},
        {"RainSensor", "GIPWPGMKJTXBQTESXZIMKGAHP", "ITGUSBTGEXSMGHOGOBEXRNMOU", "5", "2", "有雨,无雨", "1,0", "0", "s"},
        {"FireSensor", "UZXZFKVFGCNUATNGPAWDAELUO", "YNDOUDHEOJEJXDVSQOSRLJRID", "5", "2", "报警,正常", "1,0", "0", "s"},
        {"GasSensor gas_sensor", "HMLNSTGCBNKQNIMDLNICDAEXT", "NFKHYANIOZGMVCMOUGSBIWPNE", "5", "2", "报警,正常", "1,0", "0", "s"},
        {"MotionSensor", "JWSJPBFAGYQEDHDGPSBYDJLSU", "FYJGDUXYRUYIMIXTMQEBOJZOV", "5", "2", "有人,无人", "1,0", "0", "s"},
        {"WaterSensor", "MCMZYJDRWHTCZAZWYRZWAKSMQ", "NDQJBDCIEKHURMBJGHYQQBDYD", "5", "2", "报警,正常", "1,0", "0", "s"},
        {"GateMagneticSensor", "DZOHHNKDFUYGVBNQEMIUVCBKK", "BJQPYLEGWOYMFCRBQNECYDSWO", "5", "2", "打开,关闭", "1,0", "0", "s"},
    };
    /* Big icons of one-, two- and three-gang switch panels (device level). */
    private static final String[] GANGS = {"CDLNKMPWWTCBSJTOUNCIVEDAL", "UVQWNZDAKZIMFGOKJIHAPEFFG", "PMVTGQFSRZZHDRUDEFXXKQWTP"};

    static class User { int id; String phone, pass, name = "", headImg = "", token = ""; }
    static class Home { int id, userId, flag; String name; }
    static class Room { int id, homeId; String name; }
    static class Gateway { int id, homeId; String name, mac, ip; }
    static class Device { int id, homeId, roomId; String mac, net, gatewayMac, type, name; List<Point> points = new ArrayList<>(); }
    static class Point { int id; Device dev; String node, name, kind, value, mode = ""; List<JsonObject> remotes = new ArrayList<>(); }
    static class Scene { int id, userId; JsonObject body; }
    static class Smart { int id, userId, homeId, enable = 1; JsonObject body; }
    static class Msg { int homeId; String time, text; }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject catalogue;
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService pool;
    private MqttClient mqtt;
    private int seq;
    private String version, versionText;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Home> homes = new LinkedHashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, Gateway> gateways = new LinkedHashMap<>();
    private final Map<Integer, Device> devices = new LinkedHashMap<>();
    private final Map<Integer, Point> points = new HashMap<>();
    private final Map<Integer, Scene> scenes = new LinkedHashMap<>();
    private final Map<Integer, Smart> smarts = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();   // phone + "/" + code_type -> code
    private final Map<String, String> lastSms = new HashMap<>();    // phone -> last code issued
    private final Map<String, String> lockPasswords = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Map<String, String>> irSent = new ArrayList<>();
    private final List<String> outbox = new ArrayList<>();

    public RestServer() {
        try (InputStream in = RestServer.class.getResourceAsStream("ir_catalogue.json")) {
            if (in == null) throw new IllegalStateException("standin/rest/ir_catalogue.json is not on the class path");
            catalogue = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        reset();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); brokerUrl e.g. "tcp://127.0.0.1:1943", null for no MQTT. */
    public synchronized void start(int port, String brokerUrl) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        if (brokerUrl != null) {
            try {
                mqtt = new MqttClient(brokerUrl, "standin-rest-" + System.nanoTime(), new MemoryPersistence());
                connect(mqtt);
            } catch (Exception e) {
                System.err.println("standin.rest: MQTT " + brokerUrl + ": " + e);
            }
        }
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        try {
            if (mqtt != null) {
                if (mqtt.isConnected()) mqtt.disconnect();
                mqtt.close();
            }
        } catch (Exception ignored) {
        }
        http = null;
        mqtt = null;
    }

    /** Forgets everything the app sent; the update version goes back to "2.0.4". */
    public synchronized void reset() {
        seq = 0;
        version = "2.0.4";
        versionText = "";
        users.clear(); homes.clear(); rooms.clear(); gateways.clear(); devices.clear(); points.clear();
        scenes.clear(); smarts.clear(); messages.clear(); smsCodes.clear(); lastSms.clear();
        lockPasswords.clear(); images.clear(); irSent.clear(); outbox.clear();
    }

    public synchronized int port() { return http.getAddress().getPort(); }

    /** Value for the app's REST base URL setting. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + API; }

    /** Value for the app's update URL setting. */
    public String updateUrl() { return baseUrl() + "system/aversion"; }

    /** The last SMS code issued to this phone (what the user would read in the SMS), or null. */
    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }

    /** The device/set requests sent to infrared points, in order (form fields Mac, Point, Value, mode_id, ...). */
    public synchronized List<Map<String, String>> irSent() { return new ArrayList<>(irSent); }

    /** The version the update check answers with. */
    public synchronized void setVersion(String version, String text) { this.version = version; this.versionText = text; }

    /** The password the door lock with this MAC opens with (no password set: any is accepted). */
    public synchronized void setLockPassword(String mac, String password) { lockPasswords.put(mac, password); }

    /**
     * A sensor or device reporting a new value through its gateway: stores it, publishes NotifyInfo (or
     * AlarmNotify when alarmDesc is not null) and runs the linkages it triggers.
     */
    public void deviceReport(String mac, String point, String value, String alarmDesc) {
        synchronized (this) {
            Point p = point(mac, point);
            if (p == null) throw new IllegalArgumentException("no point " + mac + "/" + point);
            p.value = value;
            JsonObject n = notify(p, alarmDesc == null ? "NotifyInfo" : "AlarmNotify");
            if (alarmDesc != null) {
                n.addProperty("AlarmName", p.name);
                n.addProperty("AlarmValue", value);
                n.addProperty("AlarmDesc", alarmDesc);
                message(p.dev.homeId, p.name + ": " + alarmDesc);
            }
            outbox.add(n.toString());
            linkages(p, 0);
        }
        flush();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith(IMG)) {
                synchronized (this) {
                    out = images.get(path.substring(IMG.length()));
                }
                if (out == null) {
                    status = 404;
                    out = err("图片不存在").getBytes(StandardCharsets.UTF_8);
                } else {
                    type = "image/png";
                }
            } else if (path.startsWith(API)) {
                String reply;
                synchronized (this) {
                    reply = call(path.substring(API.length()), ex, in);
                }
                if (reply == null) {
                    status = 404;
                    reply = err("接口不存在: " + path);
                }
                out = reply.getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                out = err("接口不存在: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = err(e.toString()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        flush();
    }

    private String call(String ep, HttpExchange ex, byte[] in) {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> f = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), f);
        JsonObject body = null;
        if (ct.contains("application/json")) {
            body = new JsonParser().parse(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (!ct.contains("multipart/")) {
            parseForm(new String(in, StandardCharsets.UTF_8), f);
        }
        switch (ep) {
            case "user/phonecode": return phoneCode(f);
            case "user/regist": return register(f);
            case "user/forget": return forget(f);
            case "user/login": return login(f);
            case "user/get": return userGet(f);
            case "user/updatebaseinfo": return userUpdate(f);
            case "user/imagupload": return upload(ex, ct, in);
            case "weather/get": return weather(f);
            case "home/create": return homeCreate(f);
            case "home/update": return homeUpdate(f);
            case "home/delete": return homeDelete(f);
            case "home/get": return homeGet(f);
            case "room/create": return roomCreate(f);
            case "room/update": return roomUpdate(f);
            case "room/delete": return roomDelete(f);
            case "room/get": return roomGet(f);
            case "gateway/create": return gatewayCreate(f);
            case "gateway/update": return gatewayUpdate(f);
            case "gateway/delete": return gatewayDelete(f);
            case "gateway/get": return gatewayGet(f);
            case "device/create": return deviceCreate(body);
            case "device/update": return deviceUpdate(f);
            case "device/delete": return deviceDelete(f);
            case "device/get": return deviceGet(f);
            case "device/set": return deviceSet(f);
            case "point/get": return pointGet(f);
            case "point/update": return pointUpdate(f);
            case "msg/get": return msgGet(f);
            case "scene/create": return sceneCreate(body);
            case "scene/get": return sceneGet(f);
            case "scene/set": return sceneSet(f);
            case "scene/delete": return sceneDelete(f);
            case "smart/create": return smartCreate(body);
            case "smart/get": return smartGet(f);
            case "smart/update": return smartUpdate(f);
            case "smart/delete": return smartDelete(f);
            case "infrared/type": return ok(catalogue.get("types"));
            case "infrared/brand": return irBrand(f);
            case "infrared/mode": return irMode(f);
            case "infrared/key": return irKey(f);
            case "infrared/bind": return irBind(f);
            case "system/aversion": return update(ex);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users

    private String phoneCode(Map<String, String> f) {
        String phone = s(f, "user_phone"), type = s(f, "code_type");
        if (!phone.matches("\\d{5,20}")) return err("手机号格式不正确");
        boolean known = userByPhone(phone) != null;
        if (type.equals("1") && known) return err("该手机号已注册");
        if (type.equals("2") && !known) return err("该手机号未注册");
        if (!type.equals("1") && !type.equals("2")) return err("验证码类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, code);
        lastSms.put(phone, code);
        return ok(null);
    }

    private String register(Map<String, String> f) {
        String phone = s(f, "user_phone"), pass = s(f, "user_pass");
        if (userByPhone(phone) != null) return err("该手机号已注册");
        if (!s(f, "phone_code").equals(smsCodes.get(phone + "/1"))) return err("验证码错误");
        if (pass.isEmpty()) return err("密码不能为空");
        smsCodes.remove(phone + "/1");
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.pass = pass;
        users.put(u.id, u);
        Home h = new Home();
        h.id = ++seq;
        h.userId = u.id;
        h.name = "我的家";
        h.flag = 1;
        homes.put(h.id, h);
        return ok(idOf(u.id));
    }

    private String forget(Map<String, String> f) {
        String phone = s(f, "user_phone");
        User u = userByPhone(phone);
        if (u == null) return err("该手机号未注册");
        if (!s(f, "phone_code").equals(smsCodes.get(phone + "/2"))) return err("验证码错误");
        if (s(f, "user_pass").isEmpty()) return err("密码不能为空");
        smsCodes.remove(phone + "/2");
        u.pass = s(f, "user_pass");
        return ok(null);
    }

    private String login(Map<String, String> f) {
        User u = userByPhone(s(f, "user_phone"));
        if (u == null) return err("用户不存在");
        if (!u.pass.equals(s(f, "user_pass"))) return err("密码错误");
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        Home h = defaultHome(u.id);
        JsonObject d = new JsonObject();
        d.addProperty("user_id", u.id);
        d.addProperty("home_id", h == null ? "" : h.id + "");
        d.addProperty("home_name", h == null ? "" : h.name);
        d.addProperty("access_token", u.token);
        return ok(d);
    }

    private String userGet(Map<String, String> f) {
        User u = users.get(i(f, "user_id"));
        if (u == null) return err("用户不存在");
        JsonObject d = new JsonObject();
        d.addProperty("user_id", u.id);
        d.addProperty("user_name", u.name);
        d.addProperty("user_phone", u.phone);
        d.addProperty("head_img", u.headImg);
        return ok(d);
    }

    private String userUpdate(Map<String, String> f) {
        User u = users.get(i(f, "user_id"));
        if (u == null) return err("用户不存在");
        if (f.containsKey("user_new_pass")) {
            if (!u.pass.equals(s(f, "user_pass"))) return err("原密码错误");
            if (s(f, "user_new_pass").isEmpty()) return err("密码不能为空");
            u.pass = s(f, "user_new_pass");
            return ok(null);
        }
        if (f.containsKey("nick_name")) u.name = s(f, "nick_name");
        if (!s(f, "head_img").isEmpty()) u.headImg = s(f, "head_img");
        return ok(null);
    }

    private String upload(HttpExchange ex, String ct, byte[] in) {
        byte[] img = filePart(in, ct, "image");
        if (img == null || img.length == 0) return err("没有收到图片");
        String name = (++seq) + ".png";
        images.put(name, img);
        return ok(new JsonPrimitive("http://" + ex.getRequestHeaders().getFirst("Host") + IMG + name));
    }

    // ---------------------------------------------------------------- weather and update

    private String weather(Map<String, String> f) {
        String city = s(f, "city_name");
        if (city.isEmpty()) return err("城市不能为空");
        // Values are derived from the city name, so one city always reads the same.
        int h = city.hashCode() & 0x7fffffff;
        String[] sky = {"晴", "多云", "阴", "小雨", "阵雨", "雷阵雨"};
        String[] wind = {"东风", "南风", "西风", "北风", "东南风", "西北风"};
        int low = h % 20, high = low + 4 + (h >> 5) % 8, now = low + (h >> 9) % (high - low + 1);
        JsonObject d = new JsonObject();
        d.addProperty("city_name", city);
        d.addProperty("temp", now + "");
        d.addProperty("weather", sky[(h >> 13) % sky.length]);
        d.addProperty("humidity", (30 + (h >> 17) % 60) + "%");
        d.addProperty("temperature", low + "℃~" + high + "℃");
        d.addProperty("wind_direction", wind[(h >> 21) % wind.length]);
        d.addProperty("wind_strength", (1 + (h >> 25) % 5) + "级");
        return ok(d);
    }

    private String update(HttpExchange ex) {
        JsonObject d = new JsonObject();
        d.addProperty("version", version);
        d.addProperty("apk_url", "http://" + ex.getRequestHeaders().getFirst("Host") + API + "system/apk/" + version + ".apk");
        d.addProperty("version_text", versionText);
        return ok(d);
    }

    // ---------------------------------------------------------------- homes, rooms, gateways

    private String homeCreate(Map<String, String> f) {
        if (!users.containsKey(i(f, "user_id"))) return err("用户不存在");
        if (s(f, "home_name").isEmpty()) return err("家名称不能为空");
        Home h = new Home();
        h.id = ++seq;
        h.userId = i(f, "user_id");
        h.name = s(f, "home_name");
        h.flag = defaultHome(h.userId) == null ? 1 : 0;
        homes.put(h.id, h);
        return ok(idOf(h.id));
    }

    /** An empty home_name makes the home the user's default one (that is how the app sets it); else renames. */
    private String homeUpdate(Map<String, String> f) {
        Home h = homes.get(i(f, "home_id"));
        if (h == null) return err("家不存在");
        if (s(f, "home_name").isEmpty()) {
            for (Home o : homes.values()) if (o.userId == h.userId) o.flag = 0;
            h.flag = 1;
        } else {
            h.name = s(f, "home_name");
        }
        return ok(null);
    }

    private String homeDelete(Map<String, String> f) {
        Home h = homes.get(i(f, "home_id"));
        if (h == null) return err("家不存在");
        if (h.flag == 1) return err("默认家不能删除");
        homes.remove(h.id);
        rooms.values().removeIf(r -> r.homeId == h.id);
        gateways.values().removeIf(g -> g.homeId == h.id);
        removeDevices(d -> d.homeId == h.id);
        return ok(null);
    }

    /** Removes the matching devices with their points; the ids of the points removed. */
    private Set<Integer> removeDevices(Predicate<Device> which) {
        Set<Integer> gone = new HashSet<>();
        for (Iterator<Device> it = devices.values().iterator(); it.hasNext(); ) {
            Device d = it.next();
            if (which.test(d)) {
                for (Point p : d.points) if (points.remove(p.id) != null) gone.add(p.id);
                it.remove();
            }
        }
        return gone;
    }

    private String homeGet(Map<String, String> f) {
        JsonArray a = new JsonArray();
        for (Home h : homes.values()) {
            if (h.userId != i(f, "user_id")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", h.id);
            o.addProperty("home_name", h.name);
            o.addProperty("flag", h.flag);
            a.add(o);
        }
        return ok(a);
    }

    private String roomCreate(Map<String, String> f) {
        if (!homes.containsKey(i(f, "home_id"))) return err("家不存在");
        if (s(f, "room_name").isEmpty()) return err("房间名称不能为空");
        Room r = new Room();
        r.id = ++seq;
        r.homeId = i(f, "home_id");
        r.name = s(f, "room_name");
        rooms.put(r.id, r);
        return ok(idOf(r.id));
    }

    private String roomUpdate(Map<String, String> f) {
        Room r = rooms.get(i(f, "room_id"));
        if (r == null) return err("房间不存在");
        if (s(f, "room_name").isEmpty()) return err("房间名称不能为空");
        r.name = s(f, "room_name");
        return ok(null);
    }

    private String roomDelete(Map<String, String> f) {
        Room r = rooms.remove(i(f, "room_id"));
        if (r == null) return err("房间不存在");
        for (Device d : devices.values()) if (d.roomId == r.id) d.roomId = 0;
        return ok(null);
    }

    private String roomGet(Map<String, String> f) {
        JsonArray a = new JsonArray();
        for (Room r : rooms.values()) {
            if (r.homeId != i(f, "home_id")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("room_name", r.name);
            a.add(o);
        }
        return ok(a);
    }

    private String gatewayCreate(Map<String, String> f) {
        int home = i(f, "home_id");
        if (!homes.containsKey(home)) return err("家不存在");
        if (s(f, "gateway_mac").isEmpty()) return err("网关MAC不能为空");
        for (Gateway g : gateways.values()) if (g.mac.equalsIgnoreCase(s(f, "gateway_mac"))) return err("网关已添加");
        Gateway g = new Gateway();
        g.id = ++seq;
        g.homeId = home;
        g.name = s(f, "gateway_name");
        g.mac = s(f, "gateway_mac");
        g.ip = s(f, "gateway_local_ip");
        gateways.put(g.id, g);
        message(home, "添加网关 " + g.name);
        return ok(idOf(g.id));
    }

    private String gatewayUpdate(Map<String, String> f) {
        Gateway g = gateways.get(i(f, "gateway_id"));
        if (g == null) return err("网关不存在");
        g.name = s(f, "gateway_name");
        return ok(null);
    }

    /** Also removes the gateway's devices with their points, and the scenes and linkages that use them. */
    private String gatewayDelete(Map<String, String> f) {
        Gateway g = gateways.remove(i(f, "gateway_id"));
        if (g == null) return err("网关不存在");
        Set<Integer> gone = removeDevices(d -> g.mac.equalsIgnoreCase(d.gatewayMac));
        scenes.values().removeIf(sc -> uses(sc.body, gone));
        smarts.values().removeIf(sm -> gone.contains(toInt(js(sm.body, "PointId"))) || uses(sm.body, gone));
        return ok(null);
    }

    private static boolean uses(JsonObject body, Set<Integer> points) {
        for (JsonElement e : body.getAsJsonArray("DeviceList")) if (points.contains(toInt(js(e.getAsJsonObject(), "point_id")))) return true;
        return false;
    }

    private String gatewayGet(Map<String, String> f) {
        JsonArray a = new JsonArray();
        for (Gateway g : gateways.values()) {
            if (g.homeId != i(f, "home_id")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("name", g.name);
            o.addProperty("mac", g.mac);
            o.addProperty("local_ip", g.ip);
            a.add(o);
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- devices and points

    /** Body: the gateway's AddDevice message (Json_Bean) with RoomId and PointList[].PointName filled in. */
    private String deviceCreate(JsonObject b) {
        if (b == null || js(b, "Mac").isEmpty()) return err("设备MAC不能为空");
        JsonArray list = b.has("PointList") && b.get("PointList").isJsonArray() ? b.getAsJsonArray("PointList") : new JsonArray();
        if (list.size() == 0) return err("设备没有节点");
        Room room = rooms.get(toInt(js(b, "RoomId")));
        Gateway gw = null;
        for (Gateway g : gateways.values()) if (g.mac.equalsIgnoreCase(js(b, "GatewayMac"))) gw = g;
        if (room == null && gw == null) return err("房间不存在");
        Device d = device(js(b, "Mac"));
        if (d == null) {
            d = new Device();
            d.id = ++seq;
            devices.put(d.id, d);
        }
        for (Point p : d.points) points.remove(p.id);
        d.points.clear();
        d.mac = js(b, "Mac");
        d.net = js(b, "Network");
        d.gatewayMac = js(b, "GatewayMac");
        d.type = js(b, "DeviceType");
        d.roomId = room == null ? 0 : room.id;
        d.homeId = room != null ? room.homeId : gw.homeId;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Point p = new Point();
            p.id = ++seq;
            p.dev = d;
            p.node = js(o, "Point");
            p.name = js(o, "PointName");
            p.kind = kindRow(js(o, "ZoneType")) != null ? js(o, "ZoneType") : d.type;
            p.value = kind(p)[7];
            d.points.add(p);
            points.put(p.id, p);
        }
        d.name = js(b, "DeviceName").isEmpty() ? d.points.get(0).name : js(b, "DeviceName");
        message(d.homeId, "添加设备 " + d.name);
        return ok(idOf(d.id));
    }

    private String deviceUpdate(Map<String, String> f) {
        Device d = devices.get(i(f, "device_id"));
        Room r = rooms.get(i(f, "room_id"));
        if (d == null) return err("设备不存在");
        if (r == null) return err("房间不存在");
        d.roomId = r.id;
        d.homeId = r.homeId;
        return ok(null);
    }

    private String deviceDelete(Map<String, String> f) {
        Device d = devices.remove(i(f, "device_id"));
        if (d == null) return err("设备不存在");
        for (Point p : d.points) points.remove(p.id);
        return ok(null);
    }

    /**
     * gateway_mac: the devices paired to that gateway, one row per device (id = device id).
     * Otherwise one row per point (id = point id) of the user's default home, narrowed by room_id, or by
     * device_type ("5" sensors, "1"/"2"/"3" controllable points).
     */
    private String deviceGet(Map<String, String> f) {
        JsonArray a = new JsonArray();
        if (f.containsKey("gateway_mac")) {
            for (Device d : devices.values()) {
                if (!d.gatewayMac.equalsIgnoreCase(s(f, "gateway_mac"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", d.id);
                o.addProperty("device_name", d.name);
                o.addProperty("room_id", d.roomId);
                o.addProperty("room_name", roomName(d));
                o.addProperty("device_mac", d.mac);
                o.addProperty("device_net", d.net);
                o.addProperty("devcie_gateway_mac", d.gatewayMac);
                o.addProperty("device_point_num", d.points.size());
                o.addProperty("device_pro_code", deviceCode(d));
                o.addProperty("point_pro_code_big", "");
                a.add(o);
            }
            return ok(a);
        }
        Home h = defaultHome(i(f, "user_id"));
        String type = s(f, "device_type");
        for (Device d : devices.values()) {
            if (h == null || d.homeId != h.id || (f.containsKey("room_id") && d.roomId != i(f, "room_id"))) continue;
            for (Point p : d.points) {
                String cls = kind(p)[8];
                if (type.isEmpty() || (type.equals("5") ? cls.equals("s") : cls.equals("c"))) a.add(row(p));
            }
        }
        return ok(a);
    }

    /** Form: Service, Mac, Network, Point, Value, GatewayMac [, mode_id (air conditioner), Pass (lock)]. */
    private String deviceSet(Map<String, String> f) {
        Point p = point(s(f, "Mac"), s(f, "Point"));
        if (p == null) return err("设备不存在");
        String e = set(p, s(f, "Value"), f, 0);
        return e == null ? ok(null) : err(e);
    }

    private String pointGet(Map<String, String> f) {
        Device d = device(s(f, "device_mac"));
        if (d == null) return err("设备不存在");
        JsonArray a = new JsonArray();
        for (Point p : d.points) a.add(row(p));
        return ok(a);
    }

    private String pointUpdate(Map<String, String> f) {
        Point p = point(s(f, "device_mac"), s(f, "point_node"));
        if (p == null) return err("节点不存在");
        if (s(f, "point_name").isEmpty()) return err("名称不能为空");
        p.name = s(f, "point_name");
        if (p.dev.points.get(0) == p) p.dev.name = p.name;
        return ok(null);
    }

    private String msgGet(Map<String, String> f) {
        JsonArray a = new JsonArray();
        for (int k = messages.size() - 1; k >= 0; k--) {
            Msg m = messages.get(k);
            if (m.homeId != i(f, "home_id")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("create_time", m.time);
            o.addProperty("msg", m.text);
            a.add(o);
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- scenes and linkages

    /** Body: CreateSceneBean; Service "AddScene" (new) or "UpdateScene" with SceneId. */
    private String sceneCreate(JsonObject b) {
        if (b == null || js(b, "SceneName").isEmpty()) return err("场景名称不能为空");
        if (!b.has("DeviceList") || !b.get("DeviceList").isJsonArray() || b.getAsJsonArray("DeviceList").size() == 0) return err("设备列表不能为空");
        Scene sc;
        if (js(b, "Service").equals("UpdateScene")) {
            sc = scenes.get(toInt(js(b, "SceneId")));
            if (sc == null) return err("场景不存在");
        } else if (js(b, "Service").equals("AddScene")) {
            sc = new Scene();
            sc.id = ++seq;
            sc.userId = toInt(js(b, "UserId"));
            scenes.put(sc.id, sc);
        } else {
            return err("Service错误");
        }
        // each device row has its own id: a row the app names by its id is that row updated, one without is new
        List<String> kept = new ArrayList<>();
        if (sc.body != null) for (JsonElement e : sc.body.getAsJsonArray("DeviceList")) kept.add(js(e.getAsJsonObject(), "id"));
        for (JsonElement e : b.getAsJsonArray("DeviceList")) {
            JsonObject row = e.getAsJsonObject();
            if (!kept.contains(js(row, "id"))) row.addProperty("id", ++seq + "");
        }
        sc.body = b;
        return ok(idOf(sc.id));
    }

    /** With scene_id: that scene's device actions as the app sent them, each with its row id; without: the user's scenes. */
    private String sceneGet(Map<String, String> f) {
        JsonArray a = new JsonArray();
        if (f.containsKey("scene_id")) {
            Scene sc = scenes.get(i(f, "scene_id"));
            if (sc == null) return err("场景不存在");
            return ok(sc.body.get("DeviceList"));
        }
        for (Scene sc : scenes.values()) {
            if (sc.userId != i(f, "user_id")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", sc.id + "");
            o.addProperty("scene_name", js(sc.body, "SceneName"));
            o.addProperty("scene_note", js(sc.body, "SceneNote"));
            o.addProperty("scene_img_num", toInt(js(sc.body, "SceneImgNum")));
            o.addProperty("isOpen", 0);
            a.add(o);
        }
        return ok(a);
    }

    private String sceneSet(Map<String, String> f) {
        Scene sc = scenes.get(i(f, "scene_id"));
        if (sc == null) return err("场景不存在");
        int home = 0;
        for (JsonElement e : sc.body.getAsJsonArray("DeviceList")) {
            Point p = points.get(toInt(js(e.getAsJsonObject(), "point_id")));
            if (p == null) continue;
            set(p, js(e.getAsJsonObject(), "deivce_action"), null, 1);
            home = p.dev.homeId;
        }
        message(home, "执行场景 " + js(sc.body, "SceneName"));
        return ok(null);
    }

    private String sceneDelete(Map<String, String> f) {
        return scenes.remove(i(f, "scene_id")) == null ? err("场景不存在") : ok(null);
    }

    /** Body: CreateSmartBean; Service "AddSmart" (new) or "UpdateSmart" with SmartId. */
    private String smartCreate(JsonObject b) {
        if (b == null || !points.containsKey(toInt(js(b, "PointId")))) return err("条件设备不存在");
        if (!b.has("DeviceList") || !b.get("DeviceList").isJsonArray() || b.getAsJsonArray("DeviceList").size() == 0) return err("设备列表不能为空");
        Smart sm;
        if (js(b, "Service").equals("UpdateSmart")) {
            sm = smarts.get(toInt(js(b, "SmartId")));
            if (sm == null) return err("智能不存在");
        } else if (js(b, "Service").equals("AddSmart")) {
            sm = new Smart();
            sm.id = ++seq;
            sm.userId = toInt(js(b, "UserId"));
            smarts.put(sm.id, sm);
        } else {
            return err("Service错误");
        }
        sm.homeId = toInt(js(b, "HomeId"));
        sm.body = b;
        return ok(idOf(sm.id));
    }

    /** With smart_id: its target points with their actions; without: the user's linkages. */
    private String smartGet(Map<String, String> f) {
        JsonArray a = new JsonArray();
        if (f.containsKey("smart_id")) {
            Smart sm = smarts.get(i(f, "smart_id"));
            if (sm == null) return err("智能不存在");
            for (JsonElement e : sm.body.getAsJsonArray("DeviceList")) {
                JsonObject item = e.getAsJsonObject();
                Point p = points.get(toInt(js(item, "point_id")));
                if (p == null) continue;
                JsonObject o = row(p);
                o.addProperty("device_action", js(item, "device_action"));
                o.addProperty("action_dec", js(item, "action_dec"));
                a.add(o);
            }
            return ok(a);
        }
        for (Smart sm : smarts.values()) {
            if (sm.userId != i(f, "user_id") || (f.containsKey("home_id") && sm.homeId != i(f, "home_id"))) continue;
            Point p = points.get(toInt(js(sm.body, "PointId")));
            JsonObject o = new JsonObject();
            o.addProperty("id", sm.id);
            o.addProperty("point_id", toInt(js(sm.body, "PointId")));
            o.addProperty("point_name", p == null ? "" : p.name);
            o.addProperty("dec", p == null ? js(sm.body, "Value") : label(p, js(sm.body, "Value")));
            o.addProperty("device_pro_code", p == null ? "" : deviceCode(p.dev));
            o.addProperty("controller_type", toInt(js(sm.body, "ControllerType")));
            o.addProperty("device_mac", js(sm.body, "DeviceMac"));
            o.addProperty("where", js(sm.body, "Where"));
            o.addProperty("value", js(sm.body, "Value"));
            o.addProperty("smart_name", js(sm.body, "SmartName"));
            o.addProperty("is_enable", sm.enable);
            o.addProperty("biaoji", 0);
            JsonArray devs = new JsonArray();
            for (JsonElement e : sm.body.getAsJsonArray("DeviceList")) {
                Point q = points.get(toInt(js(e.getAsJsonObject(), "point_id")));
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("device_pro_code", q == null ? "" : deviceCode(q.dev));
                devs.add(d);
            }
            o.add("devices", devs);
            a.add(o);
        }
        return ok(a);
    }

    /** smart_id [, is_enable]: switches a linkage on or off (toggles when is_enable is absent). */
    private String smartUpdate(Map<String, String> f) {
        Smart sm = smarts.get(i(f, "smart_id"));
        if (sm == null) return err("智能不存在");
        sm.enable = f.containsKey("is_enable") ? i(f, "is_enable") : 1 - sm.enable;
        return ok(null);
    }

    private String smartDelete(Map<String, String> f) {
        return smarts.remove(i(f, "smart_id")) == null ? err("智能不存在") : ok(null);
    }

    // ---------------------------------------------------------------- infrared

    private String irBrand(Map<String, String> f) {
        int size = catalogue.get("page_size").getAsInt(), page = Math.max(1, i(f, "page")), n = 0;
        JsonArray a = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("brands")) {
            if (!js(e.getAsJsonObject(), "type_id").equals(s(f, "type_id"))) continue;
            if (n >= (page - 1) * size && n < page * size) a.add(e);
            n++;
        }
        return ok(a);
    }

    private String irMode(Map<String, String> f) {
        JsonArray a = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("modes")) {
            if (!js(e.getAsJsonObject(), "brand_id").equals(s(f, "brand_id"))) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("keys");
            o.addProperty("type_id", s(f, "type_id"));
            a.add(o);
        }
        return ok(a);
    }

    /** mode_id [, point_id]: data.command.{key}.src for every key of that model. */
    private String irKey(Map<String, String> f) {
        JsonObject mode = mode(s(f, "mode_id"));
        if (mode == null) return err("型号不存在");
        JsonObject cmd = new JsonObject();
        for (Map.Entry<String, JsonElement> k : mode.getAsJsonObject("keys").entrySet()) {
            JsonObject c = new JsonObject();
            c.add("src", k.getValue());
            cmd.add(k.getKey(), c);
        }
        JsonObject d = new JsonObject();
        d.addProperty("mode_id", js(mode, "mode_id"));
        d.addProperty("mode_name", js(mode, "mode_name"));
        d.add("command", cmd);
        return ok(d);
    }

    /** With type_id: binds a remote (model) to the infrared point; without (point_id, mode_id only): unbinds it. */
    private String irBind(Map<String, String> f) {
        Point p = points.get(i(f, "point_id"));
        if (p == null) return err("红外设备不存在");
        String id = s(f, "mode_id");
        p.remotes.removeIf(r -> js(r, "mode").equals(id));
        if (f.containsKey("type_id")) {
            if (mode(id) == null) return err("型号不存在");
            JsonObject r = new JsonObject();
            r.addProperty("mode", id);
            r.addProperty("mode_name", s(f, "mode_name"));
            r.addProperty("type_id", s(f, "type_id"));
            r.addProperty("brand_id", s(f, "brand_id"));
            r.addProperty("brand_name", s(f, "brand_name"));
            p.remotes.add(r);
        }
        p.mode = p.remotes.isEmpty() ? "" : js(p.remotes.get(p.remotes.size() - 1), "mode");
        return ok(null);
    }

    // ---------------------------------------------------------------- device state

    /** Applies one action to a point as device/set does; returns an error message or null. */
    private String set(Point p, String value, Map<String, String> form, int depth) {
        String[] k = kind(p);
        if (k[0].equals("Infrared")) {
            Map<String, String> sent = new LinkedHashMap<>();
            if (form != null) sent.putAll(form);
            sent.put("Mac", p.dev.mac);
            sent.put("Point", p.node);
            sent.put("Value", value);
            sent.put("point_id", p.id + "");
            irSent.add(sent);
            return null;
        }
        if (k[0].equals("DoorLock")) {
            String pass = lockPasswords.get(p.dev.mac);
            if (pass != null && (form == null || !pass.equals(form.get("Pass")))) return "密码错误";
            message(p.dev.homeId, p.name + " 已开锁");
        }
        p.value = value;
        outbox.add(notify(p, "NotifyInfo").toString());
        linkages(p, depth);
        return null;
    }

    /** Runs the enabled linkages whose trigger is this point reaching this value. */
    private void linkages(Point p, int depth) {
        if (depth > 3) return;
        for (Smart sm : new ArrayList<>(smarts.values())) {
            if (sm.enable != 1 || toInt(js(sm.body, "PointId")) != p.id || !js(sm.body, "Value").equals(p.value)) continue;
            for (JsonElement e : sm.body.getAsJsonArray("DeviceList")) {
                Point q = points.get(toInt(js(e.getAsJsonObject(), "point_id")));
                if (q != null) set(q, js(e.getAsJsonObject(), "device_action"), null, depth + 1);
            }
            message(p.dev.homeId, "智能联动 " + js(sm.body, "SmartName"));
        }
    }

    private JsonObject notify(Point p, String service) {
        JsonObject n = new JsonObject();
        n.addProperty("Service", service);
        n.addProperty("Mac", p.dev.mac);
        n.addProperty("Network", p.dev.net);
        n.addProperty("Point", p.node);
        n.addProperty("Value", p.value);
        n.addProperty("UpdateTime", now());
        n.addProperty("GatewayMac", p.dev.gatewayMac);
        return n;
    }

    /** One point as the app's device lists read it (SmartDeviceBean / SmartDeviceBeanIndex / JieDianBean). */
    private JsonObject row(Point p) {
        Device d = p.dev;
        String[] k = kind(p);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("point_id", p.id);
        o.addProperty("device_id", d.id);
        o.addProperty("device_name", p.name);
        o.addProperty("point_name", p.name);
        o.addProperty("room_id", d.roomId);
        o.addProperty("room_name", roomName(d));
        o.addProperty("device_mac", d.mac);
        o.addProperty("device_net", d.net);
        o.addProperty("devcie_gateway_mac", d.gatewayMac);
        o.addProperty("device_point_num", d.points.size());
        o.addProperty("point_node", p.node);
        o.addProperty("device_pro_code", deviceCode(d));
        o.addProperty("point_pro_code", k[1]);
        o.addProperty("point_pro_code_big", k[2].isEmpty() ? deviceCode(d) : k[2]);
        o.addProperty("device_value", p.value);
        o.addProperty("is_controller", Integer.parseInt(k[3]));
        o.addProperty("select_type", Integer.parseInt(k[4]));
        o.addProperty("point_action_select", k[5]);
        o.addProperty("point_action_select_vlaue", k[6]);
        o.addProperty("point_where_default_value", k[7]);
        o.addProperty("device_action", "");
        o.addProperty("action_dec", "");
        o.addProperty("mode_id", p.mode);
        JsonArray remotes = new JsonArray();
        for (JsonObject r : p.remotes) remotes.add(r);
        o.add("mode_info", remotes);
        return o;
    }

    private String label(Point p, String value) {
        String[] k = kind(p), labels = k[5].split(","), values = k[6].split(",");
        for (int n = 0; n < values.length && n < labels.length; n++) if (values[n].equals(value)) return labels[n];
        return value;
    }

    private static String[] kindRow(String type) {
        String t = type == null ? "" : type.replaceAll("\\d+$", "");
        for (String[] k : KINDS) if (!t.isEmpty() && (" " + k[0] + " ").contains(" " + t + " ")) return k;
        return null;
    }

    /** The kind row of a point; column 0 is narrowed to the name it matched. */
    private static String[] kind(Point p) {
        String[] k = kindRow(p.kind);
        if (k == null) k = KINDS[0];
        k = k.clone();
        k[0] = p.kind == null ? "" : p.kind.replaceAll("\\d+$", "");
        return k;
    }

    private static String deviceCode(Device d) {
        String[] k = d.points.isEmpty() ? KINDS[0] : kind(d.points.get(0));
        if (!k[2].isEmpty()) return k[2];
        return GANGS[Math.min(d.points.size(), GANGS.length) - 1];
    }

    // ---------------------------------------------------------------- lookups and helpers

    private User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private Home defaultHome(int userId) {
        for (Home h : homes.values()) if (h.userId == userId && h.flag == 1) return h;
        return null;
    }

    private Device device(String mac) {
        for (Device d : devices.values()) if (d.mac.equalsIgnoreCase(mac)) return d;
        return null;
    }

    private Point point(String mac, String node) {
        Device d = device(mac);
        if (d != null) for (Point p : d.points) if (toInt(p.node) == toInt(node)) return p;
        return null;
    }

    private JsonObject mode(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("modes")) if (js(e.getAsJsonObject(), "mode_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private String roomName(Device d) {
        Room r = rooms.get(d.roomId);
        return r == null ? "" : r.name;
    }

    private void message(int homeId, String text) {
        Msg m = new Msg();
        m.homeId = homeId;
        m.time = now();
        m.text = text;
        messages.add(m);
    }

    private static void connect(MqttClient client) throws Exception {
        MqttConnectOptions o = new MqttConnectOptions();
        o.setCleanSession(true);
        client.connect(o);
    }

    /** Publishes what the last request queued, outside the lock. */
    private void flush() {
        List<String> out;
        MqttClient client;
        synchronized (this) {
            out = new ArrayList<>(outbox);
            outbox.clear();
            client = mqtt;
        }
        if (client == null) return;
        for (String payload : out) {
            try {
                synchronized (client) {
                    if (!client.isConnected()) connect(client);
                }
                client.publish(TOPIC, payload.getBytes(StandardCharsets.UTF_8), 0, false);
            } catch (Exception e) {
                System.err.println("standin.rest: MQTT publish: " + e);
            }
        }
    }

    private String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return gson.toJson(o);
    }

    private String err(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        o.add("data", null);
        return gson.toJson(o);
    }

    private static JsonObject idOf(int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String s(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null ? "" : v.trim();
    }

    private static int i(Map<String, String> f, String k) {
        return toInt(s(f, k));
    }

    private static String js(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static void parseForm(String raw, Map<String, String> f) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
    }

    /** The bytes of one named part of a multipart/form-data body, or null. */
    private static byte[] filePart(byte[] body, String contentType, String name) {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"" + name + "\"")) continue;
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
