/*
 * Edit screen for one sensor type: it shows the title passed by SmartSensorActivity and closes on
 * back.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.R;

public class SmartSensorEditActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.smtsensor_edt_title)
    TextView smtsensorEdtTitle;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.smtsensor_edt_higher)
    TextView smtsensorEdtHigher;
    @InjectView(R.id.smtsensor_edt_lower)
    TextView smtsensorEdtLower;

    /**
     * Sensor name from the "title" extra, set once in onCreate.
     */
    private String title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smtsensoredit);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        // No default applies: a missing extra yields null, which is passed straight to setText.
        title=getIntent().getStringExtra("title");
        smtsensorEdtTitle.setText(title);
        initListener();
    }

    private void initListener(){
        txjl2Back.setOnClickListener(v->{
            finish();
        });
        smtsensorEdtHigher.setOnClickListener(v->{

        });
        smtsensorEdtLower.setOnClickListener(v->{

        });
    }
}
