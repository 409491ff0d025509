/*
 * Plain stand-in for the Umeng analytics service's MobclickAgent (com.umeng.analytics): not rebuilt,
 * only what lets the app's code run. Nothing is sent anywhere; in debug mode the page and session
 * events are written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private static boolean debugMode;

    public static void startWithConfigure(UMAnalyticsConfig config) {
        log("start, app key " + config.mAppkey + ", channel " + config.mChannelId);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void openActivityDurationTrack(boolean open) {
        log("activity duration track " + open);
    }

    public static void setSessionContinueMillis(long interval) {
        log("session continue millis " + interval);
    }

    public static void onKillProcess(Context context) {
        log("kill process");
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }

    public static class UMAnalyticsConfig {

        final String mAppkey;
        final String mChannelId;

        public UMAnalyticsConfig(Context context, String appkey, String channelId) {
            mAppkey = appkey;
            mChannelId = channelId;
        }
    }
}
