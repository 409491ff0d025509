/*
 * Covers the Set and Me sections of the app after a login: homes, rooms with a background picture,
 * authorisations, messages, suggestions, the info screens and password change. Each test logs in
 * through `Driver` and walks the tabs. Data that the flow under test needs, such as another user's
 * home, an authorisation or a gateway, is seeded through direct `Accounts.call` API requests.
 * Outcomes are checked as screens closing, toasts, texts found in the view tree and rows stored on
 * the gateway server. Private helpers handle tab navigation, tapping a row once it shows, exact
 * text lookup and seeding homes. `tearDown` removes the picture folder that the room test creates.
 */
package cn.wz.smarthouse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.ui.activity.enter.LoginActivity;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.activity.enter.RegistStep0Activity;
import cn.wz.smarthouse.ui.activity.me.AboutActivity;
import cn.wz.smarthouse.ui.activity.me.AddHomeActivity;
import cn.wz.smarthouse.ui.activity.me.ContactActivity;
import cn.wz.smarthouse.ui.activity.me.HelpActivity;
import cn.wz.smarthouse.ui.activity.me.HomeActivity;
import cn.wz.smarthouse.ui.activity.me.MsgActivity;
import cn.wz.smarthouse.ui.activity.me.SuggestActivity;
import cn.wz.smarthouse.ui.activity.set.ListActivity;
import cn.wz.smarthouse.ui.activity.set.RoomAddActivity;
import cn.wz.smarthouse.ui.activity.set.VerifyAddActivity;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Homes, rooms, authorisations, messages, suggestion, about/help/contact and change password,
 * from the launcher after a login, against the gateway stand-in.
 */
@RunWith(AppRunner.class)
public class HomesRoomsMeTest {
    /** Where the room screen writes its compressed picture (a path relative to the working directory). */
    private static final File SDCARD = new File("mnt/sdcard");

    @Before
    public void setUp() throws Exception {
        Servers.start();
        Servers.GATEWAY.reset();
        Accounts.freshApp();
    }

    @After
    public void tearDown() {
        // Only files directly inside the folder are deleted; `listFiles` is null when the folder
        // was never created, as in most tests.
        File[] files = SDCARD.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        // The folder is removed first and then its parent "mnt", because `File.delete` only
        // removes empty directories.
        SDCARD.delete();
        SDCARD.getParentFile().delete();
    }

    @Test
    public void homeIsAddedRenamedAndDeleted() {
        MainActivity main = Driver.loginToMain("13800006001");
        homes(main).findViewById(R.id.title_add_ll).performClick();
        AddHomeActivity add = Driver.follow(AddHomeActivity.class);
        Driver.type(add.findViewById(R.id.home_name), "海边的家");
        Driver.click(add, "完成");
        // Both conditions are awaited together, because the screen closes and the gateway row
        // appears at separate moments.
        Driver.waitFor("the new home", () -> add.isFinishing() && Servers.GATEWAY.rows("home").toString().contains("海边的家"));

        // Tapping an existing home reopens the same `AddHomeActivity`, now for editing.
        clickShown(homes(main), "海边的家");
        AddHomeActivity edit = Driver.follow(AddHomeActivity.class);
        Driver.type(edit.findViewById(R.id.home_name), "山上的家");
        Driver.click(edit, "完成");
        Driver.waitFor("the new name", () -> edit.isFinishing() && Servers.GATEWAY.rows("home").toString().contains("山上的家"));

        clickShown(homes(main), "山上的家");
        AddHomeActivity del = Driver.follow(AddHomeActivity.class);
        Driver.click(del, "删除家");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        // After deleting, one home row must remain: the default home made at registration.
        Driver.waitFor("the home gone", () -> del.isFinishing() && Servers.GATEWAY.rows("home").size() == 1);
    }

    @Test
    public void sharedHomeCannotBeEdited() {
        Accounts.register("13800006002", "pw");
        MLoginRes owner = Accounts.register("13800006003", "pw");
        // The owner creates a home through the API and authorises the other phone on it, so that
        // user sees a home it does not own.
        String homeId = addHome(owner, "邻居的家");
        Accounts.call("c_user_home_relation", "f_add_auth", "i_user_id", owner.getA_result().getI_user_id(),
                "s_api_key", owner.getA_result().getS_api_key(), "i_home_id", homeId,
                "s_auth_user_nick_name", "小李", "s_phone", "13800006002");

        HomeActivity homes = homes(Driver.loginToMain("13800006002"));
        clickShown(homes, "邻居的家");
        // Tapping a shared home shows a toast at once, and no editor screen may open afterwards.
        assertEquals("被授权的家无法编辑", ShadowToast.getTextOfLatestToast());
        Driver.idle(200);
        assertNull(Driver.nextStarted());
    }

    @Test
    public void roomIsAddedWithPictureRenamedAndDeleted() throws Exception {
        MLoginRes login = Accounts.register("13800006004", "pw");
        String homeId = addHome(login, "我的家");
        // Adding a room needs a gateway, as `roomNeedsAGateway` shows, so one is seeded for this
        // home before logging in.
        Accounts.call("c_gateway", "f_add_gateway", "i_user_id", login.getA_result().getI_user_id(),
                "s_api_key", login.getA_result().getS_api_key(), "i_home_id", homeId, "s_nick_name", "网关",
                "s_cable_ip", "127.0.0.1");
        MainActivity main = Driver.loginToMain("13800006004");

        rooms(main).findViewById(R.id.title_add_ll).performClick();
        RoomAddActivity add = Driver.follow(RoomAddActivity.class);
        Driver.click(add, "设置房间背景");
        Driver.dialog().findViewById(R.id.choose_p).performClick();
        // Choosing the picture option must fire an `ACTION_PICK` intent; the test answers it
        // instead of a gallery.
        Intent pick = Driver.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The folder is created before the result is delivered, so the app has a place to write
        // its compressed picture.
        SDCARD.mkdirs();
        // Delivers the temporary PNG's file URI as the picked image, as if the gallery returned
        // it.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // the waiting dialog closes when the app has the picture's address
        Driver.waitFor("the uploaded picture", () -> Servers.GATEWAY.rows("image").size() == 1 && !Driver.dialog().isShowing());
        Driver.type(add.findViewById(R.id.roomName), "客厅");
        Driver.click(add, "完成");
        Driver.waitFor("the new room", () -> add.isFinishing() && Servers.GATEWAY.rows("room").size() == 1);
        String room = Servers.GATEWAY.rows("room").get(0);
        // The stored room keeps its name and a picture address under "/uploads/", which comes from
        // the upload above.
        assertTrue(room, room.contains("客厅") && room.contains("/uploads/"));

        clickShown(rooms(main), "客厅");
        RoomAddActivity edit = Driver.follow(RoomAddActivity.class);
        Driver.type(edit.findViewById(R.id.roomName), "主卧");
        Driver.click(edit, "完成");
        Driver.waitFor("the new name", () -> edit.isFinishing() && Servers.GATEWAY.rows("room").toString().contains("主卧"));

        clickShown(rooms(main), "主卧");
        RoomAddActivity del = Driver.follow(RoomAddActivity.class);
        Driver.click(del, "删除房间");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        Driver.waitFor("the room gone", () -> del.isFinishing() && Servers.GATEWAY.rows("room").isEmpty());
    }

    @Test
    public void roomNeedsAGateway() {
        ListActivity rooms = rooms(Driver.loginToMain("13800006005"));
        rooms.findViewById(R.id.title_add_ll).performClick();
        // Without a gateway, tapping add only shows a toast and opens no screen.
        assertEquals("请先添加网关", ShadowToast.getTextOfLatestToast());
        assertNull(Driver.nextStarted());
    }

    @Test
    public void authorisationIsAddedListedAndDeleted() {
        // The phone being authorised is registered first, under its own account.
        Accounts.register("13800006006", "pw");
        MainActivity main = Driver.loginToMain("13800006007");
        verifies(main).findViewById(R.id.title_add_ll).performClick();
        VerifyAddActivity add = Driver.follow(VerifyAddActivity.class);
        Driver.type(add.findViewById(R.id.beVerify), "老王");
        Driver.type(add.findViewById(R.id.phone), "13800006006");
        Driver.click(add, "完成");
        Driver.waitFor("the authorisation", () -> add.isFinishing() && Servers.GATEWAY.rows("auth").size() == 1);

        ListActivity list = verifies(main);
        // The list is awaited by phone number, but the row is then opened by its nickname.
        Driver.waitFor("the listed authorisation", () -> has(list, "13800006006"));
        clickShown(list, "老王");
        VerifyAddActivity detail = Driver.follow(VerifyAddActivity.class);
        Driver.click(detail, "删除授权");
        Driver.click(Driver.dialog().getWindow().getDecorView(), "确定删除");
        Driver.waitFor("the authorisation gone", () -> detail.isFinishing() && Servers.GATEWAY.rows("auth").isEmpty());
    }

    @Test
    public void suggestionIsSentAndAnEmptyOneIsNot() {
        Driver.loginToMain("13800006008");
        SuggestActivity suggest = Driver.start(SuggestActivity.class);
        Button send = suggest.findViewById(R.id.registBtn);
        assertFalse(send.isEnabled());
        // Typing text and then clearing it checks that the button disables again once the field is
        // empty, not only at start.
        Driver.type(suggest.findViewById(R.id.suggestET), "x");
        Driver.type(suggest.findViewById(R.id.suggestET), "");
        assertFalse(send.isEnabled());
        Driver.type(suggest.findViewById(R.id.suggestET), "希望增加窗帘控制");
        Driver.click(suggest, "提交");
        // The screen must close and the gateway must hold the text before the test passes.
        Driver.waitFor("the suggestion", () -> suggest.isFinishing() && Servers.GATEWAY.rows("suggestion").toString().contains("希望增加窗帘控制"));
    }

    @Test
    public void messagesShowWhatTheServerHolds() {
        Accounts.register("13800006009", "pw");
        MLoginRes owner = Accounts.register("13800006010", "pw");
        String homeId = addHome(owner, "父母的家");
        Accounts.call("c_user_home_relation", "f_add_auth", "i_user_id", owner.getA_result().getI_user_id(),
                "s_api_key", owner.getA_result().getS_api_key(), "i_home_id", homeId,
                "s_auth_user_nick_name", "儿子", "s_phone", "13800006009");

        Driver.loginToMain("13800006009");
        MsgActivity msgs = Driver.start(MsgActivity.class);
        Driver.waitFor("the message", () -> has(msgs, "家庭授权"));
        // The message names the owner's phone and the home, as shown in the expected text.
        Driver.text(msgs, "13800006010 把家庭“父母的家”授权给了您");
    }

    @Test
    public void aboutHelpAndContactOpenFromMe() {
        MainActivity main = Driver.loginToMain("13800006011");
        tab(main, "我的");
        // Each item is tapped on the same main screen, and the screen it opens is followed and
        // checked by its title.
        main.findViewById(R.id.item_help).performClick();
        Driver.text(Driver.follow(HelpActivity.class), "帮助");
        main.findViewById(R.id.item_contact).performClick();
        Driver.text(Driver.follow(ContactActivity.class), "联系我们");
        main.findViewById(R.id.item_aboutme).performClick();
        Driver.text(Driver.follow(AboutActivity.class), "关于我们");
    }

    @Test
    public void passwordIsChangedWhenTheOldOneIsRight() {
        MainActivity main = Driver.loginToMain("13800006012");
        // A wrong current password is refused with the server's toast, and the test stays on the
        // Me flow.
        changePassword(main, "wrong", "new");
        Driver.waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The flow is run again from the Me tab with the right current password; only the returned
        // last screen is watched for closing.
        RegistStep0Activity step3 = changePassword(main, "pw", "new");
        Driver.waitFor("the change", step3::isFinishing);
        // Logging in again with the new password proves the change was stored.
        LoginActivity login = Driver.start(LoginActivity.class);
        Driver.type(login.findViewById(R.id.phone), "13800006012");
        Driver.type(login.findViewById(R.id.psw), "new");
        Driver.click(login, "登录");
        Driver.awaitStart(MainActivity.class);
    }

    /** Me tab → 修改密码 → current password → new password → 完成; returns the last screen. */
    private static RegistStep0Activity changePassword(MainActivity main, String old, String password) {
        tab(main, "我的");
        main.findViewById(R.id.item_changepsw).performClick();
        // Both steps reuse `RegistStep0Activity` and its `regist_phone` field, here for the
        // current and then the new password.
        RegistStep0Activity step2 = Driver.follow(RegistStep0Activity.class);
        Driver.type(step2.findViewById(R.id.regist_phone), old);
        Driver.click(step2, "下一步");
        RegistStep0Activity step3 = Driver.follow(RegistStep0Activity.class);
        Driver.type(step3.findViewById(R.id.regist_phone), password);
        Driver.click(step3, "完成");
        return step3;
    }

    private static void tab(MainActivity main, String name) {
        // Clicks the tab by its label, searching only inside the tab indicator view.
        Driver.click(main.findViewById(R.id.tabIndicator), name);
    }

    /** Set tab → 我的家. */
    private static HomeActivity homes(MainActivity main) {
        tab(main, "设置");
        main.findViewById(R.id.item_home).performClick();
        // Each of these helpers switches to the Set tab first, because the item sits on that tab's
        // page.
        return Driver.follow(HomeActivity.class);
    }

    /** Set tab → 房间管理. */
    private static ListActivity rooms(MainActivity main) {
        tab(main, "设置");
        main.findViewById(R.id.item_room).performClick();
        return Driver.follow(ListActivity.class);
    }

    /** Set tab → 授权管理. */
    private static ListActivity verifies(MainActivity main) {
        tab(main, "设置");
        main.findViewById(R.id.item_verify).performClick();
        return Driver.follow(ListActivity.class);
    }

    /** Waits until a row shows the text, then taps it. */
    private static void clickShown(Activity activity, String text) {
        // Waits with an exact-match lookup before clicking, because list rows load after the
        // screen opens.
        Driver.waitFor("\"" + text + "\"", () -> has(activity, text));
        Driver.click(activity, text);
    }

    private static boolean has(Activity activity, String text) {
        // Walks every view under the window's decor view and returns true on the first `TextView`
        // whose whole text equals the given string. `contentEquals` compares any `CharSequence`
        // the view holds, so a text that only contains the string does not match.
        for (View view : Driver.views(activity.getWindow().getDecorView())) {
            if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
                return true;
            }
        }
        return false;
    }

    private static String addHome(MLoginRes login, String name) {
        // Returns the new home's id, taken as `i_last_id` from the first element of the response's
        // `a_result` array.
        return Accounts.call("c_home", "f_add_home", "i_user_id", login.getA_result().getI_user_id(),
                "s_api_key", login.getA_result().getS_api_key(), "s_name", name)
                .getAsJsonArray("a_result").get(0).getAsJsonObject().get("i_last_id").getAsString();
    }

    private static File picture() throws Exception {
        // Writes an 8×8 RGB PNG to a temporary file that is deleted when the JVM exits.
        File file = File.createTempFile("room", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
