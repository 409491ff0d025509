/*
 * Lists the outputs ("points") of one smart device and lets the user rename them. The device
 * arrives as a serialized SmartDeviceBean.DataBean extra named "pointBean", and its MAC, kept in
 * deviceMac, goes into every request. getDevicePointLogic fetches the points and hands them to
 * initRecycle, which rebuilds the list on the main thread. Tapping a row or its open button opens
 * showDialog. Confirming the dialog calls updatePointLogic, and a successful update fetches the
 * list again, so the refresh goes through the same path.
 */
package cn.wz.smarthouse.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.PointDeviceRecyclerAdapter;
import cn.wz.smarthouse.Bean.JieDianBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Myview.view.dialog.EditDialog;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDeviceActivity extends BaseActivity {


    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.scenedevic_list)
    RecyclerView scenedevicList;
    @InjectView(R.id.top1)
    LinearLayout top1;

    /**
     * Replaced by a new instance on each load, so it holds the most recently fetched list.
     */
    private PointDeviceRecyclerAdapter pointDeviceRecyclerAdapter;
    /**
     * Kept so that the next rebuild can detach the old swipe listener before adding a new one.
     */
    private RecyclerTouchListener onTouchListener;
    private List<SmartDeviceBean.DataBean> mList;

    private SmartDeviceBean.DataBean pointBean;

    /**
     * Empty until onCreate reads the device's MAC; updatePointLogic reloads with this field rather
     * than with its own parameter.
     */
    private String deviceMac = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenedevice);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        initListener();
        if (getIntent() != null) {
            pointBean = (SmartDeviceBean.DataBean) getIntent().getSerializableExtra("pointBean");
            if (pointBean != null) {
                deviceMac = pointBean.getDevice_mac();
                // With no usable MAC, nothing is requested, so the list stays empty.
                if (deviceMac != null && !deviceMac.equals("")) {
                    getDevicePointLogic(deviceMac);

                }
            }
        }

    }

    /**
     * Runs on every successful fetch, not just once, so it sets up the layout manager, adapter and
     * touch listener from scratch each time.
     */
    private void initRecycle(List<JieDianBean.DataBean> dataBeanList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PointDeviceActivity.this);
        scenedevicList.setLayoutManager(layoutManager);
        scenedevicList.setHasFixedSize(true);
        pointDeviceRecyclerAdapter = new PointDeviceRecyclerAdapter(this, dataBeanList);
        // The open-button click and the plain item click both open the same rename dialog. Each
        // passes the node number as a string and the current name as the dialog's starting text.
        pointDeviceRecyclerAdapter.setOnOpenBtnClickListener((bean, cb) -> {
            showDialog(deviceMac, bean.getPoint_node() + "", bean.getPoint_name());
        });
        pointDeviceRecyclerAdapter.setSetOnItemClickListener(bean -> {
            showDialog(deviceMac, bean.getPoint_node() + "", bean.getPoint_name());
        });
        scenedevicList.setAdapter(pointDeviceRecyclerAdapter);
        scenedevicList.setItemAnimator(new DefaultItemAnimator());

        // Without removing the previous listener, each reload would stack another swipe handler on
        // the same RecyclerView.
        if (onTouchListener != null) {
            scenedevicList.removeOnItemTouchListener(onTouchListener);
        }
        onTouchListener = new RecyclerTouchListener(PointDeviceActivity.this, scenedevicList);
        onTouchListener
                .setSwipeOptionViews(R.id.edit)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                });
        scenedevicList.addOnItemTouchListener(onTouchListener);
    }

    private void showDialog(final String deviceMac, final String deviceNode, String txt) {
        final EditDialog editDialog = new EditDialog(this);
        editDialog.setEditText(txt);
        editDialog.setTitleTxtStyle("修改设备名称", 15, Color.parseColor("#111111"));
        // The dialog closes as soon as the request is sent, without waiting for the server's
        // answer; a toast reports the outcome later.
        editDialog.setYesOnclickListener("确定", str -> {
            updatePointLogic(deviceMac, str, deviceNode, "修改成功");
            editDialog.dismiss();
        });
        editDialog.setNoOnclickListener("取消", () -> {
            editDialog.dismiss();
        });
        editDialog.show();
    }

    private void updatePointLogic(String deviceMac, String nodeName, String nodeNumber, final String message) {
        Map<String, String> map = new HashMap<>();
        //PARAM:device_mac:设备编号
        //PARAM:point_name:要修改的路数名称
        //PARAM:point_node:要修改的路数
        //PARAM:access_token:用户登录令牌
        map.put("device_mac", deviceMac);
        map.put("point_name", nodeName);
        map.put("point_node", nodeNumber);
        map.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(this).updatePoint(map)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registers -> {
                    // A failed check shows the server's message and leaves the list as it was;
                    // only a success triggers a reload.
                    if (CheckResposeMsg.msgIsOk(registers)) {
                        ToastUtil.show("修改成功");
                        getDevicePointLogic(this.deviceMac);
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(registers));

                    }

                }, throwable -> {
                    CheckResposeMsg.showExceptionInfo(throwable);

                });
    }

    private void getDevicePointLogic(String device_mac) {
        Map<String, String> map = new HashMap<>();
        map.put("device_mac", device_mac);
        map.put("access_token", mApp.getAccess_token());
        // Any error goes to showExceptionInfo and leaves the list as it was, which means empty on
        // the first load.
        Engine.getRxJavaApi(this).getJieDianByMac(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registers -> {
                    initRecycle(registers);
                }, throwable -> {
                    CheckResposeMsg.showExceptionInfo(throwable);
                });

    }


    private void initListener() {
        txjl2Back.setOnClickListener(v -> {
            finish();
        });
    }


}
