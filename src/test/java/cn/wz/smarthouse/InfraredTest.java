/*
 * Drives the app's infrared screens under Robolectric: adding an IR remote through the type,
 * learner, kind and brand pairing flow, renaming and deleting one, and pressing the buttons of the
 * air-conditioner, TV and generic remotes. Each test first builds its account over the JSON API
 * with seed, which leaves uid, key, gateway and learner in fields that addRemote then reads, so
 * seed has to run before addRemote. The screens are reached by logging in from WelcomeActivity and
 * following each started activity in turn. Results are checked on Servers.GATEWAY, through its
 * stored rows and the IR commands it received, which sent lists oldest first.
 */
package cn.wz.smarthouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.activity.enter.WelcomeActivity;
import cn.wz.smarthouse.ui.activity.home.HomeAirActivity;
import cn.wz.smarthouse.ui.activity.home.HomeOtherActivity;
import cn.wz.smarthouse.ui.activity.home.HomeTVActivity;
import cn.wz.smarthouse.ui.activity.set.DeviceActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceBrandActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceInfraredActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceInfraredSettingActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceStudyInfraredActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceTypeActivity;
import harness.AppRunner;
import harness.Servers;
import standin.gateway.GatewayStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Infrared devices and their remotes, from the launcher after a login with a gateway that has an
 * IR learner in the room 客厅, against the gateway stand-in (its ir_codes.json tables).
 */
@RunWith(AppRunner.class)
public class InfraredTest {
    /**
     * Credentials of the user that seed registers; every Accounts.call in seed and addRemote
     * passes them as i_user_id and s_api_key.
     */
    private String uid;
    private String key;
    /**
     * Ids that seed collects: the gateway's i_last_id and the id queueJoiningDevice returns for
     * the learner, which addRemote uses as i_device_id.
     */
    private String gateway;
    private String learner;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the command counts awaited below, such as ten or thirteen, are
        // counted from this reset.
        Servers.start();
        Servers.GATEWAY.reset();
        Accounts.freshApp();
    }

    @Test
    public void addInfraredDevice() {
        seed("13900000001");
        ActivityController<MainActivity> main = loginToMain("13900000001");
        Driver.click(main.get(), "设置");
        Driver.click(main.get(), "设备管理");
        // Stops the main screen as Android would when the device list covers it;
        // restart().resume() later brings it back so the Home tab is shown again.
        main.pause().stop();
        DeviceActivity devices = Driver.follow(DeviceActivity.class);
        // The learner is listed because seed moved it into the room 客厅.
        Driver.waitFor("the learner in the list", () -> shows(devices, "学习仪"));
        // The add button in the title bar opens the device type chooser.
        devices.findViewById(R.id.title_add_ll).performClick();
        DeviceTypeActivity type = Driver.follow(DeviceTypeActivity.class);
        Driver.click(type, "红外设备");
        DeviceStudyInfraredActivity study = Driver.follow(DeviceStudyInfraredActivity.class);
        Driver.click(study, "学习仪");
        DeviceInfraredActivity kinds = Driver.follow(DeviceInfraredActivity.class);
        Driver.waitFor("the types", () -> shows(kinds, "空调"));
        Driver.click(kinds, "空调");
        DeviceBrandActivity brands = Driver.follow(DeviceBrandActivity.class);
        Driver.waitFor("the brands", () -> shows(brands, "星河"));
        Driver.click(brands, "星河");
        // Each answer waits for its exact question first, so the three pairing questions must come
        // in this order: the first candidate's "on" is accepted, its "off" rejected, and the
        // second candidate's "off" accepted.
        answer("(1/2)正在发送对码指令:on,设备是否被成功开启？", "是");
        answer("(1/2)正在发送对码指令:off,设备是否被成功开启？", "否");
        answer("(2/2)正在发送对码指令:off,设备是否被成功开启？", "是");
        // The naming screen opens only after the last pairing answer.
        DeviceInfraredSettingActivity setting = Driver.follow(DeviceInfraredSettingActivity.class);
        // KF-23G's "on", then the "off" of KF-23G and of KF-26G, which share that "on"
        assertEquals("[DFB37BCD38B9BA79, EED5C1D4C27972B9, F70C0DFC4B4D015C]", sent(false));
        Driver.type(setting.findViewById(R.id.name), "卧室空调");
        Driver.click(setting, "完成");
        // The screen finishing is the sign that the save request has returned.
        Driver.waitFor("the screen to close", setting::isFinishing);
        // Only one infrared row exists here, so get(0) is the device just added.
        assertTrue(Servers.GATEWAY.rows("infrared").get(0).contains("\"i_xh\":\"102\""));

        // The device list is closed and the main screen restarted so the Home tab can show the new
        // tile.
        devices.finish();
        main.restart().resume();
        Driver.click(main.get(), "家");
        Driver.waitFor("the tile on the Home tab", () -> shows(main.get(), "卧室空调"));
    }

    @Test
    public void editAndDeleteInfraredDevice() {
        seed("13900000002");
        addRemote("1", "空调", "1", "101", "客厅空调");
        ActivityController<MainActivity> main = loginToMain("13900000002");
        Driver.click(main.get(), "设置");
        Driver.click(main.get(), "设备管理");
        // This follow returns a controller instead of the activity, so the list can be paused and
        // resumed after the rename.
        ActivityController<DeviceActivity> devices = follow(DeviceActivity.class);
        Driver.waitFor("the infrared list", () -> shows(devices.get(), "客厅空调"));
        Driver.click(devices.get(), "客厅空调");
        DeviceInfraredSettingActivity edit = Driver.follow(DeviceInfraredSettingActivity.class);
        Driver.type(edit.findViewById(R.id.name), "书房空调");
        Driver.click(edit, "完成");
        Driver.waitFor("the screen to close", edit::isFinishing);
        // The rename is checked on the stored row, not only on the screen.
        assertTrue(Servers.GATEWAY.rows("infrared").get(0).contains("\"s_nick_name\":\"书房空调\""));

        // Cycles the list through pause and resume, as returning from the settings screen does,
        // before looking for the new name.
        devices.pause().resume();
        Driver.waitFor("the new name in the list", () -> shows(devices.get(), "书房空调"));
        Driver.click(devices.get(), "书房空调");
        DeviceInfraredSettingActivity del = Driver.follow(DeviceInfraredSettingActivity.class);
        Driver.click(del, "删除设备");
        // Deleting asks for confirmation in a dialog; the button is found in the dialog's own view
        // tree.
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        Driver.waitFor("the screen to close", del::isFinishing);
        assertTrue(Servers.GATEWAY.rows("infrared").isEmpty());
    }

    @Test
    public void airConditionerRemote() {
        seed("13900000003");
        addRemote("1", "空调", "1", "101", "客厅空调");
        HomeAirActivity air = openRemote("13900000003", "客厅空调", HomeAirActivity.class);
        // Ten presses; the trace in the next assertion shows the temperature going 26 to 27, then
        // down to 26, then 25 after the second minus, which the header shows as 25℃.
        for (int id : new int[]{R.id.power, R.id.tempAdd, R.id.tempMinus, R.id.hot, R.id.tempMinus, R.id.cold,
                R.id.dry, R.id.auto, R.id.autoWind, R.id.power}) {
            air.findViewById(id).performClick();
        }
        // Codes reach the gateway asynchronously, so the test waits for the count before reading
        // them.
        Driver.waitFor("ten codes", () -> Servers.GATEWAY.irCommands().size() == 10);
        assertEquals("[on, ar27, ar26, ah26, ah25, ar25, ad, aa, aw, off]", sent(true));
        assertEquals("25℃", ((TextView) air.findViewById(R.id.tempTV)).getText().toString());
    }

    @Test
    public void tvRemote() {
        seed("13900000004");
        addRemote("2", "电视", "1", "111", "电视机");
        HomeTVActivity tv = openRemote("13900000004", "电视机", HomeTVActivity.class);
        // Eleven keys by their labels, then two digits from the number pad dialog, give the
        // thirteen codes awaited below.
        for (String key : new String[]{"电源", "音量+", "音量-", "频道+", "频道-", "上", "下", "左", "右", "OK", "返回"}) {
            Driver.click(tv, key);
        }
        Driver.click(tv, "数字");
        View pad = Driver.dialog().getWindow().getDecorView();
        Driver.click(pad, "1");
        Driver.click(pad, "0");
        Driver.waitFor("thirteen codes", () -> Servers.GATEWAY.irCommands().size() == 13);
        assertEquals("[power, vol+, vol-, ch+, ch-, up, down, left, right, ok, back, 1, 0]", sent(true));
    }

    @Test
    public void otherRemote() {
        seed("13900000005");
        addRemote("3", "风扇", "1", "121", "落地扇");
        HomeOtherActivity other = openRemote("13900000005", "落地扇", HomeOtherActivity.class);
        // The generic remote's buttons are loaded after the screen opens, so the test waits for
        // the last one, timer.
        Driver.waitFor("the buttons", () -> shows(other, "timer"));
        GridView grid = other.findViewById(R.id.btnsGV);
        for (String key : new String[]{"power", "speed", "swing", "timer"}) {
            // A GridView item click is not a click on its cell, so the loop climbs from the label
            // to the grid's direct child, gets its adapter position and fires performItemClick.
            View cell = Driver.text(grid, key);
            while (cell.getParent() != grid) cell = (View) cell.getParent();
            int position = grid.getPositionForView(cell);
            grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        }
        Driver.waitFor("four codes", () -> Servers.GATEWAY.irCommands().size() == 4);
        // sent(false) returns the raw codes (s_src), not button names.
        assertEquals("[F989198D60A14B7D, 04155BDAD8E5F3C3, 2449D7FBAC2DF04F, 770C84AABE789A11]", sent(false));
    }

    /** A home with a gateway, the room 客厅, and an IR learner ("学习仪") that joined the gateway and sits in that room. */
    private void seed(String phone) {
        // Registers the phone and keeps the returned user id and API key for the calls that
        // follow.
        MLoginRes login = Accounts.register(phone, "pw");
        uid = login.getA_result().getI_user_id();
        key = login.getA_result().getS_api_key();
        String home = lastId(Accounts.call("c_home", "f_add_home", "i_user_id", uid, "s_api_key", key, "s_name", "我的家", "s_img_url", ""));
        gateway = lastId(Accounts.call("c_gateway", "f_add_gateway", "i_user_id", uid, "s_api_key", key, "i_home_id", home,
                "s_nick_name", "网关", "s_cable_ip", "127.0.0.1"));
        String room = lastId(Accounts.call("c_room", "f_add_room", "i_user_id", uid, "s_api_key", key, "i_home_id", home,
                "s_name", "客厅", "s_img_url", ""));
        // The learner is queued before pairing is opened, so it joins once f_enable runs.
        learner = Servers.GATEWAY.queueJoiningDevice("红外学习仪", "", "星河", "学习仪", 1);
        Accounts.call("c_gateway", "f_enable", "i_user_id", uid, "s_api_key", key, "i_gateway_id", gateway);
        // The device row appears only after the gateway has let the learner join; moving it into
        // the room before that would have no row to change.
        Driver.waitFor("the learner to join", () -> !Servers.GATEWAY.rows("device").isEmpty());
        Accounts.call("c_device", "f_modify_device", "i_user_id", uid, "s_api_key", key, "i_device_id", learner, "i_room_id", room);
    }

    /** An infrared device on the learner, as the add job leaves one. */
    private void addRemote(String type, String typeName, String brand, String xh, String name) {
        // Writes the infrared row directly through the API, skipping the pairing questions that
        // addInfraredDevice goes through.
        Accounts.call("c_infrared_device", "f_add_infrared_device", "i_user_id", uid, "s_api_key", key, "i_gateway_id", gateway,
                "i_device_id", learner, "s_nick_name", name, "i_type", type, "s_type", typeName, "i_brand", brand, "i_xh", xh);
    }

    /** Logs in from the launcher and taps the remote's tile on the Home tab. */
    private static <T extends Activity> T openRemote(String phone, String tile, Class<T> remote) {
        ActivityController<MainActivity> main = loginToMain(phone);
        Driver.waitFor("the tile", () -> shows(main.get(), tile));
        Driver.click(main.get(), tile);
        T screen = Driver.follow(remote);
        // Gives the remote screen 300 ms of idle time before the test presses its buttons.
        Driver.idle(300);
        return screen;
    }

    /** Logs in from the launcher; the main screen's controller, so that the test can leave and return to it. */
    private static ActivityController<MainActivity> loginToMain(String phone) {
        // Stores the login first, so WelcomeActivity goes on to MainActivity without the log-in
        // form.
        Accounts.storeLogin(phone, "pw");
        Driver.start(WelcomeActivity.class);
        return follow(MainActivity.class);
    }

    private static <T extends Activity> ActivityController<T> follow(Class<T> activity) {
        // Takes the intent the app actually started and builds the activity from it; setup runs it
        // through create, start and resume.
        Intent intent = Driver.awaitStart(activity);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Waits for the pairing question and answers it. */
    private static void answer(String question, String button) {
        // Driver.dialog() can be null or still an earlier question, so the wait also requires the
        // shown dialog to hold this exact text.
        Driver.waitFor(question, () -> Driver.dialog() != null && Driver.dialog().isShowing()
                && shows(Driver.dialog().getWindow().getDecorView(), question));
        Driver.click(Driver.dialog().getWindow().getDecorView(), button);
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View root, String text) {
        for (View view : Driver.views(root)) {
            // contentEquals compares the whole text, so "学习仪" does not match "红外学习仪".
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        }
        return false;
    }

    /** The buttons (or codes) sent so far, oldest first. */
    private static String sent(boolean names) {
        List<String> out = new ArrayList<>();
        // names picks s_button_name, otherwise the raw code s_src.
        for (GatewayStandIn.IrCommand c : Servers.GATEWAY.irCommands()) out.add(names ? c.s_button_name : c.s_src);
        return out.toString();
    }

    private static String lastId(JsonObject reply) {
        // Add replies carry the new row's id as a_result[0].i_last_id.
        return reply.getAsJsonArray("a_result").get(0).getAsJsonObject().get("i_last_id").getAsString();
    }
}
