package cn.wz.smarthouse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import harness.AppRunner;
import harness.Servers;

/**
 * The README's start command: starts the servers on loopback, then the app's launcher (or the
 * activity named by -Dstart, e.g. Activity.Yindao) under Robolectric, follows the screens it opens
 * and prints what the last one shows. With -Dlogin=PHONE:PASSWORD the account is registered with
 * the gateway stand-in and logged in first, so that the launcher finds a stored login.
 * Run: mvn -B test -Dtest=AppStart [-Dstart=...] [-Dlogin=...]
 */
@RunWith(AppRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Servers.start();
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            String[] account = login.split(":", 2);
            Accounts.storeLogin(account[0], account[1]);
        }
        Intent intent = launcherIntent(System.getProperty("start", ""));
        Activity screen = Driver.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        for (int settled = 0; settled < 20; ) {
            Driver.idle(100);
            Intent next = Driver.nextStarted();
            if (next != null && next.getComponent() != null) {
                screen = Driver.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                settled = 0;
            } else {
                settled++;
            }
        }
        System.out.println("== " + screen.getClass().getName());
        System.out.println(Driver.dump(screen.getWindow().getDecorView()));
    }

    private static Intent launcherIntent(String start) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (!start.isEmpty()) {
            return new Intent().setClassName(pkg, start.startsWith(".") ? pkg + start : pkg + "." + start);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return main.setClassName(pkg, info.activityInfo.name);
    }
}
