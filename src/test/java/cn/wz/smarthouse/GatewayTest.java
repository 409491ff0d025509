/*
 * Exercises gateway management, starting from a logged-in main screen: scanning the Wi-Fi subnet,
 * connecting a gateway, editing and deleting it, and the scan's refusal without Wi-Fi. Before each
 * test the gateway server is reset and made to listen on a loopback address, and `wifi` fakes the
 * phone's connection through Robolectric shadows. `openGatewayList` returns the list screen's
 * controller so a test can pause the list while a child screen is in front and resume it
 * afterwards. On resume the test expects the list to show the change. Results are checked on
 * screen fields, on `MyApplication.mCurGateway` and on the gateway's stored rows.
 */
package cn.wz.smarthouse;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.activity.set.GatewayAddActivity;
import cn.wz.smarthouse.ui.activity.set.GatewayConnActivity;
import cn.wz.smarthouse.ui.activity.set.GatewayEditActivity;
import cn.wz.smarthouse.ui.activity.set.ListActivity;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gateways from the launcher after a login: Set tab → 网关管理 → scan the Wi-Fi subnet (127.0.0.x)
 * and add the stand-in gateway listening on its own loopback address; Wi-Fi off; edit and delete.
 */
@RunWith(AppRunner.class)
public class GatewayTest {
    private static final String GATEWAY_IP = "127.0.0.2";

    @Before
    public void setUp() throws Exception {
        Servers.start();
        Servers.GATEWAY.reset();
        // Listening is set up after `reset`, so the reset cannot undo it.
        Servers.GATEWAY.listen(GATEWAY_IP);
        Accounts.freshApp();
    }

    /** The phone on Wi-Fi "home-wifi" with the address 127.0.0.9, or Wi-Fi off. */
    private static void wifi(boolean connected) throws Exception {
        // The connectivity and Wi-Fi services are shadowed separately, so both are set to agree.
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a Wi-Fi network whose detailed and plain states are both CONNECTED or both
        // DISCONNECTED, per the flag.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // When disconnected, the `WifiInfo` is installed with no SSID or address set.
        if (connected) {
            shadowOf(info).setSSID("home-wifi");
            shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.9"));
        }
        shadowOf(wm).setConnectionInfo(info);
    }

    /** Main screen → Set tab → 网关管理: the gateway list, kept to pause and resume it. */
    private static ActivityController<ListActivity> openGatewayList(MainActivity main) {
        Driver.click(main, "设置");
        Driver.waitFor("the Set tab", () -> shows(main, "网关管理"));
        Driver.click(main, "网关管理");
        // Builds the list from the intent the app fired and runs `setup()` (create, start, resume)
        // on it. Keeping the controller gives the test control over the list's pause and resume.
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class, Driver.awaitStart(ListActivity.class)).setup();
        Driver.text(list.get(), "网关管理");
        return list;
    }

    /**
     * `Driver.text` fails with an `AssertionError` when the text is absent. Catching it turns the
     * check into a boolean that `waitFor` conditions and `assertFalse` can use.
     */
    private static boolean shows(Activity activity, String text) {
        try {
            Driver.text(activity, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static void awaitFinish(Activity activity) {
        // The wait's label names the activity's class, so a timeout says which screen failed to
        // close.
        Driver.waitFor(activity.getClass().getSimpleName() + " to close", activity::isFinishing);
    }

    @Test
    public void scanAndAddTheGatewayOnTheWifi() throws Exception {
        wifi(true);
        // The gateway reports version "3", which the scan and connect screens are expected to show
        // as "V.3".
        Servers.GATEWAY.setGatewayVersion(GATEWAY_IP, "3");
        ActivityController<ListActivity> list = openGatewayList(Driver.loginToMain("13800000701"));
        list.get().findViewById(R.id.title_add_ll).performClick();
        GatewayAddActivity add = Driver.follow(GatewayAddActivity.class);
        // The add screen is now in front, so the list is paused, as it would be on a device.
        list.pause();

        Driver.click(add, "扫描");
        Driver.waitFor("the gateway in the scan", () -> shows(add, GATEWAY_IP) && shows(add, "V.3"));
        assertFalse(shows(add, "127.0.0.1"));
        Driver.click(add, GATEWAY_IP);
        Driver.click(add, "连接");
        GatewayConnActivity conn = Driver.follow(GatewayConnActivity.class);
        // Opening the connect screen closes the add screen.
        assertTrue(add.isFinishing());

        assertEquals(GATEWAY_IP, ((TextView) conn.findViewById(R.id.connlineip)).getText().toString());
        assertEquals("home-wifi", ((TextView) conn.findViewById(R.id.select_wifi)).getText().toString());
        assertEquals("V.3", ((TextView) conn.findViewById(R.id.version)).getText().toString());
        Driver.type((EditText) conn.findViewById(R.id.name), "客厅网关");
        Driver.type((EditText) conn.findViewById(R.id.wifipsw), "wifi-pw");
        Driver.click(conn, "完成");
        awaitFinish(conn);

        // Completing the connection makes the new gateway's address the app's current gateway.
        assertEquals(GATEWAY_IP, MyApplication.mCurGateway);
        // The first stored gateway row is expected to hold the name, SSID, Wi-Fi password and
        // cable IP typed or detected above.
        String row = Servers.GATEWAY.rows("gateway").get(0);
        assertTrue(row, row.contains("\"s_nick_name\":\"客厅网关\"") && row.contains("\"s_ssid\":\"home-wifi\"")
                && row.contains("\"s_password\":\"wifi-pw\"") && row.contains("\"s_cable_ip\":\"" + GATEWAY_IP + "\""));
        list.resume();
        Driver.waitFor("the new gateway in the list", () -> shows(list.get(), "客厅网关"));
    }

    @Test
    public void scanNeedsWifi() throws Exception {
        wifi(false);
        ActivityController<ListActivity> list = openGatewayList(Driver.loginToMain("13800000702"));
        list.get().findViewById(R.id.title_add_ll).performClick();
        GatewayAddActivity add = Driver.follow(GatewayAddActivity.class);

        Driver.click(add, "扫描");
        // With Wi-Fi off, tapping scan shows a warning dialog instead of scanning.
        assertTrue(Driver.dialog().isShowing());
        Driver.text(Driver.dialog().getWindow().getDecorView(), "请先连接WIFI");
        // The warning closes by itself; afterwards the button is still enabled and still reads
        // "扫描", so no scan began.
        Driver.waitFor("the warning to close", () -> !Driver.dialog().isShowing());
        assertTrue(add.findViewById(R.id.scan).isEnabled());
        Driver.text(add, "扫描");
    }

    @Test
    public void editAndDeleteAGateway() {
        MainActivity main = Driver.loginToMain("13800000703");
        MLoginRes.AResultBean user = PreferenceManager.getInstance().getCurrentUserInfo().getA_result();
        // Adds the gateway straight through the API for the logged-in user's current home. This
        // happens before the list is opened, so the list's first load should contain it.
        Accounts.call("c_gateway", "f_add_gateway", "i_user_id", user.getI_user_id(), "s_api_key", user.getS_api_key(),
                "i_home_id", MyApplication.mCurHomeRes.getI_id(), "s_nick_name", "旧网关", "s_ssid", "home-wifi",
                "s_password", "pw", "s_wifi_ip", "", "s_wifi_mac", "", "s_cable_ip", GATEWAY_IP, "s_cable_mac", "");
        ActivityController<ListActivity> list = openGatewayList(main);
        Driver.waitFor("the gateway in the list", () -> shows(list.get(), "旧网关"));

        Driver.click(list.get(), "旧网关");
        GatewayEditActivity edit = Driver.follow(GatewayEditActivity.class);
        list.pause();
        assertEquals(GATEWAY_IP, ((TextView) edit.findViewById(R.id.localip)).getText().toString());
        Driver.type((EditText) edit.findViewById(R.id.name), "新网关");
        // Both IP fields are editable here, and the saved row must carry the new values.
        Driver.type((EditText) edit.findViewById(R.id.wifiip), "127.0.0.12");
        Driver.type((EditText) edit.findViewById(R.id.localip), "127.0.0.3");
        Driver.click(edit, "完成");
        awaitFinish(edit);
        String row = Servers.GATEWAY.rows("gateway").get(0);
        assertTrue(row, row.contains("\"s_nick_name\":\"新网关\"") && row.contains("\"s_wifi_ip\":\"127.0.0.12\"")
                && row.contains("\"s_cable_ip\":\"127.0.0.3\""));
        list.resume();
        Driver.waitFor("the new name in the list", () -> shows(list.get(), "新网关"));

        // A second edit screen is opened from the refreshed list to test deletion separately from
        // renaming.
        Driver.click(list.get(), "新网关");
        GatewayEditActivity again = Driver.follow(GatewayEditActivity.class);
        list.pause();
        Driver.click(again, "删除网关");
        // Deletion only happens after the confirmation dialog's button is tapped.
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        awaitFinish(again);
        assertTrue(Servers.GATEWAY.rows("gateway").isEmpty());
        list.resume();
        // Once the only gateway is deleted, the list must drop its row and still show the add
        // button.
        Driver.waitFor("an empty list with the add button", () -> !shows(list.get(), "新网关")
                && list.get().findViewById(R.id.title_add_ll).isShown());
    }
}
