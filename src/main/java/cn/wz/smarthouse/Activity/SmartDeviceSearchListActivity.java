/*
 * Scans a gateway for new sub-devices and registers the one it reports. A tap on the scan button
 * sends an OpenJoin request to the gateway's local IP. On success it starts a once-per-second poll
 * of the static msg/yesno pair, an empty MQTT publish to "gateway" and a 100-second progress
 * timer. When the poll finds a successful AddDevice message it opens a naming dialog, and
 * confirming posts the device to the server and closes the screen on success. onDestroy stops the
 * timer, poll and dialog and resets yesno and smart.
 */
package cn.wz.smarthouse.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.Bean.Json_Bean;
import cn.wz.smarthouse.Mqtt.MqttManager;
import cn.wz.smarthouse.Myview.view.dialog.AddListDeviceDialog;
import cn.wz.smarthouse.Net.Util.ApiException;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.Net.api.EngineUDP;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.GsonUtil;
import cn.wz.smarthouse.util.IcoSelecterUtil;
import cn.wz.smarthouse.util.ToastUtil;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.HttpException;

/**
 * 智能设备添加界面
 *
 */

public class SmartDeviceSearchListActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.smtdev_gif)
    GifImageView smtdevGif;
    @InjectView(R.id.smtdev_img)
    ImageView smtdevImg;
    @InjectView(R.id.smtdev_percent)
    TextView smtdevPercent;
    @InjectView(R.id.smtdev_scan)
    TextView smtdevScan;
    /**
     * Progress timer for the current scan; onDestroy cancels it so its ticks stop updating views
     * after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * Shown as the progress label; rises by one per timer tick and is reset to 0 only in onFinish.
     */
    int percent = 0;
    /**
     * Static, so it is shared by all instances; onDestroy dismisses it if it is still showing.
     */
    private static AddListDeviceDialog addDialog;
    /**
     * Host for the OpenJoin request; it and gatewayMac must both be non-empty for onCreate to
     * attach the click listeners.
     */
    private String gatewayIP = "";
    private String gatewayMac = "";
    private String mac = "";
    /**
     * Set to 0 each time the poll is about to open the dialog.
     */
    public static int chooseIndex;

    /**
     * Holds the most recently created instance until it is destroyed; showDialog uses it as the
     * dialog's context.
     */
    public static SmartDeviceSearchListActivity smart;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smtdevscan);
        ButterKnife.inject(this);
        // Must run before any showDialog call, which builds the dialog with this static reference
        // as its context.
        smart = this;
        setTransTitleLab(this, top1);
        if (getIntent() != null) {
            // Expects the launching intent to carry a serializable GatewayListBean.DataBean under
            // "mBean".
            GatewayListBean.DataBean dataBean = (GatewayListBean.DataBean) getIntent().getSerializableExtra("mBean");
            gatewayIP = dataBean.getLocal_ip();
            gatewayMac = dataBean.getMac();
            mac = dataBean.getMac();
            // With an empty IP or MAC no listeners are attached, so neither the scan nor the back
            // button reacts to taps.
            if (!gatewayIP.equals("") && !gatewayMac.equals("")) {
                initListener();
            }
        }

    }

    private void initListener() {
        // Disables and greys the button so a second scan cannot start. Each outcome of jiekou_0019
        // re-enables it; after a successful start that happens only when the timer finishes.
        smtdevScan.setOnClickListener(v -> {
            smtdevScan.setBackgroundResource(R.drawable.button_shape4);
            smtdevScan.setTextColor(Color.parseColor("#AAAAAA"));
            smtdevScan.setEnabled(false);
            smtdevImg.setVisibility(View.GONE);
            smtdevGif.setVisibility(View.VISIBLE);
            jiekou_0019(gatewayIP, gatewayMac);
        });

        txjl2Back.setOnClickListener(view -> finish());
    }

    /**
     * 扫描子设备
     */
    private void startScanDevice() {
        // Sends an empty byte payload to "gateway" through the shared MqttManager instance.
        MqttManager.getInstance(this).publish("gateway", 0, "".getBytes());
    }

    /**
     * 根据节点数量显示添加发现的设备弹框
     */
    public void showDialog(Json_Bean json_bean) {
        // Expects at least one point, since point 0's zone type sets the default name. A null zone
        // type gives an empty name whatever the device type. Otherwise on/off types become "开关面板"
        // and other types use the zone-type name, and plug types are then overridden. Example: a
        // SmartPlug whose point 0 has a zone type ends as "智能插座".
        String devName;
        if (json_bean.getPointList().get(0).getZoneType()==null) {
            devName="";
        } else {
            if (json_bean.getDeviceType().equals("OnOffSwitch")||
                    json_bean.getDeviceType().equals("OnOffLight")||
                    json_bean.getDeviceType().equals("OnOffOutput")) {
                devName="开关面板";
            } else {
                devName = IcoSelecterUtil.getDevecName(json_bean.getPointList().get(0).getZoneType());
            }

            if (json_bean.getDeviceType().equals("SmartPlug")||
                    json_bean.getDeviceType().equals("MainsPowerOutlet")) {
               devName="智能插座";
            }


        }
        // A new dialog for each discovered device, kept in the static field so onDestroy can
        // dismiss it.
        addDialog = new AddListDeviceDialog(smart,json_bean.getPointList().size(),json_bean);
        if (addDialog != null && !addDialog.isShowing()) {
            if (json_bean.getPointList().size() > 0) {
                addDialog.setEditHintText("请输入名称");
                addDialog.setDevName(devName);
                addDialog.setEditText(devName);
                // The confirm callback supplies names matched to points by index, plus the chosen
                // room. The list must hold at least one entry per point. The bean is changed in
                // place and then posted.
                addDialog.setYesOnclickListener("确定", (list, roomId) -> {
                    json_bean.setRoomId(roomId);
                    for (int i = 0; i < json_bean.getPointList().size(); i++) {
                        json_bean.getPointList().get(i).setPointName(list.get(i));
                    }

                    createDeviceLogic(json_bean);
                    addDialog.dismiss();

                });
                // Cancelling only closes the dialog: the device is not registered and the poll is
                // not restarted.
                addDialog.setNoOnclickListener("取消", () -> addDialog.dismiss());
                addDialog.show();
            }
        }
    }

    /**
     * 提交设备信息，创建设备
     *
     */
    public void createDeviceLogic(Json_Bean json_bean) {
        // The bean is serialized twice: once for the request body and once for printing to
        // standard output.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.toJson(json_bean));
        String v=GsonUtil.toJson(json_bean);
        System.out.println(v);
        // Results are handled on the main thread. A response passing msgIsOk shows a success toast
        // and closes this screen; any other response shows the server's message.
        Engine.getRxJavaApi(this).createDevice(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (CheckResposeMsg.msgIsOk(response)) {
                                ToastUtil.show("添加成功");
                                finish();
                            } else {
                                ToastUtil.show(CheckResposeMsg.getMsg(response));
                            }
                        },
                        throwable -> {
                            // HTTP and IO failures show nothing here; an ApiException shows its
                            // details.
                            if (!(throwable instanceof HttpException) && !(throwable instanceof IOException)
                                    && throwable instanceof ApiException) {
                                //已知错误
                                ApiException apiException = ((ApiException) throwable);
                                ToastUtil.show(apiException.getCode() + "  " +
                                        apiException.getMessage() + "  " + apiException.getDec());
                            }

                        }
                );
    }

    //0019-扫描子设备
    private void jiekou_0019(String url, String gw) {
        // The body is a JSON object with Service set to OpenJoin and GateWayMac set to gw. It goes
        // to port 10006 on the gateway's local IP, so phone and gateway must share a network, as
        // the error toast says.
        Map<String, String> map = new HashMap<>();
        map.put("Service", "OpenJoin");
        map.put("GateWayMac", gw);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.toJson(map));
        EngineUDP.getRxJavaApi("http://" + url + ":10006/", this).deviceController(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Only a response passing msgIsSuccess starts the poll, then the MQTT
                            // publish, then the progress display.
                            if (CheckResposeMsg.msgIsSuccess(response)) {
                                jiancha();
                                startScanDevice();
                                smtdevImg.setVisibility(View.GONE);
                                smtdevGif.setVisibility(View.VISIBLE);
                                // 100000 ms at 1000 ms per tick gives about 100 ticks, so the
                                // label climbs from 0% to roughly 99% before onFinish clears it.
                                // The scan button stays disabled for the whole window.
                                timer = new CountDownTimer(100000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        smtdevPercent.setText(percent + "%");
                                        percent = percent + 1;
                                    }

                                    @Override
                                    public void onFinish() {
                                        percent = 0;
                                        smtdevPercent.setText("");
                                        smtdevImg.setVisibility(View.VISIBLE);
                                        smtdevGif.setVisibility(View.GONE);
                                        smtdevScan.setEnabled(true);
                                        smtdevScan.setBackgroundResource(R.drawable.button_shape2);
                                        smtdevScan.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                }.start();
                            } else {
                                // Gateway refused: shows its message and restores the idle state
                                // so the user can tap scan again.
                                ToastUtil.show(CheckResposeMsg.getMsg(response));

                                smtdevScan.setEnabled(true);
                                smtdevScan.setBackgroundResource(R.drawable.button_shape2);
                                smtdevScan.setTextColor(Color.parseColor("#ffffff"));
                                smtdevImg.setVisibility(View.VISIBLE);
                                smtdevGif.setVisibility(View.GONE);
                            }
                        },
                        throwable -> {
                            // Network or parse failure: besides the shared exception report, tells
                            // the user to put gateway and phone on the same WiFi and restores the
                            // idle state.
                            CheckResposeMsg.showExceptionInfo(throwable);
                            ToastUtil.show("请保持网关与手机在同一WiFi网络");

                            smtdevScan.setEnabled(true);
                            smtdevScan.setBackgroundResource(R.drawable.button_shape2);
                            smtdevScan.setTextColor(Color.parseColor("#ffffff"));
                            smtdevImg.setVisibility(View.VISIBLE);
                            smtdevGif.setVisibility(View.GONE);
                        }
                );

    }

    /**
     * Polled by jiancha: once yesno is true, msg is parsed as a Json_Bean. This class itself only
     * ever sets yesno back to false.
     */
    public static String msg; //string格式的消息
    public static Boolean yesno = false; //标识符
    private Runnable runnable;
    /**
     * Polls yesno every second on a Handler created here. jiancha is called from the main-thread
     * subscriber, so the Handler binds to the UI looper and showDialog runs on the UI thread.
     */
    private void jiancha() {
        // A poll left from an earlier scan is stopped before its handler and runnable are replaced.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        //每隔1s循环执行run方法
        runnable = new Runnable() {
            public void run() {
                Log.e("runxxxx", "running");
                // Once yesno is seen true the poll stops, whatever the message says. yesno is
                // cleared and the dialog shown only for a successful AddDevice message. Any other
                // message leaves yesno true, so the next scan's poll parses that same msg at once.
                if (yesno) {
                    Gson gson = new Gson();
                    Json_Bean json_bean = gson.fromJson(msg, Json_Bean.class);
                    if (json_bean.getService().equals("AddDevice")) {
                        if (json_bean.isSuccess()) {
                            chooseIndex = 0;
                            if (SmartDeviceSearchListActivity.this != null) {
                                showDialog(json_bean);
                            }
                            yesno = false;
                        }
                    }
                    mHandler.removeCallbacks(runnable);
                } else {
                    // No data yet: the poll reschedules itself, so it runs until a flag arrives or
                    // onDestroy removes it.
                    mHandler.postDelayed(this, 1000);//1s循环查询是否有数据返回
                }
            }
        };
        mHandler = new Handler();
        mHandler.post(runnable);
    }
    private Handler mHandler;

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.dismiss();
        }
        // Reset so a later instance's poll does not act on a flag left from this screen.
        yesno = false;
        // Cleared only if it still points here, so a newer instance that already registered itself
        // is kept.
        if (smart == this) {
            smart = null;
        }
        try {
            //清除handler
            if (mHandler != null) {
                // Stops a poll still waiting for yesno, which would otherwise keep rescheduling on
                // the main looper after this screen is gone.
                mHandler.removeCallbacks(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
