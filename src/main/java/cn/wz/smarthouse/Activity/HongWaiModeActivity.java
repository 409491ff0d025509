/*
 * Shows the infrared code-library models for one device type and brand as a single, non-paged
 * list. onCreate needs both the type and the brand extras before it makes one request. The
 * response builds the list, and tapping a model starts a new screen with that model attached. It
 * reuses the layout of the type and brand screens.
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
import cn.wz.smarthouse.Bean.InfraredBrandBean;
import cn.wz.smarthouse.Bean.InfraredModeBean;
import cn.wz.smarthouse.Bean.InfraredTypeBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取红外码库型号列表
 */
public class HongWaiModeActivity extends BaseActivity {

    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.type_list)
    PullLoadMoreRecyclerView typeList;
    private InfraredRecycleAdapter infraredRecycleAdapter;
    private InfraredTypeBean.DataBean typeBean;
    private InfraredBrandBean.DataBean brandBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongwaitype);
        ButterKnife.inject(this);
        setTransTitleLab(this,top1);
        if (getIntent() != null) {
            typeBean = (InfraredTypeBean.DataBean) getIntent().getSerializableExtra("typeBean");
            brandBean = (InfraredBrandBean.DataBean) getIntent().getSerializableExtra("brandBean");
            // Both beans are needed because their ids form the query. If either one is missing,
            // only the failure toast is shown and no request is made.
            if (typeBean != null && brandBean != null) {
                initListener();
                getInfraredModeLogic();
            } else {
                ToastUtil.show("获取信息列表失败，请重新获取");
            }
        }
    }

    private void initListener() {
        txjl2Back.setOnClickListener(l -> {
            finish();
        });
    }

    /**
     * Runs once per response. A null list shows a toast and leaves the view without an adapter.
     */
    private void initRecycle(List<InfraredModeBean.DataBean> beans) {
        if (beans != null) {
            typeList.setLinearLayout();
            typeList.setPullRefreshEnable(false);
            // Pull and push loading are both disabled, so the whole model list comes from the one
            // request made in onCreate.
            typeList.setPushRefreshEnable(false);
            // The "mode" tag sets how the shared adapter treats its items, and the click callback
            // casts each item to a model bean.
            infraredRecycleAdapter = new InfraredRecycleAdapter(HongWaiModeActivity.this, "mode", (object, flag)->{
                InfraredModeBean.DataBean modeBean = (InfraredModeBean.DataBean) object;
                Intent intent = new Intent(HongWaiModeActivity.this, null);
                intent.putExtra("modeBean", modeBean);
                startActivity(intent);
            });
            infraredRecycleAdapter.setModeList(beans);
            typeList.setAdapter(infraredRecycleAdapter);
            typeList.setItemAnimator(new DefaultItemAnimator());
        } else {
            ToastUtil.show("数据刷新中，请稍后");
        }
    }

    /**
     * Queries models by type id and brand id and switches to the main thread before building the
     * list. On an error it only reports the exception, so the list stays empty.
     */
    private void getInfraredModeLogic(){
        Map<String, String> param = new HashMap<String, String>();
        param.put("type_id", typeBean.getType_id()+"");
        param.put("brand_id", brandBean.getBrand_id()+"");
        Engine.getRxJavaApi(this)
                .getInfraredMode(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans->{
                  initRecycle(beans);
                }, throwable -> {
                    CheckResposeMsg.showExceptionInfo(throwable);
                });
    }
}
