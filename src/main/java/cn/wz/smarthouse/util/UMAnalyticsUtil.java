/*
 * Wraps the Umeng MobclickAgent analytics SDK. initSdk must run first, because until it sets
 * sIsInit every tracking method returns without doing anything. Pages are reported by hand:
 * fragments when their visibility changes, and activities on resume and pause only when they hold
 * no fragments, so a page is not counted twice.
 */
package cn.wz.smarthouse.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class UMAnalyticsUtil {

    private UMAnalyticsUtil() {
    }

    /**
     * Set true only by initSdk and never reset.
     */
    private static boolean sIsInit;

    public static void initSdk(String appKey, String channel) {
        initSdk(new MobclickAgent.UMAnalyticsConfig(AppManager.getApp(), appKey, channel));
    }

    public static void initSdk(MobclickAgent.UMAnalyticsConfig config) {
        sIsInit = true;
        MobclickAgent.startWithConfigure(config);
        MobclickAgent.setDebugMode(AppManager.getInstance().isBuildDebug());
        // Automatic activity duration tracking is turned off so that the manual onPageStart and
        // onPageEnd calls below define the pages.
        MobclickAgent.openActivityDurationTrack(false);
        // How long the app may stay in the background and still continue the same session: 3
        // seconds in debug builds, 30 seconds otherwise.
        MobclickAgent.setSessionContinueMillis(AppManager.getInstance().isBuildDebug() ? 3000 : 30 * 1000);
    }

    public static void onKillProcess() {
        if (sIsInit)
            MobclickAgent.onKillProcess(AppManager.getApp());
    }

    /**
     * A fragment becoming visible starts a page named by its simple class name, and becoming
     * hidden ends it.
     */
    public static void onVisibilityChangedToUser(Fragment fragment, boolean isVisibleToUser) {
        if (!sIsInit)
            return;
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
        } else {
            MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
        }
    }

    public static void onActivityResumed(Activity activity) {
        if (!sIsInit)
            return;
        // Activities that host fragments are left out as pages, because their fragments report the
        // pages instead.
        if (AppManager.getInstance().isActivityNotContainFragment(activity)) {
            MobclickAgent.onPageStart(activity.getClass().getSimpleName());
        }
        // onResume is always sent, whether or not a page was started, so session timing covers
        // every activity.
        MobclickAgent.onResume(activity);
    }

    public static void onActivityPaused(Activity activity) {
        if (!sIsInit)
            return;
        if (AppManager.getInstance().isActivityNotContainFragment(activity)) {
            MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
        }
        MobclickAgent.onPause(activity);
    }

}
