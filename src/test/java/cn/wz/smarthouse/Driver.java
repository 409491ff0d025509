package cn.wz.smarthouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: starts screens, follows the screens they start,
 * lets the main looper run while the app waits for the servers, and finds views by their text.
 */
public final class Driver {
    /** The screens started and not yet destroyed. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private Driver() {
    }

    /** Lets the main looper and the app's clock run until the condition holds (30 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(20);
        }
    }

    /** Lets the main looper and the app's clock run for the given time; destroys the finished screens, as the system would. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (Iterator<ActivityController<?>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().getApplication() != RuntimeEnvironment.getApplication()) {
                it.remove();
            } else if (screen.get().isFinishing()) {
                it.remove();
                screen.pause().stop().destroy();
            }
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(activity, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The next screen the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app asks to start a screen of the given class; returns its intent. */
    public static Intent awaitStart(Class<? extends Activity> activity) {
        final Intent[] found = new Intent[1];
        waitFor("start of " + activity.getSimpleName(), () -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the app starts a screen of the given class, and starts it. */
    public static <T extends Activity> T follow(Class<T> activity) {
        return start(activity, awaitStart(activity));
    }

    /**
     * Registers the phone with the gateway stand-in, stores its login and starts the app from the
     * launcher, which loads homes, gateways and rooms and opens the main screen.
     */
    public static cn.wz.smarthouse.ui.activity.enter.MainActivity loginToMain(String phone) {
        Accounts.storeLogin(phone, "pw");
        start(cn.wz.smarthouse.ui.activity.enter.WelcomeActivity.class);
        return follow(cn.wz.smarthouse.ui.activity.enter.MainActivity.class);
    }

    /** The visible views of the tree, depth first. */
    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible view showing exactly this text. */
    public static TextView text(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" in:\n" + dump(root));
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the visible view showing this text (or its nearest clickable parent). */
    public static void click(View root, String text) {
        View view = text(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(20);
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void type(EditText field, String text) {
        field.setText(text);
    }

    /** The dialog the app showed last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** One line per visible view: its class, id, text and hint. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (view.getId() != View.NO_ID) {
            try {
                Resources res = view.getResources();
                line.append(" id=").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id the framework made
            }
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) {
                line.append(" text=\"").append(tv.getText()).append('"');
            }
            if (tv.getHint() != null && tv.getText().length() == 0) {
                line.append(" hint=\"").append(tv.getHint()).append('"');
            }
            if (!tv.isEnabled()) {
                line.append(" disabled");
            }
        }
        if (line.length() > 0 || view instanceof ViewGroup) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName()).append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
