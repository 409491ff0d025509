/*
 * Lists the user's devices that have not yet been added to the scene, so another one can be
 * chosen. onCreate records this screen in the static instance field and reads the already-chosen
 * entries from the "secondChoose" extra. Only when that extra is present does it wire the back
 * button and request the device list. The response marks each device whose id matches a chosen
 * entry's point_id as hidden, then builds the adapter. Tapping a device opens AddSceneEditActivity
 * with it, and that screen may finish this one through the static field.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.AddSceneDeviceRecyclerAdapter;
import cn.wz.smarthouse.Bean.CreateSceneBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSceneMoreDeviceActivity extends BaseActivity {

    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.addscenedevic_list)
    RecyclerView addscenedevicList;
    @InjectView(R.id.addscenedevic_cardview1)
    CardView addscenedevicCardview1;
    /**
     * Latest device list from the server, hidden devices included; initRecycle counts over it.
     */
    private List<SmartDeviceBean.DataBean> deviceList;
    //已经选过的设备列表
    private List<CreateSceneBean.DeviceListBean> secondChooseList;
    private AddSceneDeviceRecyclerAdapter addSceneDeviceRecyclerAdapter;
    /**
     * Set in onCreate so AddSceneEditActivity can finish this screen after a choice is committed;
     * cleared when that instance is destroyed.
     */
    public static AddSceneMoreDeviceActivity addSceneMoreDeviceActivity_instance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addscenedevice);
        ButterKnife.inject(this);
        addSceneMoreDeviceActivity_instance = this;
        setTransTitleLab(this, top1);
        secondChooseList = new ArrayList<>();
        // The fresh list created above is replaced by the extra, which is null when the caller
        // passed none.
        secondChooseList = (List<CreateSceneBean.DeviceListBean>) getIntent().getSerializableExtra("secondChoose");
        // Without the extra, nothing is loaded and the back button gets no listener.
        if (secondChooseList != null) {
            initListener();
            getDeviceListLogic();
        }
    }

    /**
     * 初始化recycleview 控件
     */

    private void initRecycle(List<SmartDeviceBean.DataBean> deviceData) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addscenedevicList.setLayoutManager(linearLayoutManager);
        addscenedevicList.setHasFixedSize(true);
        // Counts the devices still shown (isShow 0); for example, 5 devices with 2 already chosen
        // give 3. deviceList is the same list as deviceData, because getDeviceListLogic assigns it
        // just before calling here.
        int showDevice = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getIsShow() == 0) {
                showDevice++;
            }
        }
        addSceneDeviceRecyclerAdapter = new AddSceneDeviceRecyclerAdapter(this, deviceData, showDevice);
        // The tapped device goes to the edit screen as a Serializable extra under "mBean".
        addSceneDeviceRecyclerAdapter.setSetOnItemClickListener(mBean -> {
            Intent it = new Intent(AddSceneMoreDeviceActivity.this, AddSceneEditActivity.class);
            it.putExtra("mBean", mBean);
            startActivity(it);
        });
        addscenedevicList.setAdapter(addSceneDeviceRecyclerAdapter);
        addscenedevicList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 获取设备数据
     */
    private void getDeviceListLogic() {
        Map<String, String> logicMap = new HashMap<>();
        logicMap.put("user_id", mApp.getUserId_2());
        logicMap.put("device_type", "2");
        // Results are delivered on the main thread, which initRecycle needs because it touches
        // views. Errors go to CheckResposeMsg, and no list is built.
        Engine.getRxJavaApi(AddSceneMoreDeviceActivity.this).getDevice(logicMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < secondChooseList.size(); j++) {
                            // Ids are compared as strings through String.valueOf, so the match
                            // does not depend on each side's field type.
                            if (String.valueOf(data.get(i).getId()).equals(String.valueOf(secondChooseList.get(j).getPoint_id()))) {
                                //标示已经选过的设备 在展示时不展示出来
                                data.get(i).setIsShow(1);
                            }
                        }
                    }
                    deviceList = data;
                    initRecycle(data);
                }, e -> {
                    CheckResposeMsg.showExceptionInfo(e);
                });
    }


    private void initListener() {
        txjl2Back.setOnClickListener(v -> {
            AddSceneMoreDeviceActivity.this.finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points at this screen, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (addSceneMoreDeviceActivity_instance == this) {
            addSceneMoreDeviceActivity_instance = null;
        }
        super.onDestroy();
    }

}
