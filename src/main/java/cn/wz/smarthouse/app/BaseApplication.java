package cn.wz.smarthouse.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application base of the newer screens. It keeps the activities that are alive, so that
 * finishAllActivity can close every screen but one.
 */
public class BaseApplication extends cn.wz.smarthouse.AppConfig.BaseApplication {
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every living activity except those of the given class.
     */
    public static void finishAllActivity(Class<?> except) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != except) {
                activity.finish();
            }
        }
    }
}
