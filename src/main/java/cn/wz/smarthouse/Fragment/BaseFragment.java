/*
 * Base class for the app's fragments. It caches the application object once the host activity
 * exists, sizes a title strip to the status-bar height, and keeps a flag for whether the app has
 * gone to the background. Subclasses must call super.onActivityCreated before they read mApp.
 * onStop clears the flag only when isAppOnForeground finds no foreground process for this package,
 * and onResume sets it again and logs the return.
 */
package cn.wz.smarthouse.Fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.util.StatusBarUtil;

import java.util.List;

/**
 * Fragment基类
 */

public class BaseFragment extends Fragment {
    /**
     * Set in onActivityCreated by casting the application context, so it is null before that
     * callback runs.
     */
    public BaseApplication mApp;
    /**
     * Starts false, so the first onResume logs a wake-up; onStop resets it only after the app has
     * left the foreground.
     */
    private  Boolean isActive = false;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mApp = (BaseApplication)getActivity().getApplicationContext();
    }

    /**
     * 设置title的透明高度
     *
     * @param view
     */
    public void setTransTitleLab(LinearLayout view) {
        //获取状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The strip spans the full display width in pixels, and its height equals the status
        // bar's.
        int swidth = dm.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setLayoutParams(new LinearLayout.LayoutParams(swidth, statusBarHeight));
        }
        // New layout params are applied only on API 23 and up and on KitKat or lower; on API 20 to
        // 22 the view keeps its layout size.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            view.setLayoutParams(new LinearLayout.LayoutParams(swidth, statusBarHeight));
        }
        StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
    }
    /**
     * 按状态栏高度设置title的高度
     */
    public void setTransTitleLabByPic(Context mContext,LinearLayout title) {
        // Below API 19 the title keeps whatever size the layout gives it.
        if (Build.VERSION.SDK_INT > 18) {
            // The height is read from the platform dimen resource; if the lookup returns 0, height
            // stays 0 and the title collapses to nothing.
            int resourceId =getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height=0;
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                height = getResources().getDimensionPixelSize(resourceId);
            }
            title.setLayoutParams(new LinearLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(),height));
        }
    }

    @Override
    public void onResume() {
        Log.e("xxxxx","执行"+isActive);
        if (!isActive){
            Log.e("xxxx","从后台唤醒，进入前台");
            isActive=true;
        }
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        if (!isAppOnForeground()){
            isActive=false;
            Log.e("xxxx","进入后台");
        }
    }
    public boolean isAppOnForeground(){
        // Returns a list of application processes that are running on the
        // device

        ActivityManager  activityManager = (ActivityManager) getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getActivity().getApplicationContext().getPackageName();

        // A null process list is treated the same as being in the background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // Only a process named after the package with foreground importance counts; any other
        // importance, such as visible or service, returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
