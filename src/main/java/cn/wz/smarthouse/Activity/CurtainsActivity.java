/*
 * Remote control screen for a curtain. The device address fields come from the launching intent,
 * and each of the three buttons vibrates briefly and then sends one command through
 * home_post_mqtt. That method builds a DeviceController request from the stored fields plus the
 * chosen value, and shows the server's reply or the error as a toast.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.google.gson.JsonSyntaxException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 窗帘控制
 */

public class CurtainsActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.curtains_close_layout)
    LinearLayout curtainsCloseLayout;
    @InjectView(R.id.curtains_stop_layout)
    LinearLayout curtainsStopLayout;
    @InjectView(R.id.curtains_open_layout)
    LinearLayout curtainsOpenLayout;

    /**
     * Filled in onCreate from intent extras with the same names. A missing extra sets the field to
     * null, replacing the empty default.
     */
    private String Service = "";
    private String Mac = "";
    private String Network = "";
    private String Point = "";
    private String GatewayMac = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curtains);
        ButterKnife.inject(this);
        setTransTitleLab(CurtainsActivity.this, top1);
        txjl2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null for a missing key instead of throwing. The catch only logs,
        // so the screen still opens with whatever fields were read.
        try {
            Intent intent1 = getIntent();
            Service = intent1.getStringExtra("Service");
            Mac = intent1.getStringExtra("Mac");
            Network = intent1.getStringExtra("Network");
            Point = intent1.getStringExtra("Point");
            GatewayMac = intent1.getStringExtra("GatewayMac");
        } catch (Exception e) {
            e.printStackTrace();
        }
        curtainsCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
                // OFF, STOP and ON are the Value strings sent by the close, stop and open buttons.
                home_post_mqtt("OFF");
            }
        });

        curtainsStopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
                home_post_mqtt("STOP");
            }
        });

        curtainsOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
                home_post_mqtt("ON");
            }
        });
    }


    /**
     * where becomes the Value parameter. The Service sent is fixed at DeviceController, and the
     * access token comes from the application object.
     */
    private void home_post_mqtt(String where) {
        Map<String, String> map = new HashMap<>();
        map.put("Service", "DeviceController");
        map.put("Mac", Mac);
        map.put("Network", Network);
        map.put("Point", Point);
        map.put("Value", where);
        map.put("GatewayMac", GatewayMac);
        map.put("access_token", mApp.getAccess_token());
        // Results are observed on the main thread because both callbacks show toasts.
        Engine.getRxJavaApi(this).getMqtt_return(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws UnsupportedEncodingException, JsonSyntaxException {
                        // Both branches show the server's message, so the user sees it whether or
                        // not msgIsOk accepts the reply.
                        if (CheckResposeMsg.msgIsOk(s)) {
                            ToastUtil.show(CheckResposeMsg.getMsg(s));
                        } else {
                            ToastUtil.show(CheckResposeMsg.getMsg(s));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws UnsupportedEncodingException, JsonSyntaxException {
                        // Network and parsing failures are reported through CheckResposeMsg
                        // instead of crashing the screen.
                        CheckResposeMsg.showExceptionInfo(e);
                    }
                });
    }
}
