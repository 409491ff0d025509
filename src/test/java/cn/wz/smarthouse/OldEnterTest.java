/*
 * Exercises the older set of screens that start from Yindao: onboarding, register and forgot
 * password by SMS code, log-in to the older main screen, a login that fails with a stored
 * password, and the crash screen. The app's screens talk to the REST server in Servers.REST; the
 * test reaches the same server directly through rest, to register accounts, reset passwords and
 * check that a login works. setUp resets that server, the app and SPUtil's cached preferences, and
 * denies the phone-state permission before each test. launch and logIn chain the screens by
 * following each started activity.
 */
package cn.wz.smarthouse;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Scanner;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import cn.wz.smarthouse.Activity.CustomErrorActivity;
import cn.wz.smarthouse.Activity.ForgetPasswordActivity;
import cn.wz.smarthouse.Activity.LoginActivity;
import cn.wz.smarthouse.Activity.MainActivity;
import cn.wz.smarthouse.Activity.RegisterActivity;
import cn.wz.smarthouse.Activity.Yindao;
import cn.wz.smarthouse.util.SPUtil;
import harness.AppRunner;
import harness.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens' start from Activity/Yindao against the REST stand-in: onboarding, register,
 * forgot password, log in to the older main screen, a wrong stored password, and the crash screen.
 */
@RunWith(AppRunner.class)
public class OldEnterTest {

    @Before
    public void setUp() throws Exception {
        Servers.start();
        Servers.REST.reset();
        Accounts.freshApp();
        // SPUtil keeps the first app's preferences in a static field; a fresh start has none
        Field preferences = SPUtil.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        // The field is static, so null is written with a null target.
        preferences.set(null, null);
        // as on Android 10 and later, the app may not read the IMEI (Robolectric would give null)
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
    }

    @Test
    public void firstRunShowsOnboardingThenLoginSecondRunGoesStraightToLogin() {
        Yindao yindao = Driver.start(Yindao.class);
        // The banner's first child is its ViewPager, holding three onboarding pages.
        ViewPager pager = (ViewPager) ((ViewGroup) yindao.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        View join = yindao.findViewById(R.id.join);
        // The join button stays hidden until the last page.
        assertEquals(View.GONE, join.getVisibility());
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        // The button is clicked on the third page, the one reached last.
        Driver.click(yindao, "立即体验");
        Driver.follow(LoginActivity.class);
        assertTrue(yindao.isFinishing());

        // A second start skips onboarding and goes straight to the log-in screen.
        Yindao second = Driver.start(Yindao.class);
        Driver.awaitStart(LoginActivity.class);
        assertTrue(second.isFinishing());
    }

    @Test
    public void registerWithPhoneSmsCodeAndPassword() {
        LoginActivity login = launch();
        Driver.click(login, "注册账号");
        RegisterActivity register = Driver.follow(RegisterActivity.class);
        Driver.type(register.findViewById(R.id.register_phone), "13900000001");
        Driver.click(register, "获取验证码");
        awaitToast("发送成功");
        // lastSmsCode returns the code the REST server recorded for this phone, standing in for
        // reading the SMS.
        Driver.type(register.findViewById(R.id.forget_code), Servers.REST.lastSmsCode("13900000001"));
        Driver.type(register.findViewById(R.id.register_pass), "pw1");
        register.findViewById(R.id.register_btn).performClick();
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
        // A code of 0 from a direct login shows the account exists with this password.
        assertEquals(0, rest("user/login", "user_phone", "13900000001", "user_pass", "pw1").get("code").getAsInt());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        // Registered directly over REST, so only the forgotten-password screens are driven.
        register("13900000002", "old");
        LoginActivity login = launch();
        Driver.click(login, "忘记密码");
        ForgetPasswordActivity forget = Driver.follow(ForgetPasswordActivity.class);
        Driver.type(forget.findViewById(R.id.forget_phone), "13900000002");
        Driver.click(forget, "获取验证码");
        awaitToast("发送成功");
        Driver.type(forget.findViewById(R.id.forget_code), Servers.REST.lastSmsCode("13900000002"));
        Driver.type(forget.findViewById(R.id.forget_newpass), "new");
        Driver.click(forget, "重置密码");
        awaitToast("修改成功");
        assertEquals(0, rest("user/login", "user_phone", "13900000002", "user_pass", "new").get("code").getAsInt());
    }

    @Test
    public void loginOpensTheMainScreenWithItsFourTabs() {
        register("13900000003", "pw3");
        MainActivity main = logIn(launch(), "13900000003", "pw3");
        // The older main screen's pager holds four tabs, visited below by their labels.
        assertEquals(4, main.<ViewPager>findViewById(R.id.pager).getAdapter().getCount());
        Driver.click(main, "场景");
        Driver.waitFor("the scene tab", () -> isShown(main, "暂无场景"));
        Driver.click(main, "智能");
        Driver.waitFor("the smart tab", () -> isShown(main, "暂无智能"));
        Driver.click(main, "我的");
        Driver.waitFor("the user's phone on the me tab", () -> isShown(main, "13900000003"));
        Driver.click(main, "首页");
        Driver.waitFor("the home tab", () -> isShown(main, "我的家"));
    }

    @Test
    public void aWrongStoredPasswordShowsTheServersMessage() {
        register("13900000004", "pw4");
        // an earlier run of the app showed the onboarding and logged in, storing the login
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("is", Context.MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        SPUtil.putString(app, "autologinusername", "13900000004");
        SPUtil.putString(app, "autologinpassword", "pw4");
        // The stored time is the current time in milliseconds, written as text.
        SPUtil.putString(app, "autologintime", System.currentTimeMillis() + "");
        // the password is reset elsewhere; this start logs in with the stored one
        rest("user/phonecode", "user_phone", "13900000004", "code_type", "2");
        rest("user/forget", "user_phone", "13900000004", "user_pass", "pw5",
                "phone_code", Servers.REST.lastSmsCode("13900000004"));
        Driver.start(Yindao.class);
        LoginActivity login = Driver.follow(LoginActivity.class);
        // The stored old password fails, so the log-in screen shows the server's message.
        awaitToast("密码错误");
        // The zhezhao overlay is hidden again after the failure, so the form can be used.
        assertEquals(View.GONE, login.findViewById(R.id.zhezhao).getVisibility());
        // Logging in by hand with the new password still opens the main screen.
        logIn(login, "13900000004", "pw5");
    }

    @Test
    public void aCrashOpensTheCrashScreen() {
        // The JVM's own handler and security manager are saved and put back in the finally block,
        // whatever the test does.
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager jvmSecurity = System.getSecurityManager();
        try {
            // Android starts the library's init provider with the app; it installs the crash handler
            Robolectric.setupContentProvider(CaocInitProvider.class);
            LoginActivity login = launch();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            // The handler now in place comes from the crash library's package.
            assertTrue(handler.getClass().getName().startsWith(CustomActivityOnCrash.class.getName()));
            // the runtime hands an uncaught exception to the handler, which then ends the process;
            // here the end of the process is refused, so that the test JVM goes on
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
            try {
                // Calls the handler directly, with the main looper's thread as the crashed thread.
                handler.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash in the login screen"));
            } catch (SecurityException exit) {
                // the handler's own end of the process
            }
            // Restored before the checks so the rest of the test runs under the JVM's usual rules.
            System.setSecurityManager(jvmSecurity);
            assertTrue(login.isFinishing());
            CustomErrorActivity error = Driver.follow(CustomErrorActivity.class);
            Driver.click(error, "查看错误信息");
            // The crash screen's details show the thrown exception's message.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("crash in the login screen"));
        } finally {
            System.setSecurityManager(jvmSecurity);
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        }
    }

    /** Starts the older screens from Yindao (a first run) and goes through onboarding to log-in. */
    private static LoginActivity launch() {
        Yindao yindao = Driver.start(Yindao.class);
        ((ViewPager) ((ViewGroup) yindao.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2, false);
        Driver.click(yindao, "立即体验");
        return Driver.follow(LoginActivity.class);
    }

    private static MainActivity logIn(LoginActivity login, String phone, String password) {
        Driver.type(login.findViewById(R.id.login_phone), phone);
        Driver.type(login.findViewById(R.id.login_pass), password);
        login.findViewById(R.id.login_btn).performClick();
        return Driver.follow(MainActivity.class);
    }

    private static boolean isShown(MainActivity main, String text) {
        try {
            // Driver.text fails with an AssertionError while the text is missing; that becomes
            // false, so waitFor keeps polling.
            return Driver.text(main, text).isShown();
        } catch (AssertionError notYet) {
            return false;
        }
    }

    private static void awaitToast(String text) {
        // Only the latest toast counts, and it must match exactly.
        Driver.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers the phone with the REST stand-in, as another phone's register screen would. */
    private static void register(String phone, String password) {
        rest("user/phonecode", "user_phone", phone, "code_type", "1");
        rest("user/regist", "user_phone", phone, "user_pass", password, "phone_code", Servers.REST.lastSmsCode(phone));
    }

    /** One form post to the REST stand-in; its {code,msg,data} reply. */
    private static JsonObject rest(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form holds name and value pairs; for example ("a", "1", "b", "x y") gives
            // "a=1&b=x+y", since URLEncoder writes a space as a plus.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(Servers.REST.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes the Scanner return the whole reply as one token.
            try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject reply = new JsonParser().parse(s.next()).getAsJsonObject();
                assertNotNull(reply.get("code"));
                return reply;
            }
        } catch (java.io.IOException e) {
            // Any I/O failure, an HTTP error status from getInputStream among them, fails the test
            // as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
