/*
 * Checks the main screen's Home and Me tabs under Robolectric after a login from the launcher.
 * Each test builds its data through the JSON API with account, add and pair, which share the uid
 * and key fields, so account has to run first. Tests that need live device events call
 * runMqttService after login, since it takes the service intent the app started and runs it
 * itself; tearDown then destroys that service. Device state and uploads are checked both on the
 * screen and on the rows of Servers.GATEWAY.
 */
package cn.wz.smarthouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.wz.smarthouse.common.Service.MQTTService;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.MControlDialog;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.ui.activity.enter.LoginActivity;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;
import harness.AppRunner;
import harness.Servers;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's home and me tabs (the scenes and set tabs are followed in the scene, gateway,
 * device and homes/rooms tests) from the launcher after a login,
 * against the gateway stand-in, with the device events coming over the loopback MQTT broker.
 */
@RunWith(AppRunner.class)
public class MainTabsTest {

    /**
     * Set by account and prepended to every request by call.
     */
    private String uid;
    private String key;
    /**
     * Kept so tearDown can destroy the service that runMqttService created; null in tests that
     * never ran it.
     */
    private ServiceController<MQTTService> mqttService;

    @Before
    public void setUp() throws Exception {
        Servers.start();
        Servers.GATEWAY.reset();
        Accounts.freshApp();
    }

    @After
    public void tearDown() {
        if (mqttService != null) mqttService.destroy();
    }

    @Test
    public void homeTabShowsRoomsAndDevicesAndATapSwitchesOneOperationDevice() throws Exception {
        String home = account("13900000001", "家一");
        String gateway = add("c_gateway", "f_add_gateway", "i_home_id", home, "s_nick_name", "网关", "s_cable_ip", "127.0.0.1");
        String room = add("c_room", "f_add_room", "i_home_id", home, "s_name", "客厅", "s_img_url", "");
        add("c_room", "f_add_room", "i_home_id", home, "s_name", "卧室", "s_img_url", "");
        // The device is queued with one operation, ON, so tapping its tile switches it without
        // asking.
        pair(gateway, room, Servers.GATEWAY.queueJoiningDevice("灯", "", "b", "台灯", 1, "ON"));

        MainActivity main = Driver.loginToMain("13900000001");
        // Must come after login, because it reads the service intent that the login started.
        runMqttService(gateway);
        assertEquals("家一", ((TextView) main.findViewById(R.id.homeTV)).getText().toString());
        Driver.text(main, "客厅");
        Driver.text(main, "卧室");
        ImageView icon = tileIcon(main, "台灯");
        // The lamp starts with the off icon; the on icon appears only once a status report comes
        // back over MQTT.
        assertEquals(R.mipmap.ic_light_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Driver.click(main, "台灯");
        Driver.waitFor("the tile to show the reported status",
                () -> shadowOf(tileIcon(main, "台灯").getDrawable()).getCreatedFromResId() == R.mipmap.ic_light_on);
        // The gateway's endpoint row records the switched status.
        assertTrue(Servers.GATEWAY.rows("endpoint").toString().contains("\"s_status\":\"ON\""));
    }

    @Test
    public void deviceWithSeveralOperationsOpensTheControlDialog() throws Exception {
        String home = account("13900000002", "家一");
        String gateway = add("c_gateway", "f_add_gateway", "i_home_id", home, "s_nick_name", "网关", "s_cable_ip", "127.0.0.1");
        String room = add("c_room", "f_add_room", "i_home_id", home, "s_name", "客厅", "s_img_url", "");
        // With two operations, ON and OFF, a tap opens the control dialog instead of switching at
        // once.
        pair(gateway, room, Servers.GATEWAY.queueJoiningDevice("插座", "", "b", "插座一", 1, "ON", "OFF"));

        MainActivity main = Driver.loginToMain("13900000002");
        runMqttService(gateway);
        // Used here only to wait until the tile has been drawn.
        tileIcon(main, "插座一");
        Driver.click(main, "插座一");
        Dialog dialog = Driver.dialog();
        assertTrue(dialog instanceof MControlDialog);
        Driver.text(dialog.getWindow().getDecorView(), "OFF");
        Driver.click(dialog.getWindow().getDecorView(), "ON");
        // Picking an operation closes the dialog before the status report arrives.
        assertFalse(dialog.isShowing());
        Driver.waitFor("the tile to show the reported status",
                () -> shadowOf(tileIcon(main, "插座一").getDrawable()).getCreatedFromResId() == R.mipmap.ic_socket_on);
    }

    @Test
    public void homeSwitcherChangesTheHomeAndItsRooms() throws Exception {
        String first = account("13900000003", "家一");
        // The second home belongs to the same account, because call adds its uid and key.
        String second = add("c_home", "f_add_home", "s_name", "家二", "s_img_url", "");
        add("c_gateway", "f_add_gateway", "i_home_id", first, "s_nick_name", "网关一", "s_cable_ip", "127.0.0.1");
        add("c_gateway", "f_add_gateway", "i_home_id", second, "s_nick_name", "网关二", "s_cable_ip", "127.0.0.1");
        add("c_room", "f_add_room", "i_home_id", first, "s_name", "客厅", "s_img_url", "");
        add("c_room", "f_add_room", "i_home_id", second, "s_name", "书房", "s_img_url", "");

        MainActivity main = Driver.loginToMain("13900000003");
        TextView homeName = main.findViewById(R.id.homeTV);
        assertEquals("家一", homeName.getText().toString());
        Driver.click(main, "切换家");
        View sheet = Driver.dialog().getWindow().getDecorView();
        Driver.waitFor("the homes in the switcher", () -> has(sheet, "家二"));
        Driver.click(sheet, "家二");
        Driver.waitFor("the second home's rooms", () -> has(main, "书房"));
        assertEquals("家二", homeName.getText().toString());
        // The first home's room is gone after the switch, not merely joined by the second home's.
        assertFalse(has(main, "客厅"));
    }

    @Test
    public void temperatureAndHumidityEventsShowInTheHeader() throws Exception {
        String home = account("13900000004", "家一");
        String gateway = add("c_gateway", "f_add_gateway", "i_home_id", home, "s_nick_name", "网关", "s_cable_ip", "127.0.0.1");
        String room = add("c_room", "f_add_room", "i_home_id", home, "s_name", "客厅", "s_img_url", "");
        // Queued with 2; the reports below go to endpoints 1 and 2, which the header shows as ℃
        // and %.
        String sensor = Servers.GATEWAY.queueJoiningDevice("温湿度传感器", "", "b", "温湿度", 2);
        pair(gateway, room, sensor);
        // Readings published before login are the stored ones the header shows on its own refresh;
        // the later ones must arrive live.
        Servers.GATEWAY.publishReport(sensor, 1, "20");
        Servers.GATEWAY.publishReport(sensor, 2, "40");

        MainActivity main = Driver.loginToMain("13900000004");
        runMqttService(gateway);
        // past the header's own refresh from the stored readings, 500 ms after the tab resumed
        Driver.idle(600);
        Servers.GATEWAY.publishReport(sensor, 1, "26.5");
        Servers.GATEWAY.publishReport(sensor, 2, "61");
        // Shows 26.5 on endpoint 1 as "26.5℃" and 61 on endpoint 2 as "61%".
        Driver.waitFor("the readings in the header", () -> has(main, "26.5℃") && has(main, "61%"));
    }

    @Test
    public void meTabShowsTheAccountAndLogsOut() throws Exception {
        account("13900000007", "家一");
        MainActivity main = Driver.loginToMain("13900000007");
        tab(main, "我的");
        Driver.text(main, "账号：13900000007");
        Driver.click(main, "退出登录");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定");
        // Logging out starts LoginActivity, clears the stored user, finishes the main screen and
        // empties the user's API key on the server.
        Driver.awaitStart(LoginActivity.class);
        assertNull(PreferenceManager.getInstance().getCurrentUserInfo());
        assertTrue(main.isFinishing());
        assertTrue(Servers.GATEWAY.rows("user").get(0).contains("\"s_api_key\":\"\""));
    }

    @Test
    public void meTabUploadsAPickedPictureAsAvatar() throws Exception {
        account("13900000008", "家一");
        MainActivity main = Driver.loginToMain("13900000008");
        tab(main, "我的");
        main.findViewById(R.id.img_head).performClick();
        Driver.click(Driver.dialog().getWindow().getDecorView(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 64 by 48 PNG serves as the picture the user picked from the gallery.
        File picture = File.createTempFile("picked", ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // MeFragment writes the compressed copy to "mnt/sdcard/...", relative to the working folder
        // ("/" on a device, where /mnt/sdcard exists; here the project folder)
        File sdcard = new File("mnt/sdcard");
        // mkdirs returns true only when it creates the folder, so none may be left from an earlier
        // run.
        assertTrue(sdcard.mkdirs());
        try {
            // Hands the pick request its result, the file's URI, as the gallery would.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            SimpleDraweeView head = main.findViewById(R.id.img_head);
            // The avatar counts as uploaded once the view's controller points at an /uploads/ URL.
            Driver.waitFor("the new avatar", () -> String.valueOf(head.getController()).contains("/uploads/"));
            // Takes the URI from the controller's text, up to the first comma after "uri=".
            Matcher uri = Pattern.compile("uri=([^,]+),").matcher(String.valueOf(head.getController()));
            assertTrue(uri.find());
            File[] sent = sdcard.listFiles();
            // Exactly one compressed copy is expected in the folder.
            assertEquals(1, sent.length);
            try (InputStream in = new URL(uri.group(1)).openStream()) {
                // The uploaded file must match the compressed copy byte for byte.
                assertArrayEquals(Files.readAllBytes(sent[0].toPath()), in.readAllBytes());
            }
            String url = PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_img_url();
            // The server's user row must come to hold the same URL the app stored.
            Driver.waitFor("the avatar stored with the account", () -> Servers.GATEWAY.rows("user").get(0).contains("\"s_img_url\":\"" + url + "\""));
        } finally {
            // Clears the files, then mnt/sdcard, then mnt, so the project folder is left as
            // before, even when an assertion failed.
            for (File f : sdcard.listFiles()) f.delete();
            sdcard.delete();
            sdcard.getParentFile().delete();
        }
    }

    // ---- helpers ----

    /** Registers the phone and adds its first home; returns the home's id. */
    private String account(String phone, String homeName) {
        MLoginRes login = Accounts.register(phone, "pw");
        uid = login.getA_result().getI_user_id();
        key = login.getA_result().getS_api_key();
        return add("c_home", "f_add_home", "s_name", homeName, "s_img_url", "");
    }

    /** A json.php request as the registered user; returns the reply. */
    private JsonObject call(String sClass, String sMethod, Object... fields) {
        // Four leading entries hold the credentials as name-value pairs; for example fields of
        // length 4 give an array of 8, with fields copied from index 4.
        Object[] all = new Object[fields.length + 4];
        all[0] = "i_user_id";
        all[1] = uid;
        all[2] = "s_api_key";
        all[3] = key;
        System.arraycopy(fields, 0, all, 4, fields.length);
        JsonObject reply = Accounts.call(sClass, sMethod, all);
        // Any other s_code fails the test, with the whole reply as the message.
        assertEquals(reply.toString(), "00000", reply.get("s_code").getAsString());
        return reply;
    }

    /** An add request; returns the new row's id. */
    private String add(String sClass, String sMethod, Object... fields) {
        // Add replies carry the new row's id as a_result[0].i_last_id.
        return call(sClass, sMethod, fields).getAsJsonArray("a_result").get(0).getAsJsonObject().get("i_last_id").getAsString();
    }

    /** Opens pairing on the gateway, waits for the queued devices to join and puts them in the room. */
    private void pair(String gateway, String room, String... devices) {
        // Opens pairing once; each queued device then joins in the background.
        call("c_gateway", "f_enable", "i_gateway_id", gateway);
        for (String device : devices) {
            // Waits for each device's own row by its i_id before moving it into the room.
            Driver.waitFor("device " + device + " to join", () -> Servers.GATEWAY.rows("device").toString().contains("\"i_id\":\"" + device + "\""));
            call("c_device", "f_modify_device", "i_device_id", device, "i_room_id", room);
        }
    }

    /**
     * Runs the MQTT service the app asked to start (as Android would) and waits until messages on
     * the gateway's topic reach the app over the loopback broker.
     */
    private void runMqttService(String gateway) throws Exception {
        // Robolectric records started services without running them, so the intent is taken and
        // run here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MQTTService.class.getName(), intent.getComponent().getClassName());
        // Creates the service and delivers one start command with flags 0 and start id 1.
        mqttService = Robolectric.buildService(MQTTService.class, intent).create().startCommand(0, 1);
        AtomicBoolean arrived = new AtomicBoolean();
        // Listens on the app's RxBus, key 100, for MqttMessage objects to learn when the app
        // received one.
        Disposable seen = RxBus.getInstance().tObservable(100, MqttMessage.class).subscribe(m -> arrived.set(true));
        // A new client id per run, from nanoTime, keeps the probe apart from any other client on
        // the broker.
        MqttClient probe = new MqttClient(Servers.BROKER_URL, "probe-" + System.nanoTime(), new MemoryPersistence());
        probe.connect();
        try {
            Driver.waitFor("a message through the app's MQTT connection", () -> {
                try {
                    // A message published before the app has subscribed is not delivered later, so
                    // the probe publishes again on every poll until one gets through.
                    probe.publish("FromGateway/" + gateway, "{\"s_event_type\":\"probe\"}".getBytes(), 1, false);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                Driver.idle(100);
                return arrived.get();
            });
        } finally {
            // The subscription and the probe are released even when the wait fails.
            seen.dispose();
            probe.disconnect();
            probe.close();
        }
    }

    /** Taps the main screen's tab with this name. */
    private static void tab(MainActivity main, String name) {
        // Looks up the label only inside the tab indicator, so a same-named text elsewhere is not
        // tapped.
        Driver.click(main.findViewById(R.id.tabIndicator), name);
    }

    /** The icon of the device tile with this name on the room page shown. */
    private static ImageView tileIcon(Activity main, String name) {
        Driver.waitFor("the tile " + name, () -> has(main, name));
        // The tile is the label's parent; its icon is the roomiv view inside it.
        View tile = (View) Driver.text(main, name).getParent();
        return tile.findViewById(R.id.roomiv);
    }

    private static boolean has(Activity activity, String text) {
        return has(activity.getWindow().getDecorView(), text);
    }

    private static boolean has(View root, String text) {
        for (View view : Driver.views(root)) {
            // contentEquals compares the whole text, so "客厅" does not match a longer label.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        }
        return false;
    }
}
