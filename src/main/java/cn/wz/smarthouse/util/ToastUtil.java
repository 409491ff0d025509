/*
 * Shows toasts near the bottom centre using the application context. showSafe variants show only
 * while the app is in front and hop onto the main thread.
 */
package cn.wz.smarthouse.util;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(CharSequence msg) {
        // Null or empty text shows nothing.
        if (StringUtil.isNotEmpty(msg)) {
            Toast toast;
            // Text under 10 characters gets the short duration. For example "Saved" (5) is short
            // and "Connection lost" (15) is long.
            if (msg.length() < 10) {
                toast = Toast.makeText(AppManager.getApp(), msg, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(AppManager.getApp(), msg, Toast.LENGTH_LONG);
            }
            // Lifted 20dp above the bottom edge.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, UIUtil.dp2px(20));
            toast.show();
        }
    }

    public static void show(@StringRes int msgId) {
        show(AppManager.getApp().getResources().getString(msgId));
    }

    public static void showSafe(CharSequence msg) {
        try {
            // The toast is skipped in the background. Scheduling on the main thread lets any
            // thread call this, and any exception is swallowed.
            if (AppManager.getInstance().isFrontStage())
                AndroidSchedulers.mainThread().scheduleDirect(() -> show(msg));
        } catch (Exception ignore) {
        }
    }

    public static void showSafe(@StringRes int msgId) {
        showSafe(AppManager.getApp().getResources().getString(msgId));
    }

    public static void showSafeInDebug(CharSequence msg) {
        // Shown only in debug builds, with a "Debug: " prefix.
        if (AppManager.getInstance().isBuildDebug())
            showSafe("Debug: " + msg);
    }

}
