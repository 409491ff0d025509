/*
 * Shows the infrared remote types for one device and passes the chosen type on to the brand
 * screen. onCreate binds the views, copies the device identifiers from the starting Intent into
 * fields, then requests the type list. The list arrives on the main thread and fills the recycler,
 * whose click handler forwards those fields to HongWaiBrandActivity.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.InfraredRecycleAdapter;
import cn.wz.smarthouse.Bean.InfraredTypeBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 红外遥控器 选择类型
 */

public class HongWaiTypeActivity extends BaseActivity {

    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.type_list)
    PullLoadMoreRecyclerView typeList;

    private String GatewayMac;
    private String Service;
    private String Point;
    private String Mac;
    private String Network;
    private String point_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongwaitype);
        // Must follow setContentView, since the injector looks the views up in the layout just
        // set; setTransTitleLab and initListener both use injected views.
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        try{
            Intent intent=getIntent();
            // A missing extra yields null rather than throwing, so these fields may stay null and
            // are forwarded as such.
            point_id=intent.getStringExtra("point_id");
            Service=intent.getStringExtra("Service");
            Mac=intent.getStringExtra("Mac");
            Network=intent.getStringExtra("Network");
            Point=intent.getStringExtra("Point");
            GatewayMac=intent.getStringExtra("GatewayMac");
        }catch (Exception e){e.printStackTrace();}
        initListener();
        getInfraredTypeLogic();
    }

    private void initListener(){
        txjl2Back.setOnClickListener(view -> HongWaiTypeActivity.this.finish());
    }

    private InfraredRecycleAdapter infraredRecycleAdapter;

    private void initRecycle(List<InfraredTypeBean.DataBean> dataBeanList) {
        if (dataBeanList != null) {
            // Pull-down and push-up refresh are both turned off, so the list is filled only by the
            // single request made in onCreate.
            typeList.setLinearLayout();
            typeList.setPullRefreshEnable(false);
            typeList.setPushRefreshEnable(false);
            infraredRecycleAdapter=new InfraredRecycleAdapter(this, "type", (data, position) -> {
                InfraredTypeBean.DataBean typeBean= (InfraredTypeBean.DataBean)data;
                Intent intent=new Intent(HongWaiTypeActivity.this, HongWaiBrandActivity.class);
                intent.putExtra("typeBean", typeBean);
                intent.putExtra("point_id", point_id);
                // Service is sent as the fixed value "DeviceController" rather than the value
                // received in onCreate.
                intent.putExtra("Service", "DeviceController");
                intent.putExtra("Mac", Mac);
                intent.putExtra("Network", Network);
                intent.putExtra("Point", Point);
                intent.putExtra("GatewayMac", GatewayMac);
                HongWaiTypeActivity.this.startActivity(intent);
                // Finishing here removes this screen from the back stack, so going back from the
                // brand screen skips it.
                finish();
            });
            infraredRecycleAdapter.setTypeList(dataBeanList);
            typeList.setAdapter(infraredRecycleAdapter);
            typeList.setItemAnimator(new DefaultItemAnimator());
        } else {
            ToastUtil.show("数据刷新中，请稍后");
        }
    }

    /**
     * 获取红外品牌分类
     */
    private void getInfraredTypeLogic(){
        // Results are switched to the main thread before initRecycle touches the views; errors go
        // to CheckResposeMsg and leave the list empty.
        Engine.getRxJavaApi(this)
                .getInfraredType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> HongWaiTypeActivity.this.initRecycle(list), e -> CheckResposeMsg.showExceptionInfo(e));
    }
}
