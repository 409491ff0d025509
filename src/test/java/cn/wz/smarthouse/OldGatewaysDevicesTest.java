package cn.wz.smarthouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import cn.wz.smarthouse.Activity.GateWayListActivity;
import cn.wz.smarthouse.Activity.GateWayManageActivity;
import cn.wz.smarthouse.Activity.GateWaySearchListActivity;
import cn.wz.smarthouse.Activity.LoginActivity;
import cn.wz.smarthouse.Activity.MainActivity;
import cn.wz.smarthouse.Activity.PointDeviceActivity;
import cn.wz.smarthouse.Activity.SmartDeviceActivity;
import cn.wz.smarthouse.Activity.SmartDeviceSearchListActivity;
import cn.wz.smarthouse.Activity.SmartSensorActivity;
import cn.wz.smarthouse.Activity.SmartSensorEditActivity;
import cn.wz.smarthouse.Activity.TUdpRecevier;
import cn.wz.smarthouse.Activity.Yindao;
import cn.wz.smarthouse.Myview.view.dialog.AddListDeviceDialog;
import cn.wz.smarthouse.util.SPUtil;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens' gateways and ZigBee devices, from Activity/Yindao after a login, against the
 * REST stand-in, the LAN gateway stand-in (UDP search and OpenJoin on 127.0.0.1, AddDevice over
 * MQTT) and the broker: find, add, rename and delete a gateway; add a device; move, delete and
 * rename the devices of a gateway; the sensor screens that only the host opens.
 */
@RunWith(AppRunner.class)
public class OldGatewaysDevicesTest {
    /**
     * The MAC the LAN gateway reports; stored gateway and device rows are compared against it, and
     * seeded devices are attached to it.
     */
    private static final String GATEWAY_MAC = Servers.LAN_GATEWAY.mac();

    @Before
    public void setUp() throws Exception {
        // The servers are started before they are reset, so that what a test later asserts on is
        // only the state it set up itself.
        Servers.start();
        Servers.REST.reset();
        Servers.LAN_GATEWAY.reset();
        Accounts.freshApp();
        // SPUtil keeps the first app's preferences in a static field; a fresh start has none
        Field preferences = SPUtil.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        // The field is static, so it is set on a null target; the next SPUtil call then finds no
        // preferences, as on a first run.
        preferences.set(null, null);
        // as on Android 10 and later, the app may not read the IMEI
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
    }

    /**
     * Finds the gateway by UDP search, names it, renames it through the swiped row, then deletes
     * it. Each step is checked against gateway/get and device/get, not only against the list on
     * screen.
     */
    @Test
    public void findAddRenameAndDeleteAGateway() throws Exception {
        ActivityController<MainActivity> main = logIn("13900001301");
        GateWayManageActivity manage = openGateways(main.get(), GateWayManageActivity.class);
        Driver.click(manage, "扫描网关");
        // Reads the private scanGateWayNum by reflection and waits until exactly one gateway has
        // answered the search.
        Driver.waitFor("the gateway's answer", () -> (int) field(manage, "scanGateWayNum") == 1);
        // Moving the main looper forward by ten seconds lets the scan's timer run out, which opens
        // the search list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));   // the scan's 10 s
        GateWaySearchListActivity found = Driver.follow(GateWaySearchListActivity.class);
        // the search screen closes, and its UDP receiver with it
        Driver.waitFor("the receiver stopped", () -> !((TUdpRecevier) field(manage, "mUdp")).IsActived);

        Driver.click(found, "默认网关");
        // The naming dialog's only text field; the next line confirms it with 确定.
        Driver.type(Driver.dialog().findViewById(R.id.edit_text), "客厅网关");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        GateWayListActivity list = Driver.follow(GateWayListActivity.class);
        Driver.waitFor("the new gateway in the list", () -> shows(list, "客厅网关"));
        // gateways(homeId(...)) logs in again over REST to get the home id; the one gateway must
        // have the MAC and loopback IP that the search found.
        JsonObject gateway = gateways(homeId("13900001301")).get(0).getAsJsonObject();
        assertEquals(GATEWAY_MAC, gateway.get("mac").getAsString());
        assertEquals("127.0.0.1", gateway.get("local_ip").getAsString());

        RecyclerView rows = list.findViewById(R.id.gateway_list);
        // Row 0 is the only gateway; the option with id edit opens a rename dialog.
        swipeAndTap(rows, 0, R.id.edit);
        // The rename dialog starts filled with the current name.
        assertEquals("客厅网关", ((EditText) Driver.dialog().findViewById(R.id.edit_text)).getText().toString());
        Driver.type(Driver.dialog().findViewById(R.id.edit_text), "卧室网关");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        Driver.waitFor("the new name in the list", () -> shows(list, "卧室网关"));

        // deleting the gateway deletes its devices too
        device("00:12:4B:00:13:01:00:01", room(homeId("13900001301"), "客厅"), "台灯");
        // The option with id change leads to a confirmation dialog whose 删除 button deletes the
        // gateway.
        swipeAndTap(rows, 0, R.id.change);
        Driver.click(Driver.dialog().getWindow().getDecorView(), "删除");
        awaitToast("删除成功");
        // an empty list sends the user back to the search
        Driver.awaitStart(GateWayManageActivity.class);
        assertEquals(0, gateways(homeId("13900001301")).size());
        // device/get filtered by user_id alone counts all of the user's devices, so zero shows
        // that the device seeded above went with the gateway.
        assertEquals(0, rest("device/get", "user_id", userId("13900001301")).getAsJsonArray("data").size());
    }

    /**
     * Adds a device through the dashboard's scan screen while the LAN gateway announces a
     * two-point switch. Checks the point names and room on the server, and that the resumed
     * dashboard shows both points.
     */
    @Test
    public void addAZigBeeDeviceFromTheDashboard() throws Exception {
        // The gateway and the rooms 客厅 and 卧室 exist before log-in, so the room picker can offer
        // 卧室.
        homeWithGateway("13900001302");
        ActivityController<MainActivity> main = logIn("13900001302");
        Driver.waitFor("the dashboard", () -> shows(main.get(), "添加设备"));
        Driver.click(main.get(), "添加设备");
        SmartDeviceSearchListActivity scan = Driver.follow(SmartDeviceSearchListActivity.class);
        // The dashboard stays paused while the scan screen is in front; the resume at the end is
        // what lets it show the new points.
        main.pause();
        // a two-gang switch asks to join while the gateway's join window is open; the app reads
        // AddDevice messages only once the scan screen exists, so it joins after the screen shows
        Servers.LAN_GATEWAY.queueDevice("00:12:4B:00:13:02:00:01", "OnOffSwitch", "4001", "OnOffSwitch", "OnOffSwitch");
        // The two trailing types given to queueDevice make two points, which is why the dialog
        // must show exactly two name fields.
        Driver.click(scan, "扫描设备");
        Driver.waitFor("the new device's dialog", () -> Driver.dialog() instanceof AddListDeviceDialog && Driver.dialog().isShowing());
        Dialog add = Driver.dialog();
        assertTrue(shows(add.getWindow().getDecorView(), "开关面板"));
        List<EditText> names = new ArrayList<>();
        // Driver.views walks the dialog's view tree; every EditText found is one point's name
        // field, in layout order.
        for (View v : Driver.views(add.getWindow().getDecorView())) if (v instanceof EditText) names.add((EditText) v);
        assertEquals(2, names.size());
        Driver.type(names.get(1), "吊灯");
        // The names are typed out of order on purpose: field 0 must end up as point 1 (筒灯) and
        // field 1 as point 2 (吊灯), which the point/get checks below confirm.
        Driver.type(names.get(0), "筒灯");
        Driver.click(add.getWindow().getDecorView(), "请选择房间");
        // The room picker is a second dialog, so this waits until the current dialog is no longer
        // add.
        Driver.waitFor("the room picker", () -> Driver.dialog() != add);
        Dialog picker = Driver.dialog();
        Driver.click(picker.getWindow().getDecorView(), "卧室");
        Driver.click(picker.getWindow().getDecorView(), "确定");
        Driver.click(add.getWindow().getDecorView(), "确定");
        awaitToast("添加成功");
        // After a successful add, the scan screen closes itself.
        assertTrue(scan.isFinishing());

        // point/get lists the device's points in point order, so index 0 is the first gang.
        JsonArray points = rest("point/get", "device_mac", "00:12:4B:00:13:02:00:01").getAsJsonArray("data");
        assertEquals("筒灯", points.get(0).getAsJsonObject().get("point_name").getAsString());
        assertEquals("吊灯", points.get(1).getAsJsonObject().get("point_name").getAsString());
        assertEquals("卧室", points.get(0).getAsJsonObject().get("room_name").getAsString());

        main.resume();
        Driver.waitFor("the device on the dashboard", () -> shows(main.get(), "筒灯") && shows(main.get(), "吊灯"));
    }

    /**
     * Starts a scan that nothing joins, lets it run out, scans again, then leaves the screen.
     * Checks by identity that the first scan's poll Runnable is no longer queued on the screen's
     * handler.
     */
    @Test
    public void aScanThatFindsNothingStopsPollingWhenScannedAgainAndLeft() throws Exception {
        homeWithGateway("13900001304");
        ActivityController<MainActivity> main = logIn("13900001304");
        Driver.waitFor("the dashboard", () -> shows(main.get(), "添加设备"));
        Driver.click(main.get(), "添加设备");
        SmartDeviceSearchListActivity scan = Driver.follow(SmartDeviceSearchListActivity.class);
        main.pause();
        Driver.click(scan, "扫描设备");
        // runnable is the scan screen's polling task; it is non-null once a scan has started.
        Driver.waitFor("the first scan's poll", () -> field(scan, "runnable") != null);
        Runnable firstPoll = (Runnable) field(scan, "runnable");
        // A hundred seconds pass with no device joining, so the first scan times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));   // the scan's 100 s, nothing joins
        Driver.click(scan, "扫描设备");
        // A second scan stores a new Runnable, so an identity check against firstPoll shows when
        // it has been replaced.
        Driver.waitFor("the second scan's poll", () -> field(scan, "runnable") != firstPoll);
        scan.findViewById(R.id.txjl2_back).performClick();
        Driver.waitFor("the screen closed", scan::isDestroyed);
        // Two more seconds let any posts still due run before the handler is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("the first scan's poll is gone", ((Handler) field(scan, "mHandler")).hasCallbacks(firstPoll));
    }

    /**
     * Seeds two devices on the gateway, one with two points, then moves the first device to 卧室,
     * deletes the second, and renames a point, all through the list screens.
     */
    @Test
    public void moveAndDeleteAGatewaysDevicesAndRenameAPoint() throws Exception {
        String home = homeWithGateway("13900001303");
        String livingRoom = room(home, "客厅");
        // The first device gets two points so the point screen has one to rename and one to leave.
        device("00:12:4B:00:13:03:00:01", livingRoom, "台灯", "落地灯");
        device("00:12:4B:00:13:03:00:02", livingRoom, "插座");
        ActivityController<MainActivity> main = logIn("13900001303");
        GateWayListActivity gateways = openGateways(main.get(), GateWayListActivity.class);
        Driver.waitFor("the gateway", () -> shows(gateways, "一楼网关"));
        Driver.click(gateways, "一楼网关");
        SmartDeviceActivity devices = Driver.follow(SmartDeviceActivity.class);
        // A row's text is the room name, three spaces, then the device's first point name; matches
        // must use that exact form.
        Driver.waitFor("the gateway's devices", () -> shows(devices, "客厅   台灯") && shows(devices, "客厅   插座"));

        RecyclerView rows = devices.findViewById(R.id.scenedevic_list);
        // On this screen the edit option opens a room chooser instead of a name dialog.
        swipeAndTap(rows, 0, R.id.edit);
        Driver.waitFor("the rooms", () -> shows(Driver.dialog().getWindow().getDecorView(), "卧室"));
        Driver.click(Driver.dialog().getWindow().getDecorView(), "卧室");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        Driver.waitFor("the device in its new room", () -> shows(devices, "卧室   台灯"));

        // Row 1 is the 插座 device; on this screen its change option removes it with no dialog in
        // between.
        swipeAndTap(rows, 1, R.id.change);
        Driver.waitFor("the deleted device gone", () -> !shows(devices, "客厅   插座"));
        // With gateway_mac added, only the moved 台灯 device is left on this gateway.
        assertEquals(1, rest("device/get", "user_id", userId("13900001303"), "gateway_mac", GATEWAY_MAC).getAsJsonArray("data").size());

        Driver.click(devices, "卧室   台灯");
        PointDeviceActivity points = Driver.follow(PointDeviceActivity.class);
        Driver.waitFor("the device's points", () -> shows(points, "台灯") && shows(points, "落地灯"));
        Driver.click(points, "落地灯");
        // Tapping a point opens a rename dialog filled with its current name.
        assertEquals("落地灯", ((EditText) Driver.dialog().findViewById(R.id.edit_text)).getText().toString());
        Driver.type(Driver.dialog().findViewById(R.id.edit_text), "阅读灯");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        Driver.waitFor("the new point name", () -> shows(points, "阅读灯"));
        assertFalse(shows(points, "落地灯"));
    }

    /**
     * Starts the sensor list directly, with no log-in, and checks that the edit screen's title is
     * the tapped row's name.
     */
    @Test
    public void theSensorScreensOpenFromTheHost() {
        SmartSensorActivity sensors = Driver.start(SmartSensorActivity.class);
        Driver.click(sensors, "烟雾传感器");
        SmartSensorEditActivity edit = Driver.follow(SmartSensorEditActivity.class);
        assertEquals("烟雾传感器", ((TextView) edit.findViewById(R.id.smtsensor_edt_title)).getText().toString());
    }

    // ------------------------------------------------------------------ the app

    /** Registers the phone, starts the older screens from Yindao and logs in; the main screen's controller. */
    private static ActivityController<MainActivity> logIn(String phone) {
        // Registers only when a REST login fails, so a phone already seeded by homeWithGateway
        // logs in as it is.
        if (!registered(phone)) register(phone);
        // The pager is sent straight to its third page (index 2) without animation, because that
        // page holds 立即体验.
        Yindao yindao = Driver.start(Yindao.class);
        ((ViewPager) ((ViewGroup) yindao.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2, false);
        Driver.click(yindao, "立即体验");
        LoginActivity login = Driver.follow(LoginActivity.class);
        Driver.type(login.findViewById(R.id.login_phone), phone);
        Driver.type(login.findViewById(R.id.login_pass), "pw");
        login.findViewById(R.id.login_btn).performClick();
        // awaitStart gives the Intent that started MainActivity; a controller built from it and
        // set up returns the screen with pause and resume under the test's control.
        return Robolectric.buildActivity(MainActivity.class, Driver.awaitStart(MainActivity.class)).setup();
    }

    /** Me tab → 网关管理: the gateway list, or the search when there is no gateway. */
    private static <T extends Activity> T openGateways(MainActivity main, Class<T> screen) {
        // Whether the list or the search opens depends on the server's gateways, so the caller
        // names the screen it expects.
        Driver.click(main, "我的");
        Driver.click(main, "网关管理");
        return Driver.follow(screen);
    }

    /** Swipes the row open as a finger would and taps the option it reveals. */
    private static void swipeAndTap(RecyclerView list, int position, int option) {
        // findViewHolderForAdapterPosition is null until the row is laid out, so the lookup below
        // waits for it first.
        Driver.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's centre in the list's coordinates; the drag starts there.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getLeft() + row.getWidth() / 2f;
        // Every event of one gesture shares this down time.
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Twenty moves of 20 px each, from x - 20 to x - 400; each touch call also idles 10 ms.
        for (int dx = 20; dx <= 400; dx += 20) touch(list, down, MotionEvent.ACTION_MOVE, x - dx, y);
        touch(list, down, MotionEvent.ACTION_UP, x - 400, y);
        // Waits 300 ms before reading where the revealed option is.
        Driver.idle(300);
        View target = row.findViewById(option);
        Rect r = new Rect();
        target.getDrawingRect(r);
        // getDrawingRect gives the option's bounds in its own coordinates; offsetting them into
        // the list's coordinates lets the tap land on its centre.
        list.offsetDescendantRectToMyCoords(target, r);
        down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
        touch(list, down, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
        Driver.idle(100);
    }

    /**
     * Sends one event with no meta state, recycles it, then idles 10 ms so the main thread handles
     * whatever the event posted.
     */
    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        Driver.idle(10);
    }

    /**
     * getDeclaredField looks only at the object's own class, not at superclasses; any reflection
     * failure becomes an AssertionError carrying its cause.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Matches a TextView's whole text exactly; contentEquals is used because getText returns a
     * CharSequence, which may be styled.
     */
    private static boolean shows(View root, String text) {
        for (View view : Driver.views(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        }
        return false;
    }

    /**
     * Only the latest toast is compared, so a later toast hides an earlier one.
     */
    private static void awaitToast(String text) {
        Driver.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ what other phones and the gateway did

    private static boolean registered(String phone) {
        // Code 0 from user/login means the phone is already registered with the password "pw".
        return rest("user/login", "user_phone", phone, "user_pass", "pw").get("code").getAsInt() == 0;
    }

    private static void register(String phone) {
        // Requests an SMS code of type 1; the server records it, and lastSmsCode reads it back for
        // the registration.
        rest("user/phonecode", "user_phone", phone, "code_type", "1");
        rest("user/regist", "user_phone", phone, "user_pass", "pw", "phone_code", Servers.REST.lastSmsCode(phone));
    }

    /**
     * Registers the phone first if needed, so it works in any order; it returns the login reply's
     * data object.
     */
    private static JsonObject login(String phone) {
        if (!registered(phone)) register(phone);
        return rest("user/login", "user_phone", phone, "user_pass", "pw").getAsJsonObject("data");
    }

    /**
     * Each call makes a new REST login; the home is the one the login reply names.
     */
    private static String homeId(String phone) {
        return login(phone).get("home_id").getAsString();
    }

    private static String userId(String phone) {
        return login(phone).get("user_id").getAsString();
    }

    /** The phone's home, with the rooms 客厅 and 卧室 and the LAN gateway stand-in added as 一楼网关. */
    private static String homeWithGateway(String phone) {
        String home = homeId(phone);
        room(home, "客厅");
        room(home, "卧室");
        // The loopback IP is what lets the app reach the LAN gateway locally.
        rest("gateway/create", "home_id", home, "gateway_name", "一楼网关", "gateway_mac", GATEWAY_MAC, "gateway_local_ip", "127.0.0.1");
        return home;
    }

    /**
     * room/create's reply is not used for the id; the id is found by name in room/get, and with
     * duplicate names the first match in server order wins.
     */
    private static String room(String home, String name) {
        rest("room/create", "home_id", home, "room_name", name);
        for (com.google.gson.JsonElement r : rest("room/get", "home_id", home).getAsJsonArray("data")) {
            if (r.getAsJsonObject().get("room_name").getAsString().equals(name)) return r.getAsJsonObject().get("id").getAsString();
        }
        // Reached only when room/get lists no room with that name.
        throw new AssertionError("no room " + name);
    }

    private static JsonArray gateways(String home) {
        return rest("gateway/get", "home_id", home).getAsJsonArray("data");
    }

    /** A switch paired to the LAN gateway stand-in, named and placed as the add-device dialog does. */
    private static void device(String mac, String roomId, String... pointNames) {
        // Builds the same AddDevice JSON that the add dialog sends, with points numbered from "1"
        // in the order of pointNames; for example, ("台灯", "落地灯") gives points "1" and "2".
        JsonObject d = new JsonObject();
        d.addProperty("Service", "AddDevice");
        d.addProperty("Success", true);
        d.addProperty("DeviceName", "");
        d.addProperty("Mac", mac);
        d.addProperty("Network", "5001");
        d.addProperty("DeviceType", "OnOffSwitch");
        d.addProperty("GatewayMac", GATEWAY_MAC);
        d.addProperty("RoomId", roomId);
        JsonArray list = new JsonArray();
        for (int n = 0; n < pointNames.length; n++) {
            JsonObject p = new JsonObject();
            p.addProperty("Point", String.valueOf(n + 1));
            p.addProperty("ZoneType", "OnOffSwitch");
            p.addProperty("PointName", pointNames[n]);
            list.add(p);
        }
        d.add("PointList", list);
        JsonObject reply = post("device/create", "application/json; charset=utf-8", d.toString());
        // Any nonzero code fails the test here, so a seeding error shows at its source.
        assertEquals(0, reply.get("code").getAsInt());
    }

    /** One form post to the REST stand-in; its {code,msg,data} reply. */
    private static JsonObject rest(String path, String... form) {
        // form holds key and value pairs; only the values are URL-encoded as UTF-8, and an odd
        // count throws ArrayIndexOutOfBoundsException. For example ("a", "x y") gives "a=x+y".
        StringBuilder body = new StringBuilder();
        try {
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return post(path, "application/x-www-form-urlencoded", body.toString());
    }

    /**
     * The \A delimiter makes the Scanner read the whole body as one token; an error status makes
     * getInputStream throw IOException, which becomes an AssertionError, and an empty body makes
     * next() throw.
     */
    private static JsonObject post(String path, String type, String body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Servers.REST.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(s.next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
