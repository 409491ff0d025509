/*
 * Shows a screen after the app crashes and lets the user view the stack trace, restart the app,
 * close it, or save a crash report. onCreate reads the crash details and the CaocConfig from the
 * launching intent. It also gathers the app version and the Build fields into infos, then wires
 * the four buttons. Saving runs saveCrashInfoFile, which builds a text report from a timestamp,
 * every infos entry and the stack trace. writeFile then appends that report to a file under the
 * crash folder on external storage. The buttons depend on initData having run first, because they
 * read the fields it fills.
 */
package cn.wz.smarthouse.Activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *   程序 异常 监听捕获
 */
public class CustomErrorActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.err_show)
    TextView errShow;
    @InjectView(R.id.err_restart)
    TextView errRestart;
    @InjectView(R.id.err_close)
    TextView errClose;
    @InjectView(R.id.err_save)
    TextView errSave;

    /**
     * Read from the crash intent. When it is null, the restart and close buttons do nothing,
     * because both check it first.
     */
    private CaocConfig config;
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * App version and Build details filled by collectDeviceInfo and written as one key=value line
     * each into a saved report. Because this is a HashMap, the lines come out in no fixed order.
     */
    private Map<String, String> infos = new HashMap<String, String>();
    /**
     * Crash texts taken from the intent. They stay empty strings until initData runs.
     */
    private String stackString = "";
    private String logString = "";
    private String allString = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // Binding must come before initEvent, which sets listeners on the injected views.
        ButterKnife.inject(this);

        initData();
        initEvent();
    }

    private void initData() {
        stackString = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        logString = CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        allString = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        collectDeviceInfo(CustomErrorActivity.this);
    }

    private void initEvent() {
        errShow.setOnClickListener(this);
        errRestart.setOnClickListener(this);
        errClose.setOnClickListener(this);
        errSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //显示堆栈信息
            case R.id.err_show:
                Toast.makeText(CustomErrorActivity.this, stackString, Toast.LENGTH_LONG).show();
                break;
            //重启
            case R.id.err_restart:
                // Restarts only when the config names an activity to restart into; otherwise the
                // tap has no effect.
                if (config != null && config.getRestartActivityClass() != null) {
                    CustomActivityOnCrash.restartApplication(CustomErrorActivity.this, config);
                }
                break;
            //关闭
            case R.id.err_close:
                if (config != null) {
                    CustomActivityOnCrash.closeApplication(CustomErrorActivity.this, config);
                }
                break;
            //保存到本地
            case R.id.err_save:
                // Errors are printed to the log and the user is shown a failure message.
                try {
                    saveCrashInfoFile(stackString);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("保存失败～");
                }
                break;
        }
    }


    /**
     * 收集设备信息
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text null, so this entry never puts a
                // null value in the map.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Constraints", "an error occured when collect package info", e);
        }
        // Reads each declared field of Build by reflection through field.get(null). Any field that
        // throws, for example because its value is null when toString is called, is logged and
        // skipped, so the remaining fields are still collected.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e("Constraints", "an error occured when collect crash info", e);
            }
        }
    }


    /**
     * 保存错误信息到文件中
     */
    private void saveCrashInfoFile(String stackString) throws Exception {
        StringBuffer sb = new StringBuffer();
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sDateFormat.format(new Date());
            // The report layout is a CRLF line break, the save date and time, one key=value line
            // per infos entry, and then the raw stack trace.
            sb.append("\r\n" + date + "\n");
            for (Map.Entry<String, String> entry : infos.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key + "=" + value + "\n");
            }
            sb.append(stackString);
            String str = sb.toString();
            writeFile(str);
            ToastUtil.show("保存成功～");
        } catch (Exception e) {
            Log.e("Constraints", "an error occured while writing file...", e);
            sb.append("an error occured while writing file...\r\n");
            // Rethrows so that onClick shows the failure toast. The success toast above runs only
            // after writeFile has returned.
            throw e;
        }
    }

    private void writeFile(String sb) throws Exception {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        // The file name uses month, day and time to the second. Saves within the same second
        // therefore share one file, and the append-mode stream adds the new report to its end.
        String filename = "crash-" + sDateFormat.format(new Date()) + ".txt";
        String crashPath = getGlobalpath();
        File dir = new File(crashPath);
        // Creates the crash folder and any missing parent folders before the first write.
        if (!dir.exists())
            dir.mkdirs();
        FileOutputStream fos = new FileOutputStream(crashPath + filename, true);
        fos.write(sb.getBytes());
        fos.flush();
        fos.close();
    }

    public static String getGlobalpath() {
        // The path ends with a separator, so writeFile can join it directly to the file name.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash" + File.separator;
    }

}
