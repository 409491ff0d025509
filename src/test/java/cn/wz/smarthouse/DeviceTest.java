package cn.wz.smarthouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;

import cn.wz.smarthouse.common.Service.MQTTService;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.activity.set.BindingActivity;
import cn.wz.smarthouse.ui.activity.set.BindingSelectActivity;
import cn.wz.smarthouse.ui.activity.set.DeviceActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.BindingSenceActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceAddZigBeeActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceSettingActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceTypeActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.RoomSelectActivity;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ZigBee devices (pairing over MQTT, name, room, endpoint names, scene-panel keys, edit, delete)
 * and endpoint bindings, from the launcher after a login with a gateway and a room.
 */
@RunWith(AppRunner.class)
public class DeviceTest {
    /**
     * uid and key are set by login; call() puts them in front of every request, so login must run
     * before call or pair.
     */
    private String uid;
    private String key;
    private String home;
    private String gateway;
    private final Map<String, String> rooms = new HashMap<>();
    /**
     * Each screen built by open, mapped to its controller so backTo can pause and resume it.
     * Driver.idle does not destroy these screens when they finish.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private ServiceController<MQTTService> mqtt;

    @Before
    public void setUp() throws Exception {
        Servers.start();
        Servers.GATEWAY.reset();
        Accounts.freshApp();
    }

    @After
    public void tearDown() {
        // Null when a test failed before login reached the service.
        if (mqtt != null) mqtt.destroy();
    }

    @Test
    public void addZigBeeDevice() {
        MainActivity main = login("13900000001", "客厅", "卧室");
        DeviceActivity devices = deviceList(main);
        devices.findViewById(R.id.title_add_ll).performClick();
        DeviceTypeActivity type = follow(DeviceTypeActivity.class);
        Driver.click(type, "ZigBee设备");
        DeviceAddZigBeeActivity pairing = follow(DeviceAddZigBeeActivity.class);
        // Queues a two-endpoint switch after the pairing screen is open; the wait below checks
        // that the screen lists it by name.
        Servers.GATEWAY.queueJoiningDevice("ZigBee", "双路开关", "wz", "开关", 2, "开", "关");
        Driver.waitFor("the joined device", () -> hasText(pairing, "双路开关"));
        Driver.click(pairing, "双路开关");
        // The settings screen is started for a result, so its intent is kept for returnResult to
        // answer the pairing screen.
        Intent settingIntent = Driver.awaitStart(DeviceSettingActivity.class);
        DeviceSettingActivity setting = open(DeviceSettingActivity.class, settingIntent);
        // The endpoint rows arrive after the screen opens, and typing earlier would find no child
        // to fill.
        Driver.waitFor("the endpoint rows", () -> points(setting).getChildCount() == 2);
        Driver.type(setting.findViewById(R.id.name), "走廊开关");
        pickRoom(setting, "卧室");
        Driver.type(points(setting).getChildAt(0).findViewById(R.id.subname), "左灯");
        Driver.type(points(setting).getChildAt(1).findViewById(R.id.subname), "右灯");
        Driver.click(setting, "完成");
        // The pairing screen is expected to finish once it gets the settings result.
        returnResult(pairing, settingIntent, setting);
        assertTrue(pairing.isFinishing());
        // Only one device exists, so the first row is the new one; its JSON text must hold the
        // typed name.
        assertTrue(Servers.GATEWAY.rows("device").get(0).contains("\"s_nick_name\":\"走廊开关\""));

        Driver.click(main, "家");
        // Picking the bedroom on the Home tab must show both endpoint names typed above.
        Driver.click(main, "卧室");
        Driver.waitFor("the device on the Home tab", () -> hasText(main, "左灯"));
        assertTrue(hasText(main, "右灯"));
    }

    @Test
    public void scenePanelKeyBindsAScene() {
        MainActivity main = login("13900000002", "客厅");
        // The scene exists before the panel is paired, so the scene chooser can list it.
        call("c_scene", "f_add_scene", "i_home_id", home, "s_nick_name", "回家", "s_img_url", "");
        pair("场景面板", "面板", 2, "客厅");
        DeviceActivity devices = deviceList(main);
        DeviceSettingActivity setting = openDevice(devices, "面板");
        // The second key row showing means both key rows have loaded.
        Driver.waitFor("the keys", () -> hasText(setting, "按键1"));

        chooseScene(setting, "按键0", "回家");
        Driver.waitFor("the bound scene", () -> hasText(setting, "回家"));
        // Only key 0 was bound, so key 1 still reads 未绑定.
        assertEquals("未绑定", keyScene(setting, 1));

        // Choosing the same scene for the same key again is expected to unbind it.
        chooseScene(setting, "按键0", "回家");
        Driver.waitFor("the key unbound", () -> "未绑定".equals(keyScene(setting, 0)));
    }

    @Test
    public void editAndDeleteDevice() {
        MainActivity main = login("13900000003", "客厅", "卧室");
        pair("单路开关", "台灯", 1, "客厅");
        DeviceActivity devices = deviceList(main);
        DeviceSettingActivity setting = openDevice(devices, "台灯");
        // The room set by pair shows when the settings screen opens.
        assertEquals("客厅", ((TextView) setting.findViewById(R.id.select_room)).getText().toString());
        Driver.type(setting.findViewById(R.id.name), "落地灯");
        pickRoom(setting, "卧室");
        Driver.click(setting, "完成");
        Driver.waitFor("the settings to close", setting::isFinishing);
        // The list shows the new name only after it is resumed.
        backTo(devices);
        Driver.waitFor("the new name in the list", () -> hasText(devices, "落地灯"));
        // The device row now carries the bedroom's id from rooms.
        assertTrue(Servers.GATEWAY.rows("device").get(0).contains("\"i_room_id\":\"" + rooms.get("卧室") + "\""));

        DeviceSettingActivity again = openDevice(devices, "落地灯");
        Driver.click(again, "删除设备");
        // The delete confirmation is the dialog shown last.
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        Driver.waitFor("the settings to close", again::isFinishing);
        assertTrue(Servers.GATEWAY.rows("device").isEmpty());
        backTo(devices);
        Driver.waitFor("the empty list", () -> hasText(devices, "暂无设备，点击右上角添加"));
    }

    @Test
    public void bindOneEndpointToAnother() {
        MainActivity main = login("13900000004", "客厅");
        pair("单路开关", "门灯", 1, "客厅");
        pair("单路开关", "廊灯", 1, "客厅");
        Driver.click(main, "设置");
        Driver.click(main, "双控管理");
        BindingActivity bindings = follow(BindingActivity.class);
        // Rows read room-device-endpoint, for example 客厅-门灯-门灯.
        Driver.waitFor("the endpoints", () -> hasText(bindings, "客厅-门灯-门灯"));
        Driver.click(bindings, "客厅-门灯-门灯");
        BindingSelectActivity select = follow(BindingSelectActivity.class);
        // The chosen endpoint is not offered as its own partner.
        assertFalse(hasText(select, "客厅-门灯-门灯"));
        Driver.click(select, "客厅-廊灯-廊灯");
        Driver.waitFor("the select screen to close", select::isFinishing);
        backTo(bindings);
        // The bound list is shown only once a binding exists.
        Driver.waitFor("the bound list", () -> bindings.findViewById(R.id.bindedLRV).isShown());
        View bound = bindings.findViewById(R.id.bindedLRV);
        Driver.text(bound, "客厅-门灯-门灯");
        // Clicking the partner in the bound list asks to unbind, and 确定 confirms.
        Driver.click(bound, "客厅-廊灯-廊灯");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        Driver.waitFor("the bound list to empty", () -> !bindings.findViewById(R.id.bindedLRV).isShown());
        // No endpoint row keeps a bind id afterwards.
        assertFalse(Servers.GATEWAY.rows("endpoint").toString().contains("i_bind_endpoint_id"));
    }

    // ---- helpers ----

    /** Set tab → 设备管理. */
    private DeviceActivity deviceList(MainActivity main) {
        // The Set tab of the main screen leads to 设备管理.
        Driver.click(main, "设置");
        Driver.click(main, "设备管理");
        return follow(DeviceActivity.class);
    }

    private DeviceSettingActivity openDevice(DeviceActivity devices, String name) {
        Driver.waitFor("the device " + name, () -> hasText(devices, name));
        Driver.click(devices, name);
        return follow(DeviceSettingActivity.class);
    }

    /** The room row → RoomSelectActivity → the room; its result comes back to the settings. */
    private void pickRoom(DeviceSettingActivity setting, String room) {
        // The room row is found by id, not text, so it is clicked directly.
        setting.findViewById(R.id.select_room).performClick();
        // awaitStart drains started intents until one matches; the intent is kept so the result
        // can be matched to it.
        Intent request = Driver.awaitStart(RoomSelectActivity.class);
        RoomSelectActivity select = open(RoomSelectActivity.class, request);
        Driver.click(select, room);
        returnResult(setting, request, select);
        assertEquals(room, ((TextView) setting.findViewById(R.id.select_room)).getText().toString());
    }

    /** A scene-panel key row → BindingSenceActivity → a tap on the scene; the result comes back. */
    private void chooseScene(DeviceSettingActivity setting, String keyRow, String scene) {
        Driver.click(setting, keyRow);
        Intent request = Driver.awaitStart(BindingSenceActivity.class);
        BindingSenceActivity scenes = open(BindingSenceActivity.class, request);
        // Grid items are chosen through performItemClick, with the position also used as the item
        // id. Every visible cell showing the scene gets clicked.
        GridView grid = scenes.findViewById(R.id.scences);
        Driver.waitFor("the scenes", () -> hasText(scenes, scene));
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (hasText(grid.getChildAt(i), scene)) grid.performItemClick(grid.getChildAt(i), i, i);
        }
        returnResult(setting, request, scenes);
    }

    /**
     * One child row per endpoint, or per key on a scene panel.
     */
    private static ViewGroup points(DeviceSettingActivity setting) {
        return setting.findViewById(R.id.mutiPoint0);
    }

    private static String keyScene(DeviceSettingActivity setting, int key) {
        // The key index is the child index: key 0 is the first row.
        return ((TextView) points(setting).getChildAt(key).findViewById(R.id.select_scene)).getText().toString();
    }

    /** Lets a device join the gateway (pairing opened outside the app) and puts it in the room. */
    private void pair(String subType, String name, int endpoints, String room) {
        // The returned id is the queued device's, used to find its row.
        String id = Servers.GATEWAY.queueJoiningDevice("ZigBee", subType, "wz", name, endpoints, "开", "关");
        call("c_gateway", "f_enable", "i_gateway_id", gateway);
        Driver.waitFor("the device to join", () -> Servers.GATEWAY.rows("device").toString().contains("\"i_id\":\"" + id + "\""));
        // The room must be one passed to login; otherwise rooms.get gives null, which is sent as
        // the text "null".
        call("c_device", "f_modify_device", "i_device_id", id, "i_room_id", rooms.get(room));
    }

    /** Registers the phone, seeds its home with a gateway and the rooms, and starts from the launcher. */
    private MainActivity login(String phone, String... roomNames) {
        // Registers here to get uid and key for seeding. loginToMain then registers the same phone
        // again with "pw" and stores that login, so the password here must also be "pw".
        MLoginRes login = Accounts.register(phone, "pw");
        uid = login.getA_result().getI_user_id();
        key = login.getA_result().getS_api_key();
        // Home, gateway and rooms are seeded before the launcher starts, so its first load finds
        // them.
        home = lastId(call("c_home", "f_add_home", "s_name", "我的家", "s_img_url", ""));
        gateway = lastId(call("c_gateway", "f_add_gateway", "i_home_id", home, "s_nick_name", "网关",
                "s_cable_ip", "127.0.0.1", "s_wifi_ip", "127.0.0.1"));
        for (String room : roomNames) {
            rooms.put(room, lastId(call("c_room", "f_add_room", "i_home_id", home, "s_name", room, "s_img_url", "")));
        }
        MainActivity main = Driver.loginToMain(phone);
        // the host runs the service the launcher started, as Android would
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Starts with flags 0 and start id 1.
        mqtt = Robolectric.buildService(MQTTService.class, service).create().startCommand(0, 1);
        return main;
    }

    /**
     * Like Driver.follow, but the screen is tracked in controllers so backTo works on it.
     */
    private <T extends Activity> T follow(Class<T> activity) {
        return open(activity, Driver.awaitStart(activity));
    }

    private <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup runs create, start and resume, so the screen is shown and interactive.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen in front has closed: Android resumes the one below it. */
    private void backTo(Activity activity) {
        // Pausing and resuming stands in for the screen above closing; the idle lets the work done
        // on resume run.
        controllers.get(activity).pause().resume();
        Driver.idle(20);
    }

    private JsonObject call(String sClass, String sMethod, Object... fields) {
        // Puts the user id and key pairs first; for example, 4 field entries become 8.
        Object[] all = new Object[fields.length + 4];
        all[0] = "i_user_id";
        all[1] = uid;
        all[2] = "s_api_key";
        all[3] = key;
        System.arraycopy(fields, 0, all, 4, fields.length);
        JsonObject reply = Accounts.call(sClass, sMethod, all);
        // Any reply code other than 00000 fails the test, with the reply as the message.
        assertEquals(reply.toString(), "00000", reply.get("s_code").getAsString());
        return reply;
    }

    private static String lastId(JsonObject reply) {
        return reply.getAsJsonArray("a_result").get(0).getAsJsonObject().get("i_last_id").getAsString();
    }

    private static boolean hasText(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Driver.text throws AssertionError when nothing shows the text; turning that into false lets
     * waitFor poll with it.
     */
    private static boolean hasText(View root, String text) {
        try {
            Driver.text(root, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Waits until the screen started for a result finishes, and hands its result to the caller. */
    private static void returnResult(Activity caller, Intent request, Activity callee) {
        // The result is read only after the callee has finished, once its result is final.
        Driver.waitFor(callee.getClass().getSimpleName() + " to finish", callee::isFinishing);
        // The shadow matches the result to the request by its intent and calls the caller's
        // onActivityResult; the idle lets what follows run.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Driver.idle(20);
    }
}
