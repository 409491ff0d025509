/*
 * Robolectric tests drive the app's older infrared remote screens end to end, from onboarding and
 * login through the dashboard tile's dialog, the type, brand and model matching screens, and the
 * TV and air conditioner remotes. Each test first seeds the test REST server directly over HTTP
 * with a user, gateway, room and one infrared point. seed stores userId, pointId and token in
 * fields that bind and remotes read later, so seed must run first. The app's effects are checked
 * through Servers.REST.irSent(), the list of values sent to the point, and every wait goes through
 * Driver.waitFor so background replies land before any assertion.
 */
package cn.wz.smarthouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import cn.wz.smarthouse.Activity.AirconditionerActivity;
import cn.wz.smarthouse.Activity.HongWaiBrandActivity;
import cn.wz.smarthouse.Activity.HongWaiModeBtnActivity;
import cn.wz.smarthouse.Activity.HongWaiTypeActivity;
import cn.wz.smarthouse.Activity.LoginActivity;
import cn.wz.smarthouse.Activity.MainActivity;
import cn.wz.smarthouse.Activity.RemoteControlActivity;
import cn.wz.smarthouse.Activity.Yindao;
import cn.wz.smarthouse.util.SPUtil;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens' infrared remotes, from Activity/Yindao after a login with an IR point
 * "万能遥控" on the dashboard, against the REST stand-in (its ir_catalogue.json).
 */
@RunWith(AppRunner.class)
public class OldInfraredTest {
    /**
     * Posted by seed as both the device and the point name, and searched for as text on the
     * dashboard, so the two uses must stay equal.
     */
    private static final String TILE = "万能遥控";
    /**
     * Filled by seed from the login reply; bind uses token and pointId, and remotes uses userId
     * and pointId.
     */
    private String userId;
    private String pointId;
    private String token;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, and the tests use different phone numbers, so each one registers
        // its own account.
        Servers.start();
        Servers.REST.reset();
        Accounts.freshApp();
        // SPUtil keeps the first app's preferences in a static field; a fresh start has none
        Field preferences = SPUtil.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        // The first null is the receiver, which Java ignores for a static field.
        preferences.set(null, null);
        // Denies the read-phone-state permission on the shadow TelephonyManager before any screen
        // starts.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
    }

    @Test
    public void addARemoteByTestingEachCodeSet() {
        seed("13900000011");
        ActivityController<MainActivity> main = logIn("13900000011");
        HongWaiModeBtnActivity match = openMatching(main);
        match.findViewById(R.id.hongwai_btn).performClick();
        // the television answers to the codes of model TV102 only (TV101 shares its power code)
        List<String> tv = codes("2012");
        // Counts the test codes answered so far; round n waits for the n-th sent value and its
        // question dialog, or for the screen to finish.
        int asked = 0;
        while (!match.isFinishing()) {
            int sent = asked + 1;
            Driver.waitFor("a test code and its question", () -> match.isFinishing()
                    || Servers.REST.irSent().size() == sent && Driver.dialog().isShowing());
            if (match.isFinishing()) {
                break;
            }
            // An answer of 是 is given only when the sent code is one of TV102's key codes; the
            // screen is expected to finish after exactly three answers.
            String code = Servers.REST.irSent().get(asked++).get("Value");
            Driver.click(Driver.dialog().getWindow().getDecorView(), tv.contains(code) ? "是" : "否");
        }
        assertEquals(3, asked);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Kept before the restart so openTile can wait for a different adapter, proving the
        // dashboard reloaded after the binding.
        RecyclerView.Adapter shown = main.get().<RecyclerView>findViewById(R.id.home_pager).getAdapter();
        // Brings the dashboard back from the pause and stop done in openMatching.
        main.restart().resume();
        openTile(main, shown);
        assertTrue(shows(Driver.dialog().getWindow().getDecorView(), "TV102"));
    }

    @Test
    public void theTestKeyAtTheLastModelKeepsItsQuestion() {
        seed("13900000014");
        HongWaiModeBtnActivity match = openMatching(logIn("13900000014"));
        match.findViewById(R.id.hongwai_btn).performClick();
        for (String model : new String[] {"TV101 (1/3)", "TV102 (2/3)"}) {
            Driver.waitFor("the question on " + model, () -> shows(match, "测试型号 " + model) && Driver.dialog().isShowing());
            Driver.click(Driver.dialog().getWindow().getDecorView(), "否");
        }
        Driver.waitFor("the last model's question", () -> shows(match, "测试型号 TV103 (3/3)") && Driver.dialog().isShowing());
        // Pressing the test key again on the last model must neither advance nor close the screen;
        // the pause lets any delayed reply arrive first.
        match.findViewById(R.id.hongwai_btn).performClick();
        Driver.idle(1500);
        assertTrue(shows(match, "测试型号 TV103 (3/3)"));
        assertFalse(match.isFinishing());
    }

    @Test
    public void tvRemoteSendsTheModelsCodesThenUnbinds() {
        seed("13900000012");
        bind("2", "201", "星河", "2011", "TV101");
        ActivityController<MainActivity> main = logIn("13900000012");
        openTile(main, null);
        Driver.click(Driver.dialog().getWindow().getDecorView(), "TV101");
        RemoteControlActivity remote = Driver.follow(RemoteControlActivity.class);
        View pad = remote.findViewById(R.id.control_lay);
        // Without a laid-out pad the width is 0 and every touch below would land on one point; the
        // reflected field shows that the model's keys arrived.
        Driver.waitFor("the model's keys", () -> field(remote, "key") != null && pad.getWidth() > 0);
        // Expected codes come from the server's own key table for model 2011, so each press
        // compares against command.<name>.src.
        JsonObject key = rest("infrared/key", "mode_id", "2011").getAsJsonObject("data").getAsJsonObject("command");
        // r is half the shorter side, and the four direction taps sit 0.8 r from the centre; a 400
        // by 300 pad gives r = 150, so down is at (200, 270).
        float r = Math.min(pad.getWidth(), pad.getHeight()) / 2f, x = pad.getWidth() / 2f, y = pad.getHeight() / 2f;
        press(() -> touch(pad, x, y + r * 0.8f), key, "down");
        press(() -> touch(pad, x - r * 0.8f, y), key, "left");
        press(() -> touch(pad, x, y - r * 0.8f), key, "up");
        press(() -> touch(pad, x + r * 0.8f, y), key, "right");
        press(() -> touch(pad, x, y), key, "ok");
        press(() -> remote.findViewById(R.id.kaiguan).performClick(), key, "power");
        press(() -> Driver.click(remote, "音量＋"), key, "vol+");
        press(() -> Driver.click(remote, "音量－"), key, "vol-");
        press(() -> Driver.click(remote, "静音"), key, "mute");
        press(() -> Driver.click(remote, "菜单"), key, "menu");
        press(() -> Driver.click(remote, "返回"), key, "back");
        Driver.click(remote, "解绑");
        Driver.waitFor("the remote screen to close", remote::isFinishing);
        // Unbinding must leave the point with no remote in its mode_info.
        assertEquals(0, remotes().size());
    }

    @Test
    public void airConditionerSendsModesTemperatureAndPowerThenUnbinds() {
        seed("13900000013");
        bind("1", "101", "凌风", "1011", "KT101");
        ActivityController<MainActivity> main = logIn("13900000013");
        openTile(main, null);
        Driver.click(Driver.dialog().getWindow().getDecorView(), "KT101");
        AirconditionerActivity air = Driver.follow(AirconditionerActivity.class);
        // Each step changes the seven-field value; the last field follows the temperature, 25 at
        // the start here.
        send(() -> Driver.click(air, "制热"), "2,2,1,2,2,2,25");
        send(() -> Driver.click(air, "风速"), "2,2,2,1,2,2,25");
        send(() -> Driver.click(air, "扫风"), "2,2,2,1,2,1,25");
        // Five taps raise it from 25 to 30.
        for (int t = 26; t <= 30; t++) {
            send(() -> Driver.click(air, "＋"), "2,2,2,1,2,1," + t);
        }
        // 30 is the top: a further tap sends nothing, the next value sent is the lower one
        Driver.click(air, "＋");
        for (int t = 29; t >= 16; t--) {
            send(() -> Driver.click(air, "－"), "2,2,2,1,2,1," + t);
        }
        // Likewise at 16: 制冷 then sends 16, showing that the extra tap changed nothing.
        Driver.click(air, "－");
        send(() -> Driver.click(air, "制冷"), "1,2,2,2,2,1,16");
        send(() -> air.findViewById(R.id.new_kaiguan).performClick(), "on");
        send(() -> air.findViewById(R.id.new_kaiguan).performClick(), "off");
        // The first value sent must carry the bound model's mode_id.
        assertEquals("1011", Servers.REST.irSent().get(0).get("mode_id"));
        Driver.click(air, "解绑");
        Driver.waitFor("the air conditioner screen to close", air::isFinishing);
        assertEquals(0, remotes().size());
    }

    /** Registers the phone and adds, as the app would, a gateway, a room and an infrared point in it. */
    private void seed(String phone) {
        // Registration needs the SMS code that this request makes the server issue, read back
        // through lastSmsCode.
        rest("user/phonecode", "user_phone", phone, "code_type", "1");
        rest("user/regist", "user_phone", phone, "user_pass", "pw", "phone_code", Servers.REST.lastSmsCode(phone));
        JsonObject login = rest("user/login", "user_phone", phone, "user_pass", "pw").getAsJsonObject("data");
        String home = login.get("home_id").getAsString();
        token = login.get("access_token").getAsString();
        userId = login.get("user_id").getAsString();
        rest("gateway/create", "home_id", home, "gateway_name", "网关", "gateway_mac", "AA:BB:CC:00:00:01", "gateway_local_ip", "127.0.0.1");
        String room = rest("room/create", "home_id", home, "room_name", "客厅").getAsJsonObject("data").get("id").getAsString();
        // Posted as raw JSON because the nested PointList cannot be expressed as form fields.
        post("device/create", "{\"Service\":\"AddDevice\",\"DeviceName\":\"" + TILE + "\",\"Mac\":\"00124B0000000001\","
                + "\"RoomId\":\"" + room + "\",\"Network\":\"1A2B\",\"Points\":\"1\",\"DeviceType\":\"Infrared\","
                + "\"GatewayMac\":\"AA:BB:CC:00:00:01\",\"Success\":true,\"PointList\":[{\"PointName\":\"" + TILE + "\","
                + "\"ZoneType\":\"Infrared\",\"Point\":\"1\",\"PointCharacter\":[]}]}", "application/json");
        // The user is new and has only this one device, so the first row is the point.
        pointId = rest("device/get", "user_id", userId)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A remote bound to the point, as the matching screen leaves one. */
    private void bind(String type, String brand, String brandName, String mode, String modeName) {
        rest("infrared/bind", "type_id", type, "brand_id", brand, "brand_name", brandName, "mode_id", mode,
                "mode_name", modeName, "point_id", pointId, "access_token", token);
    }

    /** The remotes the server keeps for the point. */
    private com.google.gson.JsonArray remotes() {
        // Rows are matched by id; a missing point fails the test instead of returning null.
        for (com.google.gson.JsonElement row : rest("device/get", "user_id", userId).getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("id").getAsString().equals(pointId)) {
                return row.getAsJsonObject().getAsJsonArray("mode_info");
            }
        }
        throw new AssertionError("no point " + pointId);
    }

    /** From Yindao (a first run) through onboarding and log-in to the older main screen. */
    private static ActivityController<MainActivity> logIn(String phone) {
        // Started as a first run, so the guide pages show before login.
        Yindao yindao = Driver.start(Yindao.class);
        ((ViewPager) ((ViewGroup) yindao.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2, false);
        Driver.click(yindao, "立即体验");
        LoginActivity login = Driver.follow(LoginActivity.class);
        Driver.type(login.findViewById(R.id.login_phone), phone);
        Driver.type(login.findViewById(R.id.login_pass), "pw");
        login.findViewById(R.id.login_btn).performClick();
        // awaitStart returns the intent the login screen started, and setup runs the main screen
        // through create, start and resume with it.
        Intent intent = Driver.awaitStart(MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Waits for the dashboard to (re)load, past the list it showed before, and taps the point's tile. */
    private static void openTile(ActivityController<MainActivity> main, RecyclerView.Adapter before) {
        // When before is null, the wait only needs any adapter plus the tile's text.
        RecyclerView pager = main.get().findViewById(R.id.home_pager);
        Driver.waitFor("the dashboard's tile", () -> pager.getAdapter() != before && shows(main.get(), TILE));
        Driver.click(main.get(), TILE);
        // The tile opens a dialog; its 添加遥控器 entry shows that it is the remotes dialog.
        Driver.waitFor("the remotes dialog", () -> Driver.dialog() != null && Driver.dialog().isShowing()
                && shows(Driver.dialog().getWindow().getDecorView(), "添加遥控器"));
    }

    /** From the tile's dialog: 添加遥控器, 电视, the brand 星河 on the list's second page; the matching screen. */
    private static HongWaiModeBtnActivity openMatching(ActivityController<MainActivity> main) {
        openTile(main, null);
        Driver.click(Driver.dialog().getWindow().getDecorView(), "添加遥控器");
        // Moves the dashboard through the lifecycle as if covered by the next screen, so a later
        // restart is a valid transition.
        main.pause().stop();
        HongWaiTypeActivity type = Driver.follow(HongWaiTypeActivity.class);
        Driver.waitFor("the types", () -> shows(type, "电视"));
        Driver.click(type, "电视");
        HongWaiBrandActivity brand = Driver.follow(HongWaiBrandActivity.class);
        Driver.waitFor("the first page of brands", () -> shows(brand, "光影"));
        // Confirms 星河 is not on the first page, so the scroll below is what loads it.
        assertFalse(shows(brand, "星河"));
        // scrolling to the end of the list loads the next page
        list(brand).scrollBy(0, 2000);
        Driver.waitFor("the second page of brands", () -> shows(brand, "星河"));
        Driver.click(brand, "星河");
        HongWaiModeBtnActivity match = Driver.follow(HongWaiModeBtnActivity.class);
        // Model (1/3) confirms the matching screen loaded all three models of the brand.
        Driver.waitFor("the first model", () -> shows(match, "测试型号 TV101 (1/3)"));
        return match;
    }

    /** Does the tap and checks that the point was sent the model's code of that key. */
    private static void press(Runnable tap, JsonObject key, String name) {
        // key holds, for each key name, an object whose src is the code the point should receive.
        send(tap, key.getAsJsonObject(name).get("src").getAsString());
    }

    /** Does the tap and checks that exactly one value was sent to the point: this one. */
    private static void send(Runnable tap, String value) {
        // Counting before the tap lets the check ignore earlier values; exactly one new value must
        // exist when the wait ends.
        int before = Servers.REST.irSent().size();
        tap.run();
        Driver.waitFor("the value " + value, () -> Servers.REST.irSent().size() > before);
        List<Map<String, String>> sent = Servers.REST.irSent();
        assertEquals(before + 1, sent.size());
        assertEquals(value, sent.get(before).get("Value"));
    }

    /** A finger's tap at (x, y) on the view. */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, form a tap; both are recycled since obtain
        // takes them from a shared pool.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The codes of one model's keys (its test codes among them), through the stand-in's infrared/key. */
    private static List<String> codes(String mode) {
        List<String> out = new java.util.ArrayList<>();
        // Collects src from every entry of the model's command object, in whatever order Gson
        // yields.
        for (Map.Entry<String, com.google.gson.JsonElement> k : rest("infrared/key", "mode_id", mode)
                .getAsJsonObject("data").getAsJsonObject("command").entrySet()) {
            out.add(k.getValue().getAsJsonObject().get("src").getAsString());
        }
        return out;
    }

    /**
     * Returns the first RecyclerView that Driver.views yields under the window, failing when there
     * is none.
     */
    private static RecyclerView list(Activity activity) {
        for (View view : Driver.views(activity.getWindow().getDecorView())) {
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
        }
        throw new AssertionError("no list");
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField sees only the runtime class's own fields, not inherited ones; any
            // reflective failure becomes an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View root, String text) {
        for (View view : Driver.views(root)) {
            // Matches whole text exactly, so a label that only contains text does not count.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return true;
            }
        }
        return false;
    }

    /** One form post to the REST stand-in; its {code,msg,data} reply, which must say success. */
    private static JsonObject rest(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form holds name, value pairs; only values are URL-encoded, so ("room_name", "客 厅")
            // becomes room_name=%E5%AE%A2+%E5%8E%85.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            return post(path, body.toString(), "application/x-www-form-urlencoded");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(String path, String body, String type) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Servers.REST.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes the whole reply one token, and an error status makes
            // getInputStream throw, which turns into an AssertionError.
            try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject reply = new JsonParser().parse(s.next()).getAsJsonObject();
                // Any code other than 0 fails with the path and full reply in the message.
                assertEquals(path + ": " + reply, 0, reply.get("code").getAsInt());
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
