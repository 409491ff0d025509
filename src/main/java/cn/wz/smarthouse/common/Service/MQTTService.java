/*
 * Keeps an MQTT connection to the first known gateway by retrying every 10 seconds on a Timer.
 * Each attempt tries the gateway's cable IP on port 1943, then falls back to the cloud host. On
 * success it subscribes to that gateway's FromGateway topic and records the chosen host in
 * MyApplication.mCurGateway. onCreate builds the Timer, onStartCommand (re)schedules the task, and
 * onDestroy stops the timer and releases the MqttManager singleton.
 */
package cn.wz.smarthouse.common.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.utils.CommonUtils;
import cn.wz.smarthouse.common.utils.MqttManager;
import cn.wz.smarthouse.common.utils.NetworkUtil;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;

import java.util.Timer;
import java.util.TimerTask;

public class MQTTService extends Service {
    /**
     * Kept so a later start command can cancel it before scheduling a replacement.
     */
    private TimerTask mTimerTask;
    private Timer mTimer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("onCreate", "onCreate");
        mTimer = new Timer();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.e("onStartCommand", "onStartCommand");
        // Repeated starts cancel the old task, so polling loops don't pile up.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                doConnect(NetworkUtil.isWifi(MQTTService.this));
            }
        };
        // Runs at once, then every 10000 ms, on the Timer's background thread rather than the main
        // thread.
        mTimer.schedule(mTimerTask, 0, 10000);
        return super.onStartCommand(intent, flags, startId);
    }

    private void doConnect(boolean isWifi) {

        // Nothing happens until a gateway list with at least one entry has been loaded, and only
        // entry 0 is used.
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result() != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            MGatewaysRes res = MyApplication.mMGatewayRes;
            // Try the gateway on the local network first, then fall back to the remote server
            boolean local = MqttManager.getInstance().creatConnect("tcp://" + res.getA_result().get(0).getS_cable_ip() + ":1943", null, null, CommonUtils.getID(MQTTService.this));
            Log.e("MqttManager", "local: " + local);
            if (local) {
                MyApplication.mCurGateway = res.getA_result().get(0).getS_cable_ip();
                MqttManager.getInstance().subscribe("FromGateway/" + res.getA_result().get(0).getI_id(), 1);
            } else {
                // Set before the remote attempt, so it reads CLOUD_HOST even if that connect
                // fails.
                MyApplication.mCurGateway = MyApplication.CLOUD_HOST;
                boolean remote = MqttManager.getInstance().creatConnect("tcp://" + MyApplication.CLOUD_HOST + ":1943", null, null, CommonUtils.getID(MQTTService.this));
                Log.e("MqttManager", "remote: " + remote);
                if (remote) {
                    MqttManager.getInstance().subscribe("FromGateway/" + res.getA_result().get(0).getI_id(), 1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.e("onDestroy", "onDestroy");
        // The timer is stopped first so no new attempt starts while the MQTT client is being
        // released.
        mTimer.purge();
        mTimer.cancel();
        MqttManager.release();
        super.onDestroy();
    }

}
