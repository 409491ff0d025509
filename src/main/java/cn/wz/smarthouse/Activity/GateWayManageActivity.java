/*
 * Scans the local network for a gateway and, if one answers, opens the search list screen with its
 * details. openUDP starts a UDP receiver in onCreate; its callback fills the shared mBean and sets
 * scanGateWayNum to 1. A tap on scan sends a UDP group message on a background thread and starts a
 * ten-second countdown that shows progress. When the countdown ends, the button and image are
 * restored; if a reply arrived, mBean is passed on and this screen finishes. onDestroy cancels the
 * timer and stops the receiver.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Bean.GateSearchUDPBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.UDP.TUdpSender;
import cn.wz.smarthouse.util.ToastUtil;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class GateWayManageActivity extends BaseActivity {
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.gateway_gif)
    GifImageView gatewayGif;
    @InjectView(R.id.gateway_scan)
    TextView gatewayScan;
    @InjectView(R.id.gateway_img)
    ImageView gatewayImg;
    @InjectView(R.id.gateway_percent)
    TextView gatewayPercent;
    /**
     * Progress text value: the first tick shows 0% and each later tick shows 10 more, and onFinish
     * sets it back to 0.
     */
    int percent = 0;
    /**
     * Only the receiver callback sets this, to 1, and nothing here clears it. Once any reply has
     * parsed, every later countdown end opens the list.
     */
    int scanGateWayNum = 0;

    /**
     * Holds the most recent reply; a later reply overwrites its ip and mac.
     */
    GateSearchUDPBean mBean = new GateSearchUDPBean();

    private String ip;

    private TUdpRecevier mUdp;

    private CountDownTimer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatewaymanage);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);

        openUDP();
        initListener();

    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from running after the screen is gone, where it would update
        // views and start the list screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mUdp != null) {
            mUdp.DoStop();
        }
        super.onDestroy();
    }

    private void initListener() {

        gatewayScan.setOnClickListener(view -> {
            gatewayImg.setVisibility(View.GONE);
            gatewayGif.setVisibility(View.VISIBLE);
            gatewayScan.setBackgroundResource(R.drawable.button_shape4);
            gatewayScan.setTextColor(Color.parseColor("#AAAAAA"));
            // Disabling the button keeps a second tap from starting another broadcast and timer
            // while this scan runs.
            gatewayScan.setEnabled(false);

            //扫描网关
            startScanService();


            // Ten seconds in total, with a tick about once per second; the reply may arrive at any
            // point before onFinish checks it.
            mTimer = new CountDownTimer(10 * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    gatewayPercent.setText(percent + "%");
                    percent += 10;
                }

                //定时任务结束
                public void onFinish() {
                    percent = 0;
                    gatewayPercent.setText("");
                    gatewayImg.setVisibility(View.VISIBLE);
                    gatewayGif.setVisibility(View.GONE);
                    gatewayScan.setEnabled(true);
                    gatewayScan.setBackgroundResource(R.drawable.button_shape2);
                    gatewayScan.setTextColor(Color.parseColor("#ffffff"));
                    // With no parsed reply the user stays on this screen and can tap scan again.
                    if(scanGateWayNum!=0){
                        intentToSearchGatewayList(mBean);
                    }

                }
            }.start();
        });


        txjl2Back.setOnClickListener(view -> this.finish());
    }

    private void startScanService() {
        // Sending is kept off the main thread, where Android does not allow network calls.
        new Thread(() -> {
            TUdpSender.DoSendUdpGroupMsg(GateWayManageActivity.this);
        }).start();
    }

    final void intentToSearchGatewayList(GateSearchUDPBean bean) {
        Intent intent = new Intent(GateWayManageActivity.this, GateWaySearchListActivity.class);
        intent.putExtra("mBean", bean);
        startActivity(intent);
        // Finishing removes this screen, so Back from the list does not return to it.
        finish();
    }

    private void openUDP() {
        mUdp = new TUdpRecevier();
        // Started in onCreate, before any scan, so that replies to the first broadcast can be
        // received.
        mUdp.DoStart();
        mUdp.RegSocketConnectListener(new SocketConnectListener() {
            @Override
            public void OnReceiverCallBack(JSONObject obj) {
                // Null objects are ignored. If ip or mac is missing, getString throws, a retry
                // toast is shown and scanGateWayNum is left unchanged. An ip read before the
                // failure stays in mBean.
                if (obj != null) {
                    //更改IP
                    try {
                        mBean.setIp(obj.getString("ip"));
                        mBean.setMac(obj.getString("mac"));
                        mBean.setType("默认网关");
                        scanGateWayNum = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("扫描异常，请重新尝试");
                    }
                }
            }

            @Override
            public void OnConnectStatusCallBack(TUdpRecevier.NetworkState state) {

            }
        });
    }

}
