/*
 * Drives the newer scene and linkage screens end to end under Robolectric and checks the rows the
 * GATEWAY server stores. Screens are started by follow, which keeps each screen's
 * ActivityController in the screens map. returnResult and resume use those controllers to take a
 * hidden parent through pause, stop, restart and resume as Android would, so any parent passed to
 * them must have come from follow. Each test first seeds an account, home, gateway, room and one
 * joined device through Accounts, and the deviceId saved in that step is what endpointStatus looks
 * for. tearDown removes the picture files the scene screen writes.
 */
package cn.wz.smarthouse;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.activity.enter.WelcomeActivity;
import cn.wz.smarthouse.ui.activity.scence.ScenceAddActivity;
import cn.wz.smarthouse.ui.activity.set.LinkageAddActivity;
import cn.wz.smarthouse.ui.activity.set.LinkageDateActivity;
import cn.wz.smarthouse.ui.activity.set.LinkageDeviceActivity;
import cn.wz.smarthouse.ui.activity.set.LinkageDeviceStatusActivity;
import cn.wz.smarthouse.ui.activity.set.ListActivity;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scenes and linkages, from the launcher after a login with a gateway, a room and a device in it,
 * against the gateway stand-in.
 */
@RunWith(AppRunner.class)
public class ScenesAndLinkagesTest {
    /** The ZigBee endpoint's operations, as the gateway reports them. */
    private static final String ON = "开";
    /**
     * Passed with ON when the device joins, and tapped by its text on the status screen.
     */
    private static final String OFF = "关";
    /** Where the scene screen writes its compressed picture (a path relative to the working directory). */
    private static final File SDCARD = new File("mnt/sdcard");

    /**
     * Set by loginWithDevice from the joining device; endpointStatus matches endpoint rows against
     * it.
     */
    private String deviceId;
    /**
     * Controllers of the screens started through follow, keyed by activity; returnResult and
     * resume look a screen up here and throw a NullPointerException for one that is missing.
     */
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        Servers.start();
        // Only the gateway server's data is reset; each test also registers a different phone.
        Servers.GATEWAY.reset();
        Accounts.freshApp();
    }

    @After
    public void tearDown() {
        // listFiles returns null when the directory was never created, as in tests that pick no
        // picture.
        File[] files = SDCARD.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        // File.delete removes only empty directories, so the files go first, then the directory,
        // then its parent mnt if nothing else is in it.
        SDCARD.delete();
        SDCARD.getParentFile().delete();
    }

    @Test
    public void sceneIsCreatedTriggeredEditedAndDeleted() throws Exception {
        MainActivity main = loginWithDevice("13800001001");
        Driver.click(main, "场景");
        main.findViewById(R.id.title_add_ll).performClick();
        ScenceAddActivity add = follow(ScenceAddActivity.class);

        // background picture from the gallery
        add.findViewById(R.id.selectScenceRL).performClick();
        Driver.click(Driver.dialog().getWindow().getDecorView(), "从相册选择");
        // The gallery pick is not followed as a screen; its intent is answered below.
        Intent pick = Driver.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The directory is created for the compressed picture the screen writes.
        SDCARD.mkdirs();
        // Delivers the gallery result directly to the scene screen, with a file URI pointing to a
        // real PNG.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        SimpleDraweeView background = add.findViewById(R.id.roombg);
        Driver.waitFor("the uploaded picture shown", () -> background.getController() != null);
        // Exactly one image row, so the picture was uploaded once.
        assertEquals(1, Servers.GATEWAY.rows("image").size());

        // name, then an executing device with its operation
        Driver.type(add.findViewById(R.id.roomName), "回家");
        add.findViewById(R.id.selectDevice).performClick();
        LinkageDeviceActivity devices = follow(LinkageDeviceActivity.class);
        Driver.waitFor("the device list", () -> has(devices, "客厅-灯-灯"));
        Driver.click(devices, "客厅-灯-灯");
        LinkageDeviceStatusActivity status = follow(LinkageDeviceStatusActivity.class);
        Driver.click(status, ON);
        // Choosing the operation saves the scene device and finishes the status screen; the
        // results are then passed back by hand, first to the device list and then to the editor.
        Driver.waitFor("the scene device saved", status::isFinishing);
        returnResult(status, devices);
        returnResult(devices, add);
        Driver.waitFor("the device in the scene", () -> has(add, "客厅-灯-灯"));
        add.findViewById(R.id.finish).performClick();
        Driver.waitFor("the editor closes", add::isFinishing);
        returnResult(add, main);
        // Row 0 of the scene table is the new scene, since the gateway data was reset.
        JsonObject scene = row("scene", 0);
        assertEquals("回家", scene.get("s_nick_name").getAsString());
        String imageUrl = scene.get("s_img_url").getAsString();
        // The stored picture URL lies under /uploads/; it is kept to check that the edit leaves it
        // unchanged.
        assertTrue(imageUrl.startsWith("/uploads/"));

        // on the Scenes tab; a tap triggers it
        GridView grid = main.findViewById(R.id.scences);
        Driver.waitFor("the scene on the tab", () -> has(main, "回家"));
        // performItemClick is given the tile's text view, at position 0 with id 0.
        grid.performItemClick(Driver.text(main, "回家"), 0, 0);
        // The wait succeeds once the gateway reports the endpoint's status as ON.
        Driver.waitFor("the device switched on", () -> ON.equals(endpointStatus()));

        // long press → 修改: remove the device, rename
        ScenceAddActivity edit = sceneSheet(main, "回家", "修改");
        Driver.waitFor("the scene's device", () -> has(edit, "客厅-灯-灯"));
        // Tapping the device asks for confirmation, and the confirmed removal deletes its
        // scene_device row right away, before the editor is saved.
        Driver.click(edit, "客厅-灯-灯");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        Driver.waitFor("the device removed", () -> !has(edit, "客厅-灯-灯"));
        assertEquals(0, Servers.GATEWAY.rows("scene_device").size());
        Driver.type(edit.findViewById(R.id.roomName), "离家");
        edit.findViewById(R.id.finish).performClick();
        Driver.waitFor("the editor closes", edit::isFinishing);
        returnResult(edit, main);
        Driver.waitFor("the new name on the tab", () -> has(main, "离家"));
        // The picture URL is the same after an edit that picked no new picture.
        assertEquals(imageUrl, row("scene", 0).get("s_img_url").getAsString());

        // long press → 删除, confirmed
        sceneSheet(main, "离家", "删除");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        Driver.waitFor("the scene gone from the tab", () -> !has(main, "离家"));
        // No scene rows remain after the confirmed delete.
        assertEquals(0, Servers.GATEWAY.rows("scene").size());
    }

    @Test
    public void timeLinkageIsCreatedEditedAndDeleted() throws Exception {
        MainActivity main = loginWithDevice("13800001002");
        ListActivity list = linkages(main);
        list.findViewById(R.id.title_add_ll).performClick();
        LinkageAddActivity add = follow(LinkageAddActivity.class);
        Driver.type(add.findViewById(R.id.linkageName), "早上");
        setTime(add, 7, 5);
        // Zero-padded: 7 and 5 show as 07:05.
        assertEquals("07:05", ((TextView) add.findViewById(R.id.start_time)).getText().toString());

        // repeat days
        add.findViewById(R.id.linkage_date).performClick();
        LinkageDateActivity days = follow(LinkageDateActivity.class);
        Driver.click(days, "每周一");
        Driver.click(days, "每周三");
        Driver.click(days, "完成");
        returnResult(days, add);
        // The days read back in the reverse of the tap order, each followed by a comma: 每周三 before
        // 每周一.
        assertEquals("每周三,每周一,", ((TextView) add.findViewById(R.id.linkage_date)).getText().toString());

        // an executing device: the linkage is saved first, then the device picked
        add.findViewById(R.id.selectDevice).performClick();
        LinkageDeviceActivity devices = follow(LinkageDeviceActivity.class);
        Driver.waitFor("the device list", () -> has(devices, "客厅-灯-灯"));
        Driver.click(devices, "客厅-灯-灯");
        LinkageDeviceStatusActivity status = follow(LinkageDeviceStatusActivity.class);
        Driver.click(status, OFF);
        Driver.waitFor("the linkage device saved", status::isFinishing);
        returnResult(status, devices);
        returnResult(devices, add);
        Driver.waitFor("the executing device shown", () -> has(add, OFF));
        add.findViewById(R.id.finish).performClick();
        Driver.waitFor("the editor closes", add::isFinishing);
        // The list was hidden by the editor without waiting for a result, so it is only cycled
        // back to resumed.
        resume(list);
        Driver.waitFor("the linkage in the list", () -> has(list, "早上"));
        JsonObject trigger = row("linkage", 0).getAsJsonObject("a_trigger_condition");
        // Type 1 for a time trigger; the device trigger in the next test stores 2.
        assertEquals("1", trigger.get("i_trigger_type").getAsString());
        assertEquals("07:05", trigger.get("s_trigger_time").getAsString());
        // The weekday array keeps the same order as the days shown.
        assertEquals("[{\"weekday\":\"wednesday\"},{\"weekday\":\"monday\"}]", trigger.get("s_repeat_weekday").toString());

        // edit: the saved linkage comes back; new name and time, its device removed
        Driver.click(list, "早上");
        LinkageAddActivity edit = follow(LinkageAddActivity.class);
        assertEquals("07:05", ((TextView) edit.findViewById(R.id.start_time)).getText().toString());
        assertEquals("每周三,每周一,", ((TextView) edit.findViewById(R.id.linkage_date)).getText().toString());
        // Tapping the shown OFF entry of the executing device asks to remove it.
        Driver.click(edit, OFF);
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        // Waits both for the row to be removed on the server and for the entry to disappear from
        // the screen.
        Driver.waitFor("the device removed", () -> Servers.GATEWAY.rows("linkage_device").isEmpty() && !has(edit, OFF));
        Driver.type(edit.findViewById(R.id.linkageName), "早起");
        setTime(edit, 6, 30);
        edit.findViewById(R.id.finish).performClick();
        Driver.waitFor("the editor closes", edit::isFinishing);
        resume(list);
        Driver.waitFor("the new name in the list", () -> has(list, "早起"));
        assertEquals("06:30", row("linkage", 0).getAsJsonObject("a_trigger_condition").get("s_trigger_time").getAsString());

        // delete
        Driver.click(list, "早起");
        LinkageAddActivity del = follow(LinkageAddActivity.class);
        // del is the screen's delete button; a confirmation dialog follows.
        del.findViewById(R.id.del).performClick();
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        Driver.waitFor("the editor closes", del::isFinishing);
        resume(list);
        Driver.waitFor("the linkage gone", () -> !has(list, "早起"));
        assertTrue(Servers.GATEWAY.rows("linkage").isEmpty());
    }

    @Test
    public void deviceLinkageShowsItsTrigger() throws Exception {
        MainActivity main = loginWithDevice("13800001003");
        ListActivity list = linkages(main);
        list.findViewById(R.id.title_add_ll).performClick();
        LinkageAddActivity add = follow(LinkageAddActivity.class);
        Driver.type(add.findViewById(R.id.linkageName), "开灯联动");
        add.findViewById(R.id.action_type).performClick();
        // Choosing 设备触发 in the dialog switches the trigger type, which the deviceTick mark then
        // shows.
        Driver.click(Driver.dialog().getWindow().getDecorView(), "设备触发");
        assertEquals(View.VISIBLE, add.findViewById(R.id.deviceTick).getVisibility());

        // the trigger: a device and its state, handed back on RxBus 5
        add.findViewById(R.id.linkage_status).performClick();
        LinkageDeviceActivity devices = follow(LinkageDeviceActivity.class);
        Driver.waitFor("the event devices", () -> has(devices, "客厅-灯-灯"));
        Driver.click(devices, "客厅-灯-灯");
        LinkageDeviceStatusActivity status = follow(LinkageDeviceStatusActivity.class);
        Driver.click(status, ON);
        // The status screen finishes at once on the tap, unlike the scene case, where the test
        // waits for it.
        assertTrue(status.isFinishing());
        returnResult(status, devices);
        // The device list finishes on the returned result; the editor receives the trigger without
        // a returned result, so none is passed to add.
        assertTrue(devices.isFinishing());
        Driver.waitFor("the trigger shown", () -> has(add, "客厅-灯-灯-开"));

        add.findViewById(R.id.finish).performClick();
        Driver.waitFor("the editor closes", add::isFinishing);
        resume(list);
        Driver.waitFor("the linkage in the list", () -> has(list, "开灯联动"));
        JsonObject trigger = row("linkage", 0).getAsJsonObject("a_trigger_condition");
        // Type 2, with the endpoint status ON stored as the trigger's state.
        assertEquals("2", trigger.get("i_trigger_type").getAsString());
        assertEquals(ON, trigger.get("s_endpoint_status").getAsString());

        // opened again, the saved trigger shows
        Driver.click(list, "开灯联动");
        LinkageAddActivity edit = follow(LinkageAddActivity.class);
        assertEquals("设备触发", ((TextView) edit.findViewById(R.id.activeCondition)).getText().toString());
        // Driver.text fails the test if the trigger text is not shown.
        Driver.text(edit, "客厅-灯-灯-开");
    }

    @Test
    public void linkageWithoutNameIsRefused() throws Exception {
        MainActivity main = loginWithDevice("13800001004");
        ListActivity list = linkages(main);
        list.findViewById(R.id.title_add_ll).performClick();
        LinkageAddActivity add = follow(LinkageAddActivity.class);
        // With no name, the finish button starts out disabled.
        assertFalse(add.findViewById(R.id.finish).isEnabled());
        add.findViewById(R.id.selectDevice).performClick();
        assertEquals("请填写联动名称", ShadowToast.getTextOfLatestToast());
        // The 200 ms idle gives the app time to start a screen, and nextStarted then shows that
        // none was started.
        Driver.idle(200);
        assertNull(Driver.nextStarted());
        assertTrue(Servers.GATEWAY.rows("linkage").isEmpty());
    }

    // ---- helpers ----

    /** Set tab → 联动管理. */
    private ListActivity linkages(MainActivity main) {
        Driver.click(main, "设置");
        Driver.click(main, "联动管理");
        ListActivity list = follow(ListActivity.class);
        // The list is opened with MANAGE_TYPE 3; a missing extra would read as 0 and fail.
        assertEquals(3, list.getIntent().getIntExtra("MANAGE_TYPE", 0));
        return list;
    }

    /** Taps the trigger time and sets it in the time picker. */
    private static void setTime(LinkageAddActivity screen, int hour, int minute) {
        screen.findViewById(R.id.start_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) Driver.dialog();
        // updateTime sets the picker, and the positive button applies the time to the screen; the
        // idle lets the screen's text update.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.idle(20);
    }

    /**
     * Registers the phone with a home, a gateway (at 127.0.0.1), a room "客厅" and a joined
     * switch "灯" in that room, then logs in from the launcher.
     */
    private MainActivity loginWithDevice(String phone) throws Exception {
        MLoginRes login = Accounts.register(phone, "pw");
        String user = login.getA_result().getI_user_id();
        String key = login.getA_result().getS_api_key();
        // Each add call's reply holds the new row's id, which the following calls need.
        String home = lastId(Accounts.call("c_home", "f_add_home", "i_user_id", user, "s_api_key", key, "s_name", "我的家", "s_img_url", ""));
        String gateway = lastId(Accounts.call("c_gateway", "f_add_gateway", "i_user_id", user, "s_api_key", key, "i_home_id", home,
                "s_nick_name", "网关", "s_cable_ip", "127.0.0.1", "s_cable_mac", "AA:BB:CC:00:00:10"));
        String room = lastId(Accounts.call("c_room", "f_add_room", "i_user_id", user, "s_api_key", key, "i_home_id", home,
                "s_name", "客厅", "s_img_url", ""));
        // The joining device is queued before the gateway is enabled, and its id is returned up
        // front.
        deviceId = Servers.GATEWAY.queueJoiningDevice("开关", "", "brand", "灯", 1, ON, OFF);
        Accounts.call("c_gateway", "f_enable", "i_user_id", user, "s_api_key", key, "i_gateway_id", gateway);
        // Polls for up to 5000 ms, every 50 ms, for the joined device's row; on timeout it carries
        // on, and the later steps fail instead.
        long end = System.currentTimeMillis() + 5000;
        while (Servers.GATEWAY.rows("device").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Assigns the joined device to the room and sets its nickname.
        Accounts.call("c_device", "f_modify_device", "i_user_id", user, "s_api_key", key, "i_gateway_id", gateway,
                "i_device_id", deviceId, "i_room_id", room, "s_nick_name", "灯");
        // With the stored login, WelcomeActivity is expected to lead to MainActivity, which follow
        // waits for.
        Accounts.storeLogin(phone, "pw");
        Driver.start(WelcomeActivity.class);
        return follow(MainActivity.class);
    }

    /** Long-presses the scene's tile and picks an entry of the sheet; 修改 opens the editor. */
    private ScenceAddActivity sceneSheet(MainActivity main, String scene, String entry) {
        ((View) Driver.text(main, scene).getParent()).performLongClick();
        Driver.click(Driver.dialog().getWindow().getDecorView(), entry);
        // Only 修改 opens a screen; any other entry returns null.
        return "修改".equals(entry) ? follow(ScenceAddActivity.class) : null;
    }

    private static String lastId(JsonObject reply) {
        // The id of the added row, from the first entry of a_result.
        return reply.getAsJsonArray("a_result").get(0).getAsJsonObject().get("i_last_id").getAsString();
    }

    private static JsonObject row(String table, int index) {
        // Rows come back as JSON strings; an index past the end throws.
        return new com.google.gson.JsonParser().parse(Servers.GATEWAY.rows(table).get(index)).getAsJsonObject();
    }

    private String endpointStatus() {
        for (String r : Servers.GATEWAY.rows("endpoint")) {
            JsonObject ep = new com.google.gson.JsonParser().parse(r).getAsJsonObject();
            if (deviceId.equals(ep.get("i_device_id").getAsString())) {
                // null when the endpoint has no status yet, and also when no endpoint belongs to
                // the device.
                return ep.has("s_status") ? ep.get("s_status").getAsString() : null;
            }
        }
        return null;
    }

    private static boolean has(Activity activity, String text) {
        try {
            // Driver.text throws an AssertionError when the text is absent, which is turned into
            // false here.
            Driver.text(activity, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Waits until the app starts a screen of the class, and starts it (keeping its lifecycle at hand). */
    private <T extends Activity> T follow(Class<T> activity) {
        // setup takes the screen through create, start and resume, using the intent the app
        // started it with.
        ActivityController<T> screen = Robolectric.buildActivity(activity, Driver.awaitStart(activity)).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /**
     * Returns to the screen that started the finished child for a result, as Android does: the
     * parent (hidden meanwhile) gets the child's result, then comes back to the front.
     */
    private void returnResult(Activity child, Activity parent) {
        // The parent is paused and stopped first, so the result arrives while it is hidden; it
        // then restarts and resumes, the order Android uses.
        ActivityController<?> back = screens.get(parent).pause().stop();
        // The result comes from the child's own result code and intent, as set when it finished.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        back.restart().resume();
        Driver.idle(20);
    }

    /** Back to a screen that was hidden by one it started (not for a result). */
    private void resume(Activity screen) {
        screens.get(screen).pause().stop().restart().resume();
        Driver.idle(20);
    }

    /** A small picture file, as a gallery would hand one over. */
    private static File picture() throws Exception {
        // An 8 by 8 RGB image, all black, written as a PNG to a temp file that is removed when the
        // JVM exits.
        File file = File.createTempFile("scene", ".png");
        file.deleteOnExit();
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file;
    }
}
