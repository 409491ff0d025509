package cn.wz.smarthouse.Activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.util.StatusBarUtil;

/**
 * Base of the onboarding, log-in, register and forgot-password screens: mApp, the application's
 * state, and the status bar spacer at the top of a screen.
 */
public class BaseActivity_login extends FragmentActivity {
    /**
     * Set in onCreate; subclasses read it after super.onCreate.
     */
    public BaseApplication mApp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (BaseApplication) getApplicationContext();
    }

    /**
     * Makes the status bar see-through and gives the spacer view at the top of the screen the
     * status bar's height, so that the title sits below it.
     */
    public void setTransTitleLab(Activity activity, LinearLayout view) {
        StatusBarUtil.setTranslucentStatus(activity);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels, statusBarHeight));
        }
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }
}
