/*
 * Drives the older scene and smart-linkage screens end to end under Robolectric, checking both
 * what the screens show and what the REST server in Servers stores. Each test first seeds an
 * account, room, gateway and devices through direct form and JSON posts (rest and post), which
 * also read back stored scenes, linkages and device states for the assertions. The UI is then
 * driven through Driver. userId is set by loginWithDevices and read by value, rowIds and the
 * queries in the tests, so that method must run first. The has and row helpers find views by
 * exact, visible text, which is how the tests locate rows and wait for screens.
 */
package cn.wz.smarthouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import cn.wz.smarthouse.Activity.AddSceneActivity;
import cn.wz.smarthouse.Activity.AddSceneDeviceActivity;
import cn.wz.smarthouse.Activity.AddSceneEditActivity;
import cn.wz.smarthouse.Activity.AddSceneMoreDeviceActivity;
import cn.wz.smarthouse.Activity.AddSceneMoreEditActivity;
import cn.wz.smarthouse.Activity.ChooseConditionDeviceEditActivity;
import cn.wz.smarthouse.Activity.ChooseConditionEditActivity;
import cn.wz.smarthouse.Activity.ChooseConditionFirstActivity;
import cn.wz.smarthouse.Activity.ChooseConditionMoreActivity;
import cn.wz.smarthouse.Activity.ChooseConditionMoreEditActivity;
import cn.wz.smarthouse.Activity.ChooseConditionSecondActivity;
import cn.wz.smarthouse.Activity.ChooseConditionThirdActivity;
import cn.wz.smarthouse.Activity.ChooseConditionToEditActivity;
import cn.wz.smarthouse.Activity.LoginActivity;
import cn.wz.smarthouse.Activity.MainActivity;
import cn.wz.smarthouse.Activity.Yindao;
import cn.wz.smarthouse.Bean.SceneFgHasIdBean;
import cn.wz.smarthouse.util.SPUtil;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens' scenes and smart linkages, from Activity/Yindao after a login with a gateway,
 * a room and three devices in it (a light, a plug and a motion sensor), against the REST stand-in.
 */
@RunWith(AppRunner.class)
public class OldScenesAndSmartTest {
    /**
     * Device addresses used both to seed the devices and to look up their stored state; the last
     * two characters also give each device's Network value in device().
     */
    private static final String LIGHT = "00:12:4B:00:00:00:00:01";
    private static final String PLUG = "00:12:4B:00:00:00:00:02";
    private static final String SENSOR = "00:12:4B:00:00:00:00:03";
    /**
     * The logged-in account's id, set by loginWithDevices; value, rowIds and the REST queries in
     * the tests use it, so it is null until that method has run.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        Servers.start();
        // The REST server's data is reset before each test, and each test also registers its own
        // phone number.
        Servers.REST.reset();
        Accounts.freshApp();
        // a fresh start of the app: no stored preferences, no screens of an earlier run
        Field preferences = SPUtil.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        // Setting the static field to null drops any cached preferences object; static fields keep
        // their values from one test to the next, and @Before does not reset them.
        preferences.set(null, null);
        // The screens' static instance fields are cleared for the same reason, so no screen from
        // an earlier test can be reached through them.
        ChooseConditionThirdActivity.chooseConditionThirdActivity_instance = null;
        ChooseConditionToEditActivity.chooseConditionToEditActivity_instance = null;
        // Denies the read-phone-state permission on Robolectric's TelephonyManager shadow, so app
        // code that checks it sees the permission missing.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
    }

    @Test
    public void sceneIsCreatedRunEditedAndDeleted() {
        MainActivity main = loginWithDevices("13900001401");
        Driver.click(main, "场景");
        main.findViewById(R.id.add_scene).performClick();
        AddSceneActivity add = Driver.follow(AddSceneActivity.class);
        Driver.type(add.findViewById(R.id.scene_name), "回家");
        Driver.type(add.findViewById(R.id.scene_note), "晚上回家");
        add.findViewById(R.id.click_tupian).performClick();
        Driver.dialog().findViewById(R.id.scene_pic_3).performClick();
        // Picking a picture closes the picture dialog.
        assertFalse(Driver.dialog().isShowing());

        // the first device from the list of all devices, the second from the rest
        Driver.click(add, "添加设备");
        AddSceneDeviceActivity devices = Driver.follow(AddSceneDeviceActivity.class);
        // The picker shows room and name separated by three spaces, while the scene's own rows use
        // two; has compares the whole text, so the spacing must match exactly.
        Driver.waitFor("the devices", () -> has(devices, "客厅   灯"));
        Driver.click(devices, "客厅   灯");
        Driver.click(Driver.follow(AddSceneEditActivity.class), "打开");
        Driver.waitFor("the light in the scene", () -> has(add, "客厅  灯"));
        Driver.click(add, "添加设备");
        AddSceneMoreDeviceActivity more = Driver.follow(AddSceneMoreDeviceActivity.class);
        Driver.waitFor("the other devices", () -> has(more, "客厅   插座"));
        // The second picker leaves out the device already in the scene.
        assertFalse(has(more, "客厅   灯"));
        Driver.click(more, "客厅   插座");
        Driver.click(Driver.follow(AddSceneEditActivity.class), "打开");
        Driver.waitFor("the plug in the scene", () -> has(add, "客厅  插座"));
        Driver.click(add, "完成");
        awaitToast("添加成功");

        // listed; a tap on its button runs it
        RecyclerView list = main.findViewById(R.id.scenefg_list);
        Driver.waitFor("the scene listed", () -> has(main, "回家") && has(main, "晚上回家"));
        // A row's on/off indicator has no background while the scene is off; the wait below treats
        // any background as on.
        assertNull("a new scene is shown off", row(list, "回家").findViewById(R.id.scene_reclist_isopen).getBackground());
        row(list, "回家").findViewById(R.id.scene_reclist_btn).performClick();
        awaitToast("操作成功");
        Driver.waitFor("the scene shown on", () -> row(list, "回家").findViewById(R.id.scene_reclist_isopen).getBackground() != null);
        // Running the scene sets the state the server keeps for both devices to ON.
        assertEquals("ON", value(LIGHT));
        assertEquals("ON", value(PLUG));

        // edited: the light's action changes, its row stays the same row
        String sceneId = rest("scene/get", "user_id", userId).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Ids of the scene's stored device rows, captured so the test can show that saving an edit
        // updates these rows rather than replacing them.
        List<String> rows = rowIds(sceneId);
        row(list, "回家").findViewById(R.id.edit).performClick();
        AddSceneActivity edit = Driver.follow(AddSceneActivity.class);
        RecyclerView editRows = edit.findViewById(R.id.scene_device_list);
        Driver.waitFor("the scene's devices", () -> has(edit, "客厅  灯"));
        row(editRows, "客厅  灯").findViewById(R.id.edit).performClick();
        Driver.click(Driver.follow(AddSceneMoreEditActivity.class), "关闭");
        Driver.waitFor("the new action", () -> has(row(editRows, "客厅  灯"), "关闭"));
        Driver.click(edit, "完成");
        awaitToast("修改成功");
        // The same ids after saving, so the edit changed the existing rows in place.
        assertEquals(rows, rowIds(sceneId));
        // With a scene_id the query returns the scene's device rows; the first is taken as the
        // light's row, whose action is now OFF.
        JsonObject light = rest("scene/get", "user_id", userId, "scene_id", sceneId).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("OFF", light.get("deivce_action").getAsString());

        // edited again: with the light's row removed, the plug's row opens the plug
        row(list, "回家").findViewById(R.id.edit).performClick();
        AddSceneActivity again = Driver.follow(AddSceneActivity.class);
        RecyclerView againRows = again.findViewById(R.id.scene_device_list);
        Driver.waitFor("the scene's devices", () -> has(again, "客厅  插座"));
        // The change button on a row removes that device from the scene being edited.
        row(againRows, "客厅  灯").findViewById(R.id.change).performClick();
        Driver.waitFor("the light removed", () -> !has(again, "客厅  灯"));
        row(againRows, "客厅  插座").findViewById(R.id.edit).performClick();
        // The started screen is not followed; only its intent is checked, to show that the plug's
        // row still carries the plug's data once the row before it is gone.
        Intent detail = Driver.awaitStart(AddSceneMoreEditActivity.class);
        assertEquals(PLUG, ((SceneFgHasIdBean.DataBean) detail.getSerializableExtra("selectType")).getDevice_mac());

        // deleted
        row(list, "回家").findViewById(R.id.change).performClick();
        awaitToast("删除成功");
        // With no scenes left the list shows its 暂无场景 text.
        Driver.waitFor("the empty list", () -> has(main, "暂无场景"));
    }

    @Test
    public void smartLinkageIsCreatedListedAndEdited() {
        MainActivity main = loginWithDevices("13900001402");
        Driver.click(main, "智能");
        main.findViewById(R.id.add_smart).performClick();
        ChooseConditionFirstActivity first = Driver.follow(ChooseConditionFirstActivity.class);

        // the trigger: the motion sensor sees someone
        Driver.click(first, "智能传感器");
        ChooseConditionSecondActivity second = Driver.follow(ChooseConditionSecondActivity.class);
        Driver.waitFor("the sensors", () -> has(second, "客厅  人体感应"));
        Driver.click(second, "客厅  人体感应");
        // Choosing 有人 leads straight to the third page, which then shows the chosen condition.
        Driver.click(Driver.follow(ChooseConditionEditActivity.class), "有人");
        ChooseConditionThirdActivity third = Driver.follow(ChooseConditionThirdActivity.class);
        assertEquals("有人", third.<TextView>findViewById(R.id.tjthird_firstchoose_dec).getText().toString());

        // the targets and their actions; a row's action is changed, a row removed and chosen again
        RecyclerView targets = third.findViewById(R.id.tjthird_devlist);
        // Each added target appears as a row on the third page; addTarget waits for it.
        addTarget(third, "客厅  灯", "打开");
        addTarget(third, "客厅  插座", "打开");
        row(targets, "客厅  灯").findViewById(R.id.edit).performClick();
        Driver.click(Driver.follow(ChooseConditionDeviceEditActivity.class), "关闭");
        Driver.waitFor("the light's new action", () -> has(row(targets, "客厅  灯"), "关闭"));
        // Removing the plug and adding it again checks that a removed target can be chosen anew.
        row(targets, "客厅  插座").findViewById(R.id.change).performClick();
        Driver.waitFor("the plug removed", () -> !has(third, "客厅  插座"));
        addTarget(third, "客厅  插座", "打开");
        Driver.click(third, "完成");
        awaitToast("添加成功");

        // listed on the smart tab
        String name = "关闭人体感应就关闭灯打开插座";
        Driver.waitFor("the linkage listed", () -> has(main, name));
        JsonObject smart = rest("smart/get", "user_id", userId).getAsJsonArray("data").get(0).getAsJsonObject();
        // The stored linkage has the sensor as its device with value 1, and its targets' actions
        // in stored order: here the light's OFF, then the plug's ON.
        assertEquals("1", smart.get("value").getAsString());
        assertEquals(SENSOR, smart.get("device_mac").getAsString());
        assertEquals("[OFF, ON]", actions(smart).toString());

        // edited: the light now goes on; the plug is removed and added again to go off
        row(main.findViewById(R.id.smartfg_list), name).findViewById(R.id.edit).performClick();
        ChooseConditionToEditActivity edit = Driver.follow(ChooseConditionToEditActivity.class);
        RecyclerView rows = edit.findViewById(R.id.tjthird_devlist);
        Driver.waitFor("the linkage's targets", () -> has(edit, "客厅  灯"));
        row(rows, "客厅  灯").findViewById(R.id.edit).performClick();
        Driver.click(Driver.follow(ChooseConditionDeviceEditActivity.class), "打开");
        Driver.waitFor("the light's new action", () -> has(row(rows, "客厅  灯"), "打开"));
        row(rows, "客厅  插座").findViewById(R.id.change).performClick();
        Driver.waitFor("the plug removed", () -> !has(edit, "客厅  插座"));
        addTarget(edit, "客厅  插座", "关闭");
        Driver.click(edit, "完成");
        awaitToast("修改成功");
        Driver.waitFor("the renamed linkage listed", () -> has(main, "关闭人体感应就关闭插座打开灯"));
        smart = rest("smart/get", "user_id", userId).getAsJsonArray("data").get(0).getAsJsonObject();
        // Both actions were swapped in the edit, yet the list reads the same, so the plug's OFF
        // now comes before the light's ON in the stored order.
        assertEquals("[OFF, ON]", actions(smart).toString());
    }

    /** Adds a target device with its action on the linkage's third page or its edit page. */
    private static void addTarget(Activity third, String device, String action) {
        // Works from either page because it only taps the 添加执行设备 entry and then waits for the
        // device text to appear on the page passed in.
        Driver.click(third, "添加执行设备");
        ChooseConditionMoreActivity more = Driver.follow(ChooseConditionMoreActivity.class);
        Driver.waitFor("the devices", () -> has(more, device));
        Driver.click(more, device);
        Driver.click(Driver.follow(ChooseConditionMoreEditActivity.class), action);
        Driver.waitFor(device + " a target", () -> has(third, device));
    }

    /**
     * Registers the phone with the REST stand-in and gives its home a room, a gateway and three
     * devices, as the app's own screens would; then logs in from Yindao.
     */
    private MainActivity loginWithDevices(String phone) {
        // Requests an SMS code first; registration then reads that code from the REST server's
        // record of the last code sent to this phone.
        rest("user/phonecode", "user_phone", phone, "code_type", "1");
        rest("user/regist", "user_phone", phone, "user_pass", "pw", "phone_code", Servers.REST.lastSmsCode(phone));
        JsonObject user = rest("user/login", "user_phone", phone, "user_pass", "pw").getAsJsonObject("data");
        // Kept for the later queries; the home id from the same reply is used to create the room
        // and the gateway.
        userId = user.get("user_id").getAsString();
        String home = user.get("home_id").getAsString();
        String room = rest("room/create", "home_id", home, "room_name", "客厅").getAsJsonObject("data").get("id").getAsString();
        // The gateway's MAC is the one each device names as its GatewayMac in device().
        rest("gateway/create", "gateway_name", "网关", "gateway_mac", "AA:BB:CC:00:00:01", "gateway_local_ip", "127.0.0.1",
                "home_id", home);
        device(room, LIGHT, "OnOffLight", "灯");
        device(room, PLUG, "SmartPlug", "插座");
        device(room, SENSOR, "MotionSensor", "人体感应");

        Yindao yindao = Driver.start(Yindao.class);
        ((ViewPager) ((ViewGroup) yindao.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2, false);
        Driver.click(yindao, "立即体验");
        LoginActivity login = Driver.follow(LoginActivity.class);
        Driver.type(login.findViewById(R.id.login_phone), phone);
        Driver.type(login.findViewById(R.id.login_pass), "pw");
        login.findViewById(R.id.login_btn).performClick();
        return Driver.follow(MainActivity.class);
    }

    /** A one-point device paired to the gateway, as device/create gets it after the gateway's AddDevice. */
    private static void device(String room, String mac, String type, String name) {
        // Builds the JSON body: one point, numbered 1, whose name and zone type equal the
        // device's. For LIGHT the Network field is 0x01, from the MAC's last two characters.
        JsonObject point = new JsonObject();
        point.addProperty("Point", "1");
        point.addProperty("PointName", name);
        point.addProperty("ZoneType", type);
        JsonArray points = new JsonArray();
        points.add(point);
        JsonObject body = new JsonObject();
        body.addProperty("Service", "AddDevice");
        body.addProperty("DeviceName", name);
        body.addProperty("Mac", mac);
        body.addProperty("RoomId", room);
        body.addProperty("Network", "0x" + mac.substring(mac.length() - 2));
        body.addProperty("DeviceType", type);
        body.addProperty("GatewayMac", "AA:BB:CC:00:00:01");
        body.add("PointList", points);
        // A reply code other than 0 fails the test while seeding.
        assertEquals(0, post("device/create", "application/json", body.toString()).get("code").getAsInt());
    }

    /** The state of the device's point, as the stand-in keeps it. */
    private String value(String mac) {
        // Scans all the user's devices and returns the state of the first one with this MAC; if
        // none matches, the test fails.
        for (JsonElement e : rest("device/get", "user_id", userId).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("device_mac").getAsString().equals(mac)) {
                return e.getAsJsonObject().get("device_value").getAsString();
            }
        }
        throw new AssertionError("no device " + mac);
    }

    private List<String> rowIds(String sceneId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : rest("scene/get", "user_id", userId, "scene_id", sceneId).getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /**
     * The device_action of each entry in the linkage's devices array, in stored order.
     */
    private static List<String> actions(JsonObject smart) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : smart.getAsJsonArray("devices")) {
            out.add(e.getAsJsonObject().get("device_action").getAsString());
        }
        return out;
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Only the RecyclerView's current child views are searched, so a row scrolled out of view
        // is not found; the first matching row is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" in:\n" + Driver.dump(list));
    }

    private static boolean has(Activity activity, String text) {
        return has(activity.getWindow().getDecorView(), text);
    }

    private static boolean has(View root, String text) {
        for (View view : Driver.views(root)) {
            // The text must equal the view's whole text and the view must be shown, so hidden
            // views and partial matches do not count.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    private static void awaitToast(String text) {
        // Compares with the latest toast only, so a toast with the same text left over from an
        // earlier step would satisfy the wait at once.
        Driver.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** One form post to the REST stand-in; its {code,msg,data} reply. */
    private static JsonObject rest(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form holds name and value pairs; an odd count throws on the missing value. For
            // ("a","1","b","x y") the body is a=1&b=x+y, since URLEncoder turns a space into +.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            return post(path, "application/x-www-form-urlencoded", body.toString());
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is supported by every JVM, so this only wraps the checked exception.
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(String path, String type, String body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Servers.REST.baseUrl() + path).openConnection();
            // Setting doOutput makes HttpURLConnection send the request as a POST with a body.
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            // Closing the output stream completes the body before the reply is read.
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes the whole reply one token, and an empty reply throws on
            // next(). An HTTP error status makes getInputStream throw an IOException, which
            // becomes a test failure below.
            try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(s.next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
