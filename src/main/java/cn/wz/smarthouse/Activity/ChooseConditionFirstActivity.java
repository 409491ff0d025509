/*
 * Shows the first step of choosing a scene condition. Each of two rows opens
 * ChooseConditionSecondActivity with a different device_type extra, and the back icon closes the
 * screen. onCreate must set the layout before ButterKnife.inject so the bound views exist, and
 * initListener can attach handlers only after that. A static field exposes the live instance to
 * other screens and is cleared in onDestroy.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.R;

public class ChooseConditionFirstActivity extends BaseActivity {
    /**
     * Points at the most recently created instance, and becomes null once that instance is
     * destroyed.
     */
    public static ChooseConditionFirstActivity chooseConditionFirstActivity_instance;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.tjfirst_shoudong_lay)
    RelativeLayout tjfirstShoudongLay;
    @InjectView(R.id.tjfirst_smtsensor_lay)
    RelativeLayout tjfirstSmtsensorLay;


    public ChooseConditionFirstActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosecondition);
        ButterKnife.inject(this);
        chooseConditionFirstActivity_instance = this;
        //添加透明的Title
        setTransTitleLab(this, top1);
        initListener();
    }

    private void initListener() {
        ChooseConditionFirstActivity mActivity = ChooseConditionFirstActivity.this;
        txjl2Back.setOnClickListener(view -> mActivity.finish());
        //智能传感器
        tjfirstSmtsensorLay.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ChooseConditionSecondActivity.class);
            // The sensor row sends "5" and the manual row below sends "1". That value is the only
            // difference between the two launches.
            intent.putExtra("device_type", "5");
            mActivity.startActivity(intent);
        });
        //手动控制设备
        tjfirstShoudongLay.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ChooseConditionSecondActivity.class);
            intent.putExtra("device_type", "1");
            mActivity.startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points here. Destroying an older instance
        // therefore does not wipe out a newer one that has already replaced it.
        if (chooseConditionFirstActivity_instance == this) {
            chooseConditionFirstActivity_instance = null;
        }
        super.onDestroy();
    }

}
