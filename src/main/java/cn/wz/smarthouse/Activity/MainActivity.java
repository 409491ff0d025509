/*
 * Hosts the app's four main pages in a pager with a bottom tab strip, asks a server whether a
 * newer APK exists, and guards the login session. onCreate styles the status bar, binds views,
 * starts the update check, fills the pager and then binds the tab strip to it. onResume and onStop
 * share isActive: on the first resume and on each return from background, a missing user id
 * reopens the login screen and kills the process.
 */
package cn.wz.smarthouse.Activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.Bean.Updata_bean;
import cn.wz.smarthouse.Fragment.HomeFragment_Index;
import cn.wz.smarthouse.Fragment.MeFragment_Index;
import cn.wz.smarthouse.Fragment.SceneFragment_Index;
import cn.wz.smarthouse.Fragment.SmartFragment_Index;
import cn.wz.smarthouse.Myview.PagerBottomTab.PagerBottomTabStrip;
import cn.wz.smarthouse.Myview.view.tab.HomeTabPagerAdapter;
import cn.wz.smarthouse.Myview.view.tab.NoScrollHorizontalViewPager;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.StatusBarUtil;
import cn.wz.smarthouse.util.Updata.CProgressDialogUtils;
import cn.wz.smarthouse.util.Updata.OkGoUpdateHttpUtil;

import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends FragmentActivity {


    /**
     * Time of the last back press that only showed the exit hint; it starts at zero, so the first
     * press falls outside the two-second window.
     */
    private long firstPressedTime;

    @InjectView(R.id.pager)
    NoScrollHorizontalViewPager pager;
    @InjectView(R.id.tab)
    PagerBottomTabStrip tab;
    private HomeTabPagerAdapter pagerAdapter;
    public static MainActivity _instansehome;
    private int num;
    public BaseApplication mApp;
    /**
     * Cleared by onStop only when this package has no foreground process left, and set again by
     * the next onResume, so the login check runs once per return.
     */
    private Boolean isActive=false;
    //选中状态的图标
    private int[] iconResidClick = {R.drawable.home_click, R.drawable.action_click, R.drawable.smart_click,
            R.drawable.mine_click};
    //未选中状态的图标
    private int[] iconResid = {R.drawable.home, R.drawable.action, R.drawable.smart, R.drawable.mine};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //此处使用沉浸式
        setContentView(R.layout.old_activity_main);
        // The cast assumes the application class is BaseApplication, and throws ClassCastException
        // otherwise.
        mApp = (BaseApplication) getApplicationContext();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态条白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }

        // Needs the layout set above, and must run before pager and tab are used below.
        ButterKnife.inject(this);

        _instansehome = this;

        NoScrollHorizontalViewPager._view.DISABLE = false;

        //检查更新
        updata();

        //viewpager设置
        pager.setOffscreenPageLimit(0);//viewpager的缓存page数量
        /**
         * 增加全局标示
         */
        BaseApplication mBaseApplication = (BaseApplication) getApplicationContext();
        // Runs before the tab strip is bound to the pager, so the pager already holds its four
        // pages at that point.
        initPager();

        //设置动画的tab-因为在滑动状态的时候需要图片做处理所以需要重新设定两组图片，一组未选中的和一组选中的。
        tab.builder(pager)//和viewpager绑定
                .DefaultMode()
                .TabIcon(iconResid)
                .TabClickIcon(iconResidClick)
                .TabTextSize(13)
                .TabClickTextColor(Color.parseColor("#3CBE4F"))
                .TabTextColor(Color.parseColor("#999999"))
                .TabPadding(6)
                .build();

        tab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }
    /*初始化ViewPager*/
    private void initPager() {
        // The four pages in this order; both icon arrays also list four entries in the matching
        // order.
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragment_Index());
        list.add(new SceneFragment_Index());
        list.add(new SmartFragment_Index());
        list.add(new MeFragment_Index());
        pagerAdapter = new HomeTabPagerAdapter(getSupportFragmentManager(), list);
        pager.setAdapter(pagerAdapter);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // By the time the window gains focus the strip has been laid out; the value is stored on
        // every focus change, gained or lost.
        num = tab.getHeight();
        super.onWindowFocusChanged(hasFocus);

    }
    /**
     * 点击按钮事件，消息显示数字
     */
    public void message(View v) {

        // Badge calls target whichever tab is on screen, found through the pager's current item
        // index.
        tab.setMessageNumber(pager.getCurrentItem(), 90);

    }

    public void add(View v) {

        tab.addMessageNumber(pager.getCurrentItem(), 1);

    }

    public void remove(View v) {

        tab.addMessageNumber(pager.getCurrentItem(), -1);

    }
    /**
     * For example, a press at 10,000 ms shows the hint and records that time; a second press at
     * 11,500 ms gives 1,500 < 2000 and exits, while one at 12,500 ms gives 2,500, shows the hint
     * again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        // 获取第一次按键时间
        if ((System.currentTimeMillis() - firstPressedTime) < 2000) {
            // A failure from LoginActivity.open_zhezhao is printed and swallowed so the exit below
            // still happens.
            try {
                //强制关闭摄像机
                LoginActivity.open_zhezhao();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            // Only a press that showed the hint is recorded, so the window runs from the latest
            // hint.
            firstPressedTime = System.currentTimeMillis();
        }

    }
    /**
     * 检查更新
     */
    private void updata() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        int currentVersion = getCurrentVersion(MainActivity.this);
        HashMap<String, String> params = new HashMap<>();
        // The installed versionCode is sent as current_version; setPost(false) means the request
        // is not sent as POST.
        params.put("current_version", currentVersion + "");
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(MainActivity.this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                //更新地址
                .setUpdateUrl(BaseApplication.UPDATE_URL)
                .setPost(false)
                //设置请求参数
                .setParams(params)
                .hideDialogOnDownloading()
                .setTopPic(R.drawable.updata)
                .setThemeColor(ColorUtil.getRandomColor())
                //apk保存路径
                .setTargetPath(path)
                .dismissNotificationProgress()
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        Gson gson = new Gson();
                        // Gson maps the reply onto Updata_bean, and every field read below comes
                        // from its data object.
                        Updata_bean updata_bean = gson.fromJson(json, Updata_bean.class);
                        //自定义格式
                        String versionCode = "2.0.4".replace(".","");
                        // The server version may contain only digits and dots, or Integer.parseInt
                        // below throws NumberFormatException.
                        String version = updata_bean.getData().getVersion();
                        version = version.replace(".","");
                        // Both sides are compared as integers after the dots are removed: the
                        // fixed 2.0.4 becomes 204, so a server 2.1.0 gives 210 and Yes, while
                        // 2.0.3 gives 203 and No.
                        updateAppBean.setUpdate(Integer.parseInt(version) > Integer.parseInt(versionCode) ? "Yes" : "No")
                                //（必选）新版本号
                                .setNewVersion(updata_bean.getData().getVersion())
                                //（必选）下载地址
                                .setApkFileUrl(updata_bean.getData().getApk_url())
                                //（必选）更新日志
                                .setUpdateLog(updata_bean.getData().getVersion_text().toString())
                                //是否强制更新
                                .setConstraint(true);
                        return updateAppBean;
                    }
                    @Override
                    public void onBefore() {
                        //检测之前
                        CProgressDialogUtils.showProgressDialog(MainActivity.this);
                    }
                    @Override
                    public void onAfter() {
                        //检测之后
                        CProgressDialogUtils.cancelProgressDialog(MainActivity.this);
                    }
                    public void noNewApp() {
                        //没有新版本
                    }
                });
    }
    /*获取本机版本信息*/
    public int getCurrentVersion(Context context){

        // Returns the integer versionCode; versionName is read but not returned. On any exception
        // it prints the error and returns 0, which then goes to the server.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),0);
            String versionName = info.versionName;//版本名称
            int versionCode = info.versionCode;//版本号
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 判断APP是否处于前台状态
     * @return
     */
    public boolean isAppOnForeground() {

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if (appProcesses == null) {
            return false;
        }
        boolean status = false;
        // True when any running process named after this package has foreground importance; a null
        // list counts as background.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                status = true;
            }
        }

        return status;
    }
    @Override
    protected void onResume() {
        Log.e("xxxxx","执行" +isActive);
        // Runs on the first resume, because isActive starts false, and after each return from
        // background. A null mApp, or a null or empty user id, means there is no session, so the
        // app restarts at login.
        if (!isActive) {
            isActive = true;
            Log.e("xxxx", "进入前台");
            if(mApp != null){
                String user_id_2 = mApp.getUserId_2();
                if(user_id_2 == null || user_id_2.equals("")){
                    reStartApp();
                }
            }else{
                reStartApp();
            }
        }
        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Checked after super.onStop: while another activity of this package is still in the
        // foreground, isActive stays true and the next resume skips the login check.
        if (!isAppOnForeground()) {
            isActive = false;
            Log.e("xxxx", "进入后台");
        }
    }
    /*重新启动app*/
    public void reStartApp() {
        // The login screen is requested in a new task first; killing the process right after ends
        // every activity here along with static state such as _instansehome.
        final Intent intent = new Intent(MainActivity.this,
                LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity.this.startActivity(intent);
        // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
