/*
 * Test screen with a check button that shows a toast naming the current connection type (wifi,
 * mobile data, unknown, or none) and a back arrow that finishes the activity.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.NetUtil;
import cn.wz.smarthouse.util.ToastUtil;

public class TestActivity extends BaseActivity {

    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;

    private Button check;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testcenter);
        // Must follow setContentView, because injection looks the annotated ids up in the layout
        // just set.
        ButterKnife.inject(this);
        check = (Button) findViewById(R.id.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    //判断是否有网络连接
                    if(NetUtil.isNetworkConnected(TestActivity.this)) {
                        //判断网络连接是否wifi
                        if (NetUtil.isWifi(TestActivity.this)) {
                            ToastUtil.show("wifi");
                        }
                        //判断连接是否为流量
                        else if (NetUtil.isMobileConnected(TestActivity.this)) {
                            ToastUtil.show("流量");
                        } else {
                            // Reached when a connection exists but it is neither wifi nor mobile
                            // data.
                            ToastUtil.show("判断失败");
                        }
                   }else {
                       ToastUtil.show("木有网络");
                   }
                }
        });
        txjl2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
