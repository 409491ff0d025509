/*
 * Sensor menu screen: tapping any of five rows opens SmartSensorEditActivity with a "title" extra
 * naming that sensor type, and the back arrow closes the screen. Views are bound before
 * initListener runs, so the listeners are attached to real views.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.R;

public class SmartSensorActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.smtsensor_cardview)
    CardView smtsensorCardview;
    @InjectView(R.id.smtsensor_temp_lay)
    RelativeLayout smtsensorTempLay;
    @InjectView(R.id.smtsensor_humi_lay)
    RelativeLayout smtsensorHumiLay;
    @InjectView(R.id.smtsensor_water_lay)
    RelativeLayout smtsensorWaterLay;
    @InjectView(R.id.smtsensor_smog_lay)
    RelativeLayout smtsensorSmogLay;
    @InjectView(R.id.smtsensor_body_lay)
    RelativeLayout smtsensorBodyLay;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smtsensor);
        // Must run after setContentView, because the views are looked up in the inflated layout,
        // and before initListener, which uses them.
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        initListener();
    }

    private void initListener(){
        // The five rows differ only in the title string: temperature, humidity, water-leak, smoke
        // and human-body sensor, in that order.
        smtsensorTempLay.setOnClickListener(v->{
            Intent intent=new Intent(this,SmartSensorEditActivity.class);
            intent.putExtra("title","温度传感器");
            startActivity(intent);
        });

        smtsensorHumiLay.setOnClickListener(v->{
            Intent intent=new Intent(this,SmartSensorEditActivity.class);
            intent.putExtra("title","湿度传感器");
            startActivity(intent);
        });
        smtsensorWaterLay.setOnClickListener(v->{
            Intent intent=new Intent(this,SmartSensorEditActivity.class);
            intent.putExtra("title","水浸传感器");
            startActivity(intent);
        });
        smtsensorSmogLay.setOnClickListener(v->{
            Intent intent=new Intent(this,SmartSensorEditActivity.class);
            intent.putExtra("title","烟雾传感器");
            startActivity(intent);
        });
        smtsensorBodyLay.setOnClickListener(v->{
            Intent intent=new Intent(this,SmartSensorEditActivity.class);
            intent.putExtra("title","人体传感器");
            startActivity(intent);
        });
        // Back closes only this screen; no result is returned to the caller.
        txjl2Back.setOnClickListener(v->{
            finish();
        });
    }
}
