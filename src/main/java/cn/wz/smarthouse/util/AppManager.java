package cn.wz.smarthouse.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The application and whether one of its screens is on show. AppConfig.BaseApplication calls init
 * when the app starts.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager sInstance = new AppManager();
    private static Application sApp;
    private int mStartedCount;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return sInstance;
    }

    public static Context getApp() {
        return sApp;
    }

    public void init(Application app) {
        sApp = app;
        mStartedCount = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Whether the installed app is a debug build (debuggable).
     */
    public boolean isBuildDebug() {
        return sApp != null && (sApp.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether a screen of the app is started (visible).
     */
    public boolean isFrontStage() {
        return mStartedCount > 0;
    }

    /**
     * Whether the activity shows no support fragments of its own.
     */
    public boolean isActivityNotContainFragment(Activity activity) {
        return !(activity instanceof FragmentActivity)
                || ((FragmentActivity) activity).getSupportFragmentManager().getFragments().isEmpty();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
