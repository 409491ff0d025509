/*
 * Drives the older home dashboard and the me-tab screens under Robolectric against the REST server
 * and the broker on loopback. Each test calls account() first, because that sets userId and
 * homeId, which room, device, value, home and user then read. It then seeds rooms and devices over
 * REST, reaches log-in through launch(), and calls logIn, which keeps the main screen's controller
 * in mainScreen for later pause and resume. The UI is driven through Driver, and results are read
 * both from widgets, by walking RecyclerView children, and from server replies. post fails the
 * test whenever a reply's code is not 0, so every REST helper call doubles as a check.
 */
package cn.wz.smarthouse;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import cn.wz.smarthouse.Activity.ChangePasswordActivity;
import cn.wz.smarthouse.Activity.CurtainsActivity;
import cn.wz.smarthouse.Activity.HomeManageActivity;
import cn.wz.smarthouse.Activity.LoginActivity;
import cn.wz.smarthouse.Activity.MainActivity;
import cn.wz.smarthouse.Activity.MessagesActivity;
import cn.wz.smarthouse.Activity.RoomManageActivity;
import cn.wz.smarthouse.Activity.TestActivity;
import cn.wz.smarthouse.Activity.UserEditActivity;
import cn.wz.smarthouse.Activity.Yindao;
import cn.wz.smarthouse.util.SPUtil;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens' home dashboard (weather, rooms, device tiles over device/set and MQTT),
 * curtain, homes, rooms, profile, password, messages, help and log-out, from Activity/Yindao after
 * a log-in, against the REST stand-in and the broker on loopback.
 */
@RunWith(AppRunner.class)
public class OldHomeTest {
    /**
     * Set by account() from the login reply; the REST helpers that query per user read it.
     */
    private String userId;
    /**
     * Also set by account(); room and home/update calls are made against this home.
     */
    private String homeId;
    /**
     * Set by logIn, so a test can pause and resume the main screen to make it reload.
     */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() throws Exception {
        Servers.start();
        Servers.REST.reset();
        Accounts.freshApp();
        // SPUtil keeps the first app's preferences in a static field; a fresh start has none
        Field preferences = SPUtil.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // as on Android 10 and later, the app may not read the IMEI
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
    }

    /**
     * The geocoding service: the test's location lies in 杭州市. (Robolectric's own Geocoder shadow
     * answers only for the instance a test holds; the app makes its own in the location listener.)
     */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns one address whose locality is
         * 杭州市, so any location resolves to that city.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    /**
     * Seeds two rooms with one light each and renames the home, grants the location and storage
     * permissions, and gives the location service a fix before log-in. It then checks the header,
     * the weather fields, the room tabs, and each tab's tiles.
     */
    @Test
    @Config(shadows = CityGeocoder.class)
    public void dashboardShowsTheCitysWeatherRoomsAndEachRoomsTiles() {
        account("13700000001");
        String living = room("客厅");
        String bed = room("卧室");
        device(living, "00124B0000000001", "OnOffLight", "台灯");
        device(bed, "00124B0000000002", "OnOffLight", "吊灯");
        rest("home/update", "home_id", homeId, "home_name", "海边的家");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = launch();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        // A GPS fix at these coordinates; CityGeocoder maps any coordinates to 杭州市 anyway.
        shadowOf((LocationManager) login.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MainActivity main = logIn(login, "13700000001");
        Driver.waitFor("the home's name", () -> shows(main, R.id.index_homename, "海边的家"));

        // The expected weather comes from the server's own weather/get reply for the city, not
        // from fixed strings.
        JsonObject weather = rest("weather/get", "city_name", "杭州市").getAsJsonObject("data");
        Driver.waitFor("the weather", () -> shows(main, R.id.index_weather, js(weather, "weather")));
        assertTrue(shows(main, R.id.text_locl, "杭州市"));
        assertTrue(shows(main, R.id.index_home_nowtemp, js(weather, "temp")));
        assertTrue(shows(main, R.id.index_home_humi, js(weather, "humidity")));
        assertTrue(shows(main, R.id.index_home_temp, js(weather, "temperature")));
        // This field shows wind direction and strength joined with no separator.
        assertTrue(shows(main, R.id.index_home_pm, js(weather, "wind_direction") + js(weather, "wind_strength")));

        RecyclerView tabs = main.findViewById(R.id.topview);
        // 全部 comes first, then the rooms in the order they were created.
        Driver.waitFor("the room tabs", () -> texts(tabs).equals(List.of("全部", "客厅", "卧室")));
        RecyclerView pager = main.findViewById(R.id.home_pager);
        // Under 全部, the first page shows every device.
        Driver.waitFor("every device on the first page", () -> tiles(pager).equals(List.of("台灯", "吊灯")));
        Driver.click(tabs, "卧室");
        Driver.waitFor("the bedroom's devices", () -> tiles(pager).equals(List.of("吊灯")));
        Driver.click(tabs, "客厅");
        Driver.waitFor("the living room's devices", () -> tiles(pager).equals(List.of("台灯")));
    }

    @Test
    public void tappingATileTogglesItAndTheTileShowsTheStateTheBrokerReports() {
        account("13700000002");
        String mac = device(room("客厅"), "00124B0000000003", "OnOffLight", "台灯");
        MainActivity main = logIn(launch(), "13700000002");
        RecyclerView pager = main.findViewById(R.id.home_pager);
        // A freshly paired device's tile starts as 关闭.
        Driver.waitFor("the lamp's tile", () -> tileState(pager, "台灯").equals("关闭"));

        Driver.click(pager, "台灯");
        Driver.waitFor("the lamp switched on", () -> tileState(pager, "台灯").equals("开启"));
        // value reads device_value from device/get, so this shows the tap reached the server as
        // well as the tile.
        assertEquals("ON", value(mac));
        // switched off at the wall: the gateway reports it and the tile follows
        Servers.REST.deviceReport(mac, "1", "OFF", null);
        // The report sets point 1 to OFF as if switched at the wall; the tile must follow through
        // the broker.
        Driver.waitFor("the lamp switched off", () -> tileState(pager, "台灯").equals("关闭"));
    }

    @Test
    public void aSensorsAlarmShowsOnItsTile() {
        account("13700000012");
        String mac = device(room("厨房"), "00124B0000000006", "GasSensor", "燃气");
        MainActivity main = logIn(launch(), "13700000012");
        RecyclerView pager = main.findViewById(R.id.home_pager);
        Driver.waitFor("the sensor's tile", () -> tileState(pager, "燃气").equals("关闭"));
        // An alarm report on point 1 with value "1" and a message turns the sensor tile to 开启.
        Servers.REST.deviceReport(mac, "1", "1", "燃气泄漏");
        Driver.waitFor("the alarm on the tile", () -> tileState(pager, "燃气").equals("开启"));
    }

    /**
     * Opens the curtain screen from its tile; each of the three buttons must set the device's
     * stored value, to ON, STOP and OFF in turn.
     */
    @Test
    public void curtainOpensStopsAndCloses() {
        account("13700000003");
        String mac = device(room("客厅"), "00124B0000000004", "ElectricCurtains", "窗帘");
        MainActivity main = logIn(launch(), "13700000003");
        RecyclerView pager = main.findViewById(R.id.home_pager);
        Driver.waitFor("the curtain's tile", () -> tiles(pager).contains("窗帘"));
        Driver.click(pager, "窗帘");
        CurtainsActivity curtain = Driver.follow(CurtainsActivity.class);
        Driver.click(curtain, "打开");
        Driver.waitFor("the curtain opening", () -> "ON".equals(value(mac)));
        Driver.click(curtain, "暂停");
        Driver.waitFor("the curtain stopping", () -> "STOP".equals(value(mac)));
        Driver.click(curtain, "关闭");
        Driver.waitFor("the curtain closing", () -> "OFF".equals(value(mac)));
    }

    /**
     * Adds a second home, renames it, makes it the default, and deletes the first home. The
     * dashboard must then show the remaining home's name.
     */
    @Test
    public void homesAreAddedRenamedDeletedAndOneIsMadeTheDefault() {
        account("13700000004");
        MainActivity main = logIn(launch(), "13700000004");
        Driver.click(main, "我的");
        Driver.click(main, "我的家庭");
        HomeManageActivity homes = Driver.follow(HomeManageActivity.class);
        RecyclerView list = homes.findViewById(R.id.homemg_reclist);
        // A new account starts with one home named 我的家.
        Driver.waitFor("the first home", () -> texts(list, R.id.home_item_name).equals(List.of("我的家")));

        homes.findViewById(R.id.add_home).performClick();
        answer("海边的家");
        Driver.waitFor("the new home", () -> texts(list, R.id.home_item_name).equals(List.of("我的家", "海边的家")));
        // Row 1 is the home just added; swiping uncovers its 编辑 and other options.
        swipe(list, 1);
        Driver.click(row(list, 1), "编辑");
        answer("山里的家");
        Driver.waitFor("the new name", () -> texts(list, R.id.home_item_name).equals(List.of("我的家", "山里的家")));

        swipe(list, 1);
        Driver.click(row(list, 1), "设为默认");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        // home_item_choose marks the default home; after the confirmation, the mark must move from
        // row 0 to row 1.
        Driver.waitFor("the default home moved", () -> row(list, 1).findViewById(R.id.home_item_choose).getVisibility() == View.VISIBLE
                && row(list, 0).findViewById(R.id.home_item_choose).getVisibility() == View.GONE);
        // home/get lists homes in creation order here, so index 1 is the renamed home; flag 1
        // marks the default on the server.
        String mountain = rest("home/get", "user_id", userId).getAsJsonArray("data").get(1).getAsJsonObject().get("id").getAsString();
        assertEquals(1, home(mountain).get("flag").getAsInt());

        // The original home is no longer the default, so it is the one deleted.
        swipe(list, 0);
        Driver.click(row(list, 0), "删除");
        Driver.waitFor("the old home gone", () -> texts(list, R.id.home_item_name).equals(List.of("山里的家")));
        homes.findViewById(R.id.txjl2_back).performClick();
        Driver.click(main, "首页");
        // Switching back to 首页 must show the new default home's name.
        Driver.waitFor("the default home's name on the dashboard", () -> shows(main, R.id.index_homename, "山里的家"));
    }

    @Test
    public void roomsAreAddedRenamedAndDeleted() {
        account("13700000005");
        MainActivity main = logIn(launch(), "13700000005");
        Driver.click(main, "我的");
        Driver.click(main, "房间管理");
        RoomManageActivity rooms = Driver.follow(RoomManageActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rmanage_list);

        Driver.click(rooms, "添加房间");
        // Each 添加房间 opens a text dialog, which answer fills in and confirms.
        answer("客厅");
        Driver.waitFor("the new room", () -> texts(list, R.id.room_item_name).equals(List.of("客厅")));
        Driver.click(rooms, "添加房间");
        answer("书房");
        Driver.waitFor("the second room", () -> texts(list, R.id.room_item_name).equals(List.of("客厅", "书房")));

        swipe(list, 0);
        Driver.click(row(list, 0), "编辑");
        answer("主卧");
        Driver.waitFor("the new name", () -> texts(list, R.id.room_item_name).equals(List.of("主卧", "书房")));
        swipe(list, 1);
        Driver.click(row(list, 1), "删除");
        Driver.waitFor("the room gone", () -> texts(list, R.id.room_item_name).equals(List.of("主卧")));
        // Checks the server as well as the list: only the renamed room remains.
        assertEquals("[主卧]", names(rest("room/get", "home_id", homeId), "room_name").toString());
    }

    /**
     * The avatar URL is set on the server before log-in, so saving only a nickname must leave the
     * app's stored head_img as it was.
     */
    @Test
    public void nicknameIsEdited() {
        account("13700000006");
        String avatar = Servers.REST.baseUrl() + "user/image/1";
        rest("user/updatebaseinfo", "user_id", userId, "head_img", avatar);
        MainActivity main = logIn(launch(), "13700000006");
        Driver.click(main, "我的");
        main.findViewById(R.id.mefg_userinfo).performClick();
        UserEditActivity edit = Driver.follow(UserEditActivity.class);
        Driver.type(edit.findViewById(R.id.useredt_nick), "小王");
        Driver.click(edit, "完成");
        Driver.waitFor("the screen closed", edit::isFinishing);
        assertEquals("小王", user().get("user_name").getAsString());
        // mApp is the activity's app object; its head_img must still be the URL stored on the
        // server.
        assertEquals(avatar, edit.mApp.getHead_img());
        // Pausing and resuming the main screen is what this test relies on to refresh the me tab.
        mainScreen.pause().resume();
        Driver.waitFor("the new nickname on the me tab", () -> shows(main, R.id.mefg_nickname, "小王"));
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        account("13700000007");
        MainActivity main = logIn(launch(), "13700000007");
        Driver.click(main, "我的");
        main.findViewById(R.id.mefg_userinfo).performClick();
        UserEditActivity edit = Driver.follow(UserEditActivity.class);
        Driver.click(edit, "头像");
        // Tapping 头像 must start a pick intent for a result; the test answers it by hand below.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 64 by 48 PNG stands as the chosen picture.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns RESULT_OK with the picture's file URI, as a gallery app would.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Driver.waitFor("the upload", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView shown = edit.findViewById(R.id.useredt_img);
        Driver.waitFor("the uploaded avatar shown", () -> shown.getDrawable() != null);
        Driver.click(edit, "完成");
        Driver.waitFor("the screen closed", edit::isFinishing);
        String url = user().get("head_img").getAsString();
        // The saved avatar must be a URL the server serves under user/image/.
        assertTrue(url, url.startsWith(Servers.REST.baseUrl() + "user/image/"));
        // the app sends the compressed copy it wrote beside the picture's folder
        File[] sent = Environment.getExternalStorageDirectory().listFiles(File::isFile);
        // The picture sits in DCIM, and listFiles(File::isFile) leaves out folders, so exactly one
        // file in the storage root means the app wrote one copy there; its bytes must equal what
        // the server returns.
        assertEquals(1, sent.length);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(sent[0].toPath()), in.readAllBytes());
        }
    }

    @Test
    public void passwordIsChangedAfterTheNewOneIsTypedTwiceAlike() {
        account("13700000008");
        MainActivity main = logIn(launch(), "13700000008");
        Driver.click(main, "我的");
        Driver.click(main, "修改密码");
        ChangePasswordActivity change = Driver.follow(ChangePasswordActivity.class);
        Driver.type(change.findViewById(R.id.old_pass), "pw");
        Driver.type(change.findViewById(R.id.new_pass), "new1");
        Driver.type(change.findViewById(R.id.new2_pass), "new2");
        Driver.click(change, "确认修改");
        // Waits 300 ms so that a request, had one been sent, would have finished before the
        // checks.
        Driver.idle(300);
        // a mismatch is refused: nothing is sent, nothing is said
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The old password still logs in, so the server's password did not change.
        assertEquals(0, rest("user/login", "user_phone", "13700000008", "user_pass", "pw").get("code").getAsInt());

        // Only the second new-password field is retyped; the other two keep what was typed
        // earlier.
        Driver.type(change.findViewById(R.id.new2_pass), "new1");
        Driver.click(change, "确认修改");
        Driver.waitFor("the change", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rest("user/login", "user_phone", "13700000008", "user_pass", "new1").get("code").getAsInt());
    }

    @Test
    public void messagesListShowsTheHomesMessages() {
        account("13700000009");
        device(room("客厅"), "00124B0000000005", "OnOffLight", "台灯");
        MainActivity main = logIn(launch(), "13700000009");
        Driver.click(main, "我的");
        Driver.click(main, "消息中心");
        MessagesActivity messages = Driver.follow(MessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.list);
        // Pairing the device leaves a message titled 添加设备 台灯 on the server; only the row titles
        // are compared.
        Driver.waitFor("the message", () -> texts(list, R.id.title).equals(List.of("添加设备 台灯")));
    }

    @Test
    public void helpRowOpensTheTestScreen() {
        account("13700000010");
        MainActivity main = logIn(launch(), "13700000010");
        Driver.click(main, "我的");
        Driver.click(main, "帮助");
        TestActivity test = Driver.follow(TestActivity.class);
        ConnectivityManager cm = (ConnectivityManager) test.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes the network check report "wifi".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Driver.click(test, "检测网络");
        assertEquals("wifi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutReturnsToLogIn() {
        account("13700000011");
        MainActivity main = logIn(launch(), "13700000011");
        Driver.click(main, "我的");
        Driver.click(main, "退出登录");
        Driver.awaitStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        // Log-out must leave autologintime empty.
        assertEquals("", SPUtil.getString(main, "autologintime", "x"));
    }

    // ---- helpers ----

    /** Registers the phone (password "pw") with the REST stand-in; keeps its user and default home. */
    private void account(String phone) {
        rest("user/phonecode", "user_phone", phone, "code_type", "1");
        // lastSmsCode reads the code that the phonecode request just made the server issue.
        rest("user/regist", "user_phone", phone, "user_pass", "pw", "phone_code", Servers.REST.lastSmsCode(phone));
        JsonObject login = rest("user/login", "user_phone", phone, "user_pass", "pw").getAsJsonObject("data");
        userId = js(login, "user_id");
        homeId = js(login, "home_id");
    }

    private String room(String name) {
        // The new room's id comes straight from room/create's reply data.
        return rest("room/create", "home_id", homeId, "room_name", name).getAsJsonObject("data").get("id").getAsString();
    }

    /** Pairs a one-point device into the room, as the add-device screens would; returns its MAC. */
    private String device(String roomId, String mac, String type, String name) {
        // Every device here has one point, "1", and the same gateway MAC and network value, so
        // devices differ only by MAC, type and name.
        JsonObject point = new JsonObject();
        point.addProperty("Point", "1");
        point.addProperty("PointName", name);
        point.addProperty("ZoneType", type);
        JsonArray points = new JsonArray();
        points.add(point);
        JsonObject body = new JsonObject();
        body.addProperty("Service", "AddDevice");
        body.addProperty("Mac", mac);
        body.addProperty("Network", "1A2B");
        body.addProperty("GatewayMac", "AA:BB:CC:00:00:01");
        body.addProperty("DeviceType", type);
        body.addProperty("RoomId", roomId);
        body.add("PointList", points);
        post("device/create", "application/json; charset=utf-8", body.toString());
        return mac;
    }

    /** The state the REST stand-in holds for the device's first point. */
    private String value(String mac) {
        // The first device/get row whose device_mac matches; null when none does.
        for (JsonElement row : rest("device/get", "user_id", userId).getAsJsonArray("data")) {
            if (js(row.getAsJsonObject(), "device_mac").equals(mac)) {
                return js(row.getAsJsonObject(), "device_value");
            }
        }
        return null;
    }

    private JsonObject home(String id) {
        for (JsonElement row : rest("home/get", "user_id", userId).getAsJsonArray("data")) {
            if (js(row.getAsJsonObject(), "id").equals(id)) {
                return row.getAsJsonObject();
            }
        }
        // A missing home fails the test instead of returning null.
        throw new AssertionError("no home " + id);
    }

    private JsonObject user() {
        return rest("user/get", "user_id", userId).getAsJsonObject("data");
    }

    /** Starts the older screens from Yindao (a first run) and goes through onboarding to log-in. */
    private static LoginActivity launch() {
        // The pager is sent straight to index 2 without animation, the page with 立即体验.
        Yindao yindao = Driver.start(Yindao.class);
        ((ViewPager) ((ViewGroup) yindao.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2, false);
        Driver.click(yindao, "立即体验");
        return Driver.follow(LoginActivity.class);
    }

    private MainActivity logIn(LoginActivity login, String phone) {
        Driver.type(login.findViewById(R.id.login_phone), phone);
        Driver.type(login.findViewById(R.id.login_pass), "pw");
        login.findViewById(R.id.login_btn).performClick();
        // The controller is kept in mainScreen so tests can pause and resume the main screen
        // later.
        mainScreen = Robolectric.buildActivity(MainActivity.class, Driver.awaitStart(MainActivity.class)).setup();
        return mainScreen.get();
    }

    /** Types the text into the app's input dialog and confirms it. */
    private static void answer(String text) {
        // The dialog is looked up once, so the text goes into the field of the same dialog whose
        // 确定 is then clicked.
        View dialog = Driver.dialog().getWindow().getDecorView();
        Driver.type(dialog.findViewById(R.id.edit_text), text);
        Driver.click(dialog, "确定");
    }

    /** Swipes the list's row to the left, uncovering its options. */
    private static void swipe(RecyclerView list, int position) {
        // The drag starts 2 px inside the right edge and makes ten moves of from/10 each, 10 ms
        // apart, ending at x = 0. For example, a right edge of 1080 gives from = 1078 and steps of
        // 107.8 px. A negative translationX on rowFG shows the row slid open.
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        float from = row.getRight() - 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * from / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 0, y, 0));
        Driver.idle(300);
        assertTrue("row " + position + " open", row.findViewById(R.id.rowFG).getTranslationX() < 0);
    }

    private static View row(RecyclerView list, int position) {
        // The holder is null for a position that is not laid out; the assert gives that case a
        // readable message.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts of the list's rows (the view with this id in each row, or the row itself). */
    private static List<String> texts(RecyclerView list, int id) {
        // Only rows currently attached are read, in on-screen order; with id 0 the row itself must
        // be a TextView.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View text = id == 0 ? row : row.findViewById(id);
            out.add(((TextView) text).getText().toString());
        }
        return out;
    }

    /**
     * For lists whose rows are themselves TextViews, such as the room tabs.
     */
    private static List<String> texts(RecyclerView list) {
        return texts(list, 0);
    }

    /** The device names on the dashboard page shown. */
    private static List<String> tiles(RecyclerView pager) {
        // In a horizontal pager, the page whose left edge is at 0 is the one on screen; an empty
        // list means no page is there yet.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == 0) {
                return texts(page.findViewById(R.id.list), R.id.index_home_rec_senname);
            }
        }
        return List.of();
    }

    /** The state text of the named tile on the page shown. */
    private static String tileState(RecyclerView pager, String name) {
        // Walks every view under the pager, looking for tile containers (home_kuai) whose name
        // text matches; "" means not found yet, so waitFor keeps polling.
        for (View view : Driver.views(pager)) {
            if (view.getId() == R.id.home_kuai
                    && name.contentEquals(((TextView) view.findViewById(R.id.index_home_rec_senname)).getText())) {
                return ((TextView) view.findViewById(R.id.index_home_rec_isopen)).getText().toString();
            }
        }
        return "";
    }

    /**
     * False rather than a crash when the id is not in the current layout.
     */
    private static boolean shows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        return view != null && text.contentEquals(view.getText());
    }

    /**
     * Collects one string field from each row of a reply's data array, in server order.
     */
    private static List<String> names(JsonObject reply, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement row : reply.getAsJsonArray("data")) {
            out.add(js(row.getAsJsonObject(), key));
        }
        return out;
    }

    /**
     * A missing key makes get return null, so the call fails with a NullPointerException.
     */
    private static String js(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** One form post to the REST stand-in; its {code,msg,data} reply. */
    private static JsonObject rest(String path, String... form) {
        // UnsupportedEncodingException is an IOException, so the catch covers URLEncoder as well
        // as the post.
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            return post(path, "application/x-www-form-urlencoded", body.toString());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each reply's code must be 0, with the whole reply as the failure message; this is why the
     * login checks after a password change expect code 0.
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
                JsonObject reply = new JsonParser().parse(s.next()).getAsJsonObject();
                assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
