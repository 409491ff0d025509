/*
 * Shows the devices under one gateway, which arrives as the "gateBean" intent extra. onCreate
 * reads the gateway's MAC, and only when it is non-empty does it wire the back button and fetch
 * devices; otherwise the list stays empty and back has no listener. Each device list response
 * rebuilds the adapter and swipe listener from scratch. Row buttons either move a device to
 * another room through ChooseRoomDialog or delete it, and each success refetches the list for the
 * same MAC. Tapping a row opens PointDeviceActivity for that device.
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
import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Myview.view.dialog.ChooseRoomDialog;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartDeviceActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.scenedevic_list)
    RecyclerView scenedevicList;
    @InjectView(R.id.scenedevic_cardview1)
    CardView scenedevicCardview1;

    private AddSceneDeviceRecyclerAdapter addSceneDeviceRecyclerAdapter;
    private RecyclerTouchListener onTouchListener;

    /**
     * Starts as "" and keeps the gateway MAC so that update and delete can refetch the same list.
     */
    private String gatewayMac="";
    private GatewayListBean.DataBean gateBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenedevice);
        ButterKnife.inject(this);
        setTransTitleLab(this,top1);
        // Each step guards the next: no intent, no bean, or a null or empty MAC leaves the screen
        // without data or a back listener.
        if (getIntent()!=null){
            gateBean= (GatewayListBean.DataBean)getIntent().getSerializableExtra("gateBean");
            if(gateBean!=null){
                gatewayMac=gateBean.getMac();
                if (gatewayMac!=null && !gatewayMac.equals("")){
                    initListener();
                    getDeviceListLogic(gatewayMac);
                }
            }
        }


    }

    /**
     * Called for every device list response, so each refresh replaces the adapter and touch
     * listener.
     */
    private void initRecycle(List<SmartDeviceBean.DataBean> dataBeen) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        scenedevicList.setLayoutManager(linearLayoutManager);//设置列表布局，包括横向，竖向，grid
        scenedevicList.setHasFixedSize(true); // 让RecyclerView避免重新计算大小
        // Counts the devices whose isShow is 0 and passes that count to the adapter; for isShow
        // values 0, 1, 0 the count is 2.
        int pos=0;
        for (int i = 0; i<dataBeen.size(); i++){
            if (dataBeen.get(i).getIsShow()==0){
                pos++;
            }
        }
        addSceneDeviceRecyclerAdapter = new AddSceneDeviceRecyclerAdapter(this, dataBeen,pos);//绑定数据适配器

        // Type "1" opens the room chooser; any other value deletes the device with no
        // confirmation.
        addSceneDeviceRecyclerAdapter.setOnOpenBtnClickListener((bean, type)-> {
                if (type.equals("1")){
                    // The numeric id becomes a String by concatenating "".
                    showDialog1(bean.getId()+"");
                }else {
                    deleteDeviceLogic(bean.getId()+"");
                }
            }
        );
        // The tapped bean goes to PointDeviceActivity under the "pointBean" key.
        addSceneDeviceRecyclerAdapter.setSetOnItemClickListener(bean -> {
            Intent intent=new Intent(this, PointDeviceActivity.class);
            intent.putExtra("pointBean",bean);
            this.startActivity(intent);

        });
        scenedevicList.setAdapter(addSceneDeviceRecyclerAdapter);
        scenedevicList.setItemAnimator(new DefaultItemAnimator());//实现移动动画，可以自定义

        // Removing the old listener first keeps refreshes from stacking several swipe listeners on
        // the same RecyclerView.
        if (onTouchListener!=null){
            scenedevicList.removeOnItemTouchListener(onTouchListener);
        }
        onTouchListener = new RecyclerTouchListener(this, scenedevicList);//实现滑动监听器
        onTouchListener
                .setSwipeOptionViews(R.id.edit, R.id.change)//监听内的view
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {//滑动时监听到的具体位置

                });
        scenedevicList.addOnItemTouchListener(onTouchListener);

    }

    private void showDialog1(final String total_id) {

        // The chooser is built with the current home id, and the zone it returns on confirm is
        // sent as the device's room_id.
        ChooseRoomDialog dialog=new ChooseRoomDialog(this,mApp.getHome_id());
        dialog.setYesOnclickListener("确定", zone->{
            updateDeviceLogic(total_id,zone);
            // The dialog closes before the update request returns.
            dialog.dismiss();

        });
        dialog.setNoOnclickListener("取消",()-> dialog.dismiss());
        dialog.show();
    }


    /**
     * 修改设备所在房间
     *
     * @param device_id
     * @param room_id
     */
    private void updateDeviceLogic(String device_id,String room_id) {
        // Moving a device sends its id, the target room id and the access token.
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device_id);
        params.put("room_id", room_id);
        params.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(this)
                .updateDevice(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (CheckResposeMsg.msgIsOk(data)){
                                ToastUtil.show("修改成功");
                                // Refetches with the stored gatewayMac, which rebuilds the whole
                                // list.
                                getDeviceListLogic(gatewayMac);
                            }else {
                                ToastUtil.show(CheckResposeMsg.getMsg(data));
                            }

                        }, throwable -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        });
    }
    /**
     * 删除设备
     *
     * @param device_id
     */
    private void deleteDeviceLogic(String device_id) {
        Map<String, String> params = new HashMap<>();
        params.put("device_id",device_id);
        params.put("access_token", mApp.getAccess_token());
        // Delete sends the device id and the access token.
        Engine.getRxJavaApi(this)
                .deleteDevice(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (CheckResposeMsg.msgIsOk(data)){
                                ToastUtil.show("删除成功");
                                getDeviceListLogic(gatewayMac);
                            }else {
                                ToastUtil.show(CheckResposeMsg.getMsg(data));
                            }

                        }, throwable -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        });
    }

    /**
     * 获取网关下的设备列表
     *
     * @param gateway_mac
     */
    private void getDeviceListLogic(String gateway_mac) {
        // The device list is looked up by user id and gateway MAC, with no access token.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mApp.getUserId_2());
        params.put("gateway_mac", gateway_mac);

        // No success check is made here; every response goes straight to initRecycle, and errors
        // leave the current list in place.
        Engine.getRxJavaApi(this)
                .getDevice(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> initRecycle(data),
                        throwable -> CheckResposeMsg.showExceptionInfo(throwable));
    }


    private void initListener() {
        txjl2Back.setOnClickListener(v -> SmartDeviceActivity.this.finish());
    }


}
