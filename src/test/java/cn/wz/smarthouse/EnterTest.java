/*
 * Drives the app's entry screens under Robolectric: launch routing, login checks, registration and
 * password reset, all against the gateway server run by `Servers`. Before each test the servers
 * are started, the gateway is reset and the app is reset by `Accounts.freshApp`. Each test uses
 * its own phone number. Tests start a screen directly or follow the intents the app fires, using
 * the `Driver` helper. They check outcomes through toasts, the gateway's stored rows, the stored
 * login in `PreferenceManager`, or which screen opens next.
 */
package cn.wz.smarthouse;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.ui.activity.enter.LoginActivity;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.activity.enter.RegistStep0Activity;
import cn.wz.smarthouse.ui.activity.enter.RegistStep1Activity;
import cn.wz.smarthouse.ui.activity.enter.WelcomeActivity;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Start, log in, register and forgot password, from the launcher against the gateway stand-in.
 */
@RunWith(AppRunner.class)
public class EnterTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins with the servers up, the gateway reset and
        // the app reset.
        Servers.start();
        Servers.GATEWAY.reset();
        Accounts.freshApp();
    }

    @Test
    public void launcherWithoutStoredLoginOpensLogin() {
        // After `freshApp` there is no stored login, so the launcher is expected to hand over to
        // `LoginActivity`, which `follow` picks up from the next started intent.
        Driver.start(WelcomeActivity.class);
        LoginActivity login = Driver.follow(LoginActivity.class);
        Driver.text(login, "登录");
        Driver.text(login, "注册");
        Driver.text(login, "忘记密码");
    }

    @Test
    public void loginButtonNeedsPhoneAndPassword() {
        LoginActivity login = Driver.start(LoginActivity.class);
        Button button = login.findViewById(R.id.loginBtn);
        Driver.type(login.findViewById(R.id.phone), "13800000001");
        // A phone number alone must leave the button disabled; only once the password is typed as
        // well does it enable.
        assertFalse(button.isEnabled());
        Driver.type(login.findViewById(R.id.psw), "secret");
        assertTrue(button.isEnabled());
    }

    @Test
    public void registerLogsInWithDefaultHome() {
        LoginActivity login = Driver.start(LoginActivity.class);
        Driver.click(login, "注册");
        RegistStep0Activity step0 = Driver.follow(RegistStep0Activity.class);
        Driver.type(step0.findViewById(R.id.regist_phone), "13800000002");
        step0.findViewById(R.id.regist_btn).performClick();
        RegistStep1Activity step1 = Driver.follow(RegistStep1Activity.class);
        // Tapping the step-0 button makes the gateway issue a code for this phone; the test reads
        // that code back from the gateway instead of receiving an SMS.
        Driver.type(step1.findViewById(R.id.input_code), Servers.GATEWAY.smsCode("13800000002"));
        Driver.type(step1.findViewById(R.id.input_psw), "pw2");
        Driver.click(step1, "立即注册");
        Driver.awaitStart(MainActivity.class);
        // A successful registration stores the user's login, with the phone number as the user
        // name. It also leaves a home row named "默认家" on the gateway.
        assertEquals("13800000002", PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_user_name());
        assertTrue(Servers.GATEWAY.rows("home").toString().contains("默认家"));
    }

    @Test
    public void loginChecksThePassword() {
        Accounts.register("13800000003", "right");
        LoginActivity login = Driver.start(LoginActivity.class);
        Driver.type(login.findViewById(R.id.phone), "13800000003");
        Driver.type(login.findViewById(R.id.psw), "wrong");
        Driver.click(login, "登录");
        // The toast text must equal the gateway's refusal message, and a failed login must store
        // no user info.
        Driver.waitFor("the server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PreferenceManager.getInstance().getCurrentUserInfo());

        // The same login screen is reused: only the password field is retyped before the second
        // attempt.
        Driver.type(login.findViewById(R.id.psw), "right");
        Driver.click(login, "登录");
        Driver.awaitStart(MainActivity.class);
    }

    @Test
    public void registerRefusesARegisteredPhone() {
        Accounts.register("13800000004", "pw");
        LoginActivity login = Driver.start(LoginActivity.class);
        Driver.click(login, "注册");
        RegistStep0Activity step0 = Driver.follow(RegistStep0Activity.class);
        Driver.type(step0.findViewById(R.id.regist_phone), "13800000004");
        step0.findViewById(R.id.regist_btn).performClick();
        Driver.waitFor("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Idling 200 ms gives a wrongly started next screen time to appear, so `nextStarted`
        // returning null shows the flow stayed on step 0.
        Driver.idle(200);
        assertNull(Driver.nextStarted());
    }

    @Test
    public void forgotPasswordRefusesAnUnknownPhone() {
        LoginActivity login = Driver.start(LoginActivity.class);
        Driver.click(login, "忘记密码");
        RegistStep0Activity step0 = Driver.follow(RegistStep0Activity.class);
        Driver.type(step0.findViewById(R.id.regist_phone), "13800000007");
        step0.findViewById(R.id.regist_btn).performClick();
        // The forgot-password path uses the same step-0 screen as registration, but it refuses
        // phones the gateway does not know.
        Driver.waitFor("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        Driver.idle(200);
        assertNull(Driver.nextStarted());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        Accounts.register("13800000005", "old");
        LoginActivity login = Driver.start(LoginActivity.class);
        Driver.click(login, "忘记密码");
        RegistStep0Activity step0 = Driver.follow(RegistStep0Activity.class);
        Driver.type(step0.findViewById(R.id.regist_phone), "13800000005");
        step0.findViewById(R.id.regist_btn).performClick();
        RegistStep1Activity step1 = Driver.follow(RegistStep1Activity.class);
        Driver.type(step1.findViewById(R.id.input_code), Servers.GATEWAY.smsCode("13800000005"));
        Driver.type((EditText) step1.findViewById(R.id.input_psw), "new");
        Driver.click(step1, "完成");
        Driver.awaitStart(LoginActivity.class);
        // Checks the reset through the gateway API itself rather than the UI: a direct `f_login`
        // call with the new password must return `s_code` "00000".
        assertEquals("00000", Accounts.call("c_user", "f_login", "i_user_id", "0", "s_api_key", "",
                "s_user_name", "13800000005", "s_password", "new").get("s_code").getAsString());
    }

    @Test
    public void storedLoginGoesStraightToMain() {
        // With a login already stored, the launcher must open `MainActivity` without passing
        // through the login screen.
        Accounts.storeLogin("13800000006", "pw");
        Driver.start(WelcomeActivity.class);
        Driver.awaitStart(MainActivity.class);
    }
}
