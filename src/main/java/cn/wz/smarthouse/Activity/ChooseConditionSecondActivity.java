/*
 * Screen that lists the user's devices of one type so one can be picked as a condition. onCreate
 * reads device_type from the intent, wires the back button and asks the server for that user's
 * devices of that type. When the list arrives on the main thread it replaces mList, and
 * initRecycle builds the list. Tapping a row opens ChooseConditionEditActivity with that device,
 * and a static field exposes the live instance.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.SmartChooseConditionAdapter;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加设备 监控  电器  都进这个页面 第二项
 */

public class ChooseConditionSecondActivity extends BaseActivity {
    /**
     * Points at the most recently created instance so other screens can reach it; cleared when
     * that instance is destroyed.
     */
    public static ChooseConditionSecondActivity chooseConditionSecondActivity_instance;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;

    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.tjsecond_devlist)
    RecyclerView tjsecondDevlist;
    private SmartChooseConditionAdapter smartChooseConditionAdapter;
    private List<SmartDeviceBean.DataBean> mList;
    private String device_type = "";//设备类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseconditionsecond);
        ButterKnife.inject(this);
        // Set before the early return below, so the static reference exists even when no device
        // type was given.
        chooseConditionSecondActivity_instance = this;
        setTransTitleLab(this, top1);
        if(getIntent()!=null){
            device_type = getIntent().getStringExtra("device_type");
            // A missing or empty type returns before the back-button handler and the request are
            // set up, so the list stays empty.
            if(device_type==null||device_type.equals("")){
                return;
            }
            // Placeholder list; the request's callback replaces it before any adapter is built.
            mList = new ArrayList<>();

            initListener();
            //网络请求
            deviceListLogic(device_type);
        }
    }

    private void initListener() {
        txjl2Back.setOnClickListener(view -> finish());
    }

    /**
     * 初始化设备列表
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        tjsecondDevlist.setLayoutManager(layoutManager);
        tjsecondDevlist.setHasFixedSize(true);

        smartChooseConditionAdapter = new SmartChooseConditionAdapter(this, mList);
        tjsecondDevlist.setAdapter(smartChooseConditionAdapter);
        // Row taps hand the tapped device to the edit screen under the key mBean.
        smartChooseConditionAdapter.setmOnItemClickListener((view, position, smartDeviceBean) -> {
            Intent intent = new Intent(ChooseConditionSecondActivity.this, ChooseConditionEditActivity.class);
            intent.putExtra("mBean", smartDeviceBean);
            startActivity(intent);
        });

        tjsecondDevlist.setItemAnimator(new DefaultItemAnimator());
        // This manager replaces the one set above, and its canScrollVertically returning false
        // stops the list from scrolling on its own.
        tjsecondDevlist.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //重写Rv的布局管理器的canScrollVertically()方法，并设为false以达到禁止RecyclerView滚动的效果。
                return false;
            }
        });
        tjsecondDevlist.setNestedScrollingEnabled(false);
        tjsecondDevlist.setHasFixedSize(true);
        tjsecondDevlist.setFocusable(false);
    }


    /**
     * 设备列表接口
     *
     * @param device_type 设备类型
     */
    private void deviceListLogic(String device_type) {
        Map<String, String> zhudong = new HashMap<>();
        zhudong.put("user_id", mApp.getUserId_2());
        zhudong.put("device_type", device_type);//设备类型
        // Errors go to CheckResposeMsg.showExceptionInfo and leave the list unbuilt.
        Engine.getRxJavaApi(this).getDevice(zhudong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mList -> {
                    // The lambda parameter shadows the field, so this. is needed; the adapter is
                    // built only once the data is here.
                    this.mList = mList;
                    initRecycle();
                }, throwable -> CheckResposeMsg.showExceptionInfo(throwable));
    }

    @Override
    protected void onDestroy() {
        // Only clear the static reference if it still points at this instance, so destroying an
        // older screen does not drop a newer one.
        if (chooseConditionSecondActivity_instance == this) {
            chooseConditionSecondActivity_instance = null;
        }
        super.onDestroy();
    }


}
