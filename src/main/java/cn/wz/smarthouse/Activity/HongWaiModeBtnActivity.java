/*
 * Finds which infrared code set matches an appliance and binds it to a point. The intent supplies
 * the type, brand and gateway details, and then the mode list is fetched. Each test command is
 * sent through a device-controller request, and a yes/no dialog records whether the device
 * reacted. A first yes narrows the list to modes whose first command matches the confirmed one,
 * and a second stage then tests their second command. The next yes, or a single remaining
 * candidate, triggers the bind call. selectIndex, selectTwoIndex, isNext and anjian_num carry this
 * state between the test button, the delayed runnable and the dialog.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.InfraredRecycleAdapter;
import cn.wz.smarthouse.Bean.InfraredBrandBean;
import cn.wz.smarthouse.Bean.InfraredModeBean;
import cn.wz.smarthouse.Bean.InfraredTypeBean;
import cn.wz.smarthouse.Myview.view.dialog.ShowBtnDialog;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HongWaiModeBtnActivity extends BaseActivity {

    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.hongwai_btnnum)
    TextView hongwaiBtnnum;
    @InjectView(R.id.hongwai_btninfo)
    TextView hongwaiBtninfo;
    @InjectView(R.id.hongwai_btn)
    ImageView hongwaiBtn;
    @InjectView(R.id.hongwai_btntypenum)
    TextView hongwaiBtntypenum;

    /**
     * Tied to the looper of the thread that builds the activity, so the test runnable runs on the
     * UI thread; finish and onDestroy remove its pending posts.
     */
    Handler handler = new Handler();
    private Handler handler2 = new Handler();
    private Runnable runnable2;
    /**
     * In the first stage this indexes dataList. In the second it points at the next candidate in
     * dataList2, because it is incremented right after a candidate is shown.
     */
    int selectIndex = 0;
    /**
     * Index of the test command within the current mode: 0 throughout the first stage, fixed at 1
     * in the second.
     */
    int selectTwoIndex = 0;
    List<InfraredModeBean.DataBean> dataList;
    /**
     * Filled once, when the stage counter reaches 2, with the modes sharing the confirmed command.
     */
    private List<InfraredModeBean.DataBean> dataList2 = new ArrayList<>();
    /**
     * Tells the runnable how to advance: true steps within the same mode (starting at command 0 on
     * the first run), false jumps to command 0 of the next mode and resets the flag to true.
     */
    Boolean isNext = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongwaimode_btn);
        ButterKnife.inject(this);
        setTransTitleLab(HongWaiModeBtnActivity.this, top1);

        kaiji = findViewById(R.id.kaiji);
        kaiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // src stays empty until the first yes, so before that this button sends nothing;
                // afterwards it resends the confirmed command.
                if (!src.equals("")) {
                    home_post_mqtt(src);
                }
            }
        });


        if (getIntent() != null) {
            typeBean = (InfraredTypeBean.DataBean) getIntent().getSerializableExtra("typeBean");
            brandBean = (InfraredBrandBean.DataBean) getIntent().getSerializableExtra("brandBean");
            point_id = getIntent().getStringExtra("point_id");

            Service = getIntent().getStringExtra("Service");
            Mac = getIntent().getStringExtra("Mac");
            Network = getIntent().getStringExtra("Network");
            Point = getIntent().getStringExtra("Point");
            GatewayMac = getIntent().getStringExtra("GatewayMac");
            // The dialog is built right away, before the asynchronous mode response, so the
            // runnable and second stage can show it later.
            if (typeBean != null && brandBean != null) {
                getInfraredModeLogic();
                initDialog("开关机键是否有响应？");
            } else {
                ToastUtil.show("获取信息列表失败，请重新获取");
            }
        }
    }

    /**
     * Built only after a non-empty mode list arrives and null until then, hence the null checks
     * before removeCallbacks.
     */
    private Runnable runnable;

    private void initListener() {
        txjl2Back.setOnClickListener(view -> finish());
        hongwaiBtn.setOnClickListener(view -> {
            // The first press leaves isNext true, so the runnable starts at mode 0, command 0;
            // every later press sets isNext false to skip to the next mode.
            if (first_join) {
                first_join = false;
                // First stage: the button is disabled and the command is sent one second later by
                // the runnable, which re-enables it.
                if (anjian_num == 1) {
                    handler.postDelayed(runnable, 1000);
                    hongwaiBtn.setImageResource(R.drawable.btn_hongwai_off);
                    hongwaiBtn.setEnabled(false);
                } else if (anjian_num == 2) {
                    // Second stage, same steps as the dialog's no path: while a candidate remains,
                    // send its command 1, ask about it and advance.
                    if (selectIndex + 1 <= dataList2.size()) {
                        hongwaiBtnnum.setText("测试按钮" + "(" + 2 + "/" + dataList2.get(selectIndex).getTest_command().size() + ")");
                        hongwaiBtntypenum.setText("测试型号 " + dataList2.get(selectIndex).getMode_name() + " (" + (selectIndex + 1) + "/" + dataList2.size() + ")");
                        bianli(dataList2.get(selectIndex).getTest_command().get(selectTwoIndex).getSrc());
                        hongwaiBtn.setEnabled(true);
                        showBtnDialog.settitle(dataList2.get(selectIndex).getTest_command().get(1).getKn() + "是否有响应？");
                        showBtnDialog.show();
                        hongwaiBtn.setImageResource(R.drawable.btn_hongwai);
                        selectIndex++;
                    }
                }

            } else {
                isNext = false;
                // On the last mode nothing is scheduled, and the press only clears isNext.
                if (anjian_num == 1 && selectIndex + 1 < dataList.size()) {
                    handler.postDelayed(runnable, 1000);
                    hongwaiBtn.setImageResource(R.drawable.btn_hongwai_off);
                    hongwaiBtn.setEnabled(false);
                } else if (anjian_num == 2) {
                    if (selectIndex + 1 <= dataList2.size()) {
                        hongwaiBtnnum.setText("测试按钮" + "(" + 2 + "/" + dataList2.get(selectIndex).getTest_command().size() + ")");
                        hongwaiBtntypenum.setText("测试型号 " + dataList2.get(selectIndex).getMode_name() + " (" + (selectIndex + 1) + "/" + dataList2.size() + ")");
                        bianli(dataList2.get(selectIndex).getTest_command().get(selectTwoIndex).getSrc());
                        hongwaiBtn.setEnabled(true);
                        showBtnDialog.settitle(dataList2.get(selectIndex).getTest_command().get(1).getKn() + "是否有响应？");
                        showBtnDialog.show();
                        hongwaiBtn.setImageResource(R.drawable.btn_hongwai);
                        selectIndex++;
                    }
                }

            }
        });

    }

    /**
     * Makes the runnable's first run start at command 0 instead of incrementing.
     */
    Boolean isFirst = true;

    /**
     * Requests the modes for the chosen type and brand and handles the reply on the main thread;
     * an empty or null list leaves the listeners, labels and runnable unset.
     */
    private void getInfraredModeLogic() {
        Map<String, String> m = new HashMap<>();
        m.put("type_id", "" + typeBean.getType_id());
        m.put("brand_id", "" + brandBean.getBrand_id());
        m.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(this).
                getInfraredMode(m).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null && data.size() > 0) {
                        this.dataList = data;
                        initListener();
                        // Labels show 1-based positions: with 3 modes of 4 commands, "(1/4)" for
                        // the button and "(1/3)" for the model.
                        if (dataList.get(0).getTest_command().size() > 0) {
                            hongwaiBtnnum.setText("测试按钮" + "(" + 1 + "/" + dataList.get(0).getTest_command().size() + ")");
                            hongwaiBtntypenum.setText("测试型号 " + dataList.get(0).getMode_name() + " (1/" + dataList.size() + ")");

                        }

                        runnable = new Runnable() {
                            @Override
                            public void run() {

                                // With three modes, the first run sends mode 0, command 0; after
                                // each no it moves to mode 1 and then mode 2, each at command 0.
                                if (isNext) {
                                    if (isFirst) {
                                        // 初始值
                                        selectTwoIndex = 0;
                                        isFirst = false;
                                    } else {
                                        // 自加操作
                                        selectTwoIndex++;
                                    }
                                } else {
                                    selectTwoIndex = 0;
                                    selectIndex++;
                                    isNext = true;
                                }
                                hongwaiBtntypenum.setText("测试型号 " + dataList.get(selectIndex).getMode_name() + " (" + (selectIndex + 1) + "/" + dataList.size() + ")");
                                hongwaiBtnnum.setText("测试按钮" + "(" + (selectTwoIndex + 1) + "/" + dataList.get(selectIndex).getTest_command().size() + ")");
                                String src = dataList.get(selectIndex).getTest_command().get(selectTwoIndex).getSrc();
                                bianli(src);
                                // Drops any other queued copy of this runnable, so two posts made
                                // before it ran do not send twice.
                                handler.removeCallbacks(this);
                                // Re-enables the button disabled when the run was scheduled, then
                                // asks about the command just sent.
                                hongwaiBtn.setEnabled(true);
                                showBtnDialog.show();
                                hongwaiBtn.setImageResource(R.drawable.btn_hongwai);
                            }
                        };

                    }
                }, throwable -> CheckResposeMsg.showExceptionInfo(throwable));
    }


    private InfraredBrandBean.DataBean brandBean;

    private InfraredTypeBean.DataBean typeBean;
    private String point_id;
    private String Service;
    private String Mac;
    private String Network;
    private String Point;
    private String GatewayMac;

    private InfraredRecycleAdapter infraredRecycleAdapter;
    ShowBtnDialog showBtnDialog;

    private ImageView kaiji;
    private int NextOk_num = 0;
    private ShowBtnDialog showBtnDialog2;

    /**
     * Stage counter advanced by each yes: 1 tests command 0 of every mode, 2 tests command 1 of
     * the candidates, 3 binds; higher values trigger nothing.
     */
    private int anjian_num = 1;

    /**
     * One yes/no dialog serves both stages; in the second stage its title is replaced with the
     * name of command 1.
     */
    private void initDialog(String text) {

        showBtnDialog = new ShowBtnDialog(HongWaiModeBtnActivity.this, text);
        showBtnDialog.setYesOnclickListener(() -> {
            // Cancels a queued test so no further command goes out after a yes.
            if (runnable != null && handler != null) {
                handler.removeCallbacks(runnable);
            }
            showBtnDialog.dismiss();
            anjian_num++;
            kaiji.setEnabled(true);
            kaiji.setImageResource(R.drawable.btn_hongwai);
            if (anjian_num == 2) {
                // Kept so the kaiji button can resend the confirmed command.
                src = dataList.get(selectIndex).getTest_command().get(selectTwoIndex).getSrc();
                // Each mode's command 0 is compared with the confirmed command. If modes A, B and
                // C start with x, y and x and x was confirmed, dataList2 becomes [A, C].
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(selectIndex).getTest_command().get(selectTwoIndex).getSrc().equals(
                            dataList.get(i).getTest_command().get(0).getSrc()
                    )) {
                        dataList2.add(dataList.get(i));
                    }
                }
                // The second stage starts at candidate 0 and tests command 1, so each candidate
                // needs at least two commands.
                selectIndex = 0;
                selectTwoIndex = 1;
                int size = dataList2.size();

                // With no match the stage stays at 2, and button presses do nothing because
                // dataList2 is empty.
                if (dataList2.size() == 0) {//没有型号数据

                } else {//有型号数据
                    // A single candidate is bound directly, without a second test.
                    if (dataList2.size() == 1) {
                        bind(
                                dataList2.get(selectIndex).getMode_name(),
                                dataList2.get(selectIndex).getMode_id(),
                                point_id);
                    } else if (dataList2.size() > 1) {
                        hongwaiBtnnum.setText("测试按钮" + "(" + 2 + "/" + dataList2.get(selectIndex).getTest_command().size() + ")");
                        hongwaiBtntypenum.setText("测试型号 " + dataList2.get(selectIndex).getMode_name() + " (1/" + dataList2.size() + ")");
                        bianli(dataList2.get(selectIndex).getTest_command().get(selectTwoIndex).getSrc());
                        hongwaiBtn.setEnabled(true);
                        showBtnDialog.settitle(dataList2.get(selectIndex).getTest_command().get(1).getKn() + "是否有响应？");
                        showBtnDialog.show();
                        hongwaiBtn.setImageResource(R.drawable.btn_hongwai);
                        // After candidate 0 is shown, selectIndex is 1 and points at the next one.
                        selectIndex++;
                    }

                }


            } else if (anjian_num == 3) {
                // A second "yes" binds the candidate just asked about (selectIndex has already moved
                // past it) to the point from the intent.
                bind(
                        dataList2.get(selectIndex - 1).getMode_name(),
                        dataList2.get(selectIndex - 1).getMode_id(),
                        point_id);
            }

        });

        // A no marks the current mode as failed and disables the button until the next command is
        // sent.
        showBtnDialog.setNoOnclickListener(() -> {
            isNext = false;
            hongwaiBtn.setImageResource(R.drawable.btn_hongwai_off);
            hongwaiBtn.setEnabled(false);
            showBtnDialog.dismiss();
            if (anjian_num == 1) {
                // With 3 modes, testing stops at selectIndex 2; otherwise the runnable moves to
                // the next mode after one second.
                if ((dataList.size() == (selectIndex + 1))) {
                    if (runnable != null && handler != null) {
                        handler.removeCallbacks(runnable);
                    }

                } else {
                    handler.postDelayed(runnable, 1000);
                }
            } else if (anjian_num == 2) {
                int size = dataList2.size();
                int i = selectIndex;
                // When no candidate remains, the button stays disabled.
                if (selectIndex + 1 <= dataList2.size()) {
                    hongwaiBtnnum.setText("测试按钮" + "(" + 2 + "/" + dataList2.get(selectIndex).getTest_command().size() + ")");
                    hongwaiBtntypenum.setText("测试型号 " + dataList2.get(selectIndex).getMode_name() + " (" + (selectIndex + 1) + "/" + dataList2.size() + ")");
                    bianli(dataList2.get(selectIndex).getTest_command().get(selectTwoIndex).getSrc());
                    hongwaiBtn.setEnabled(true);
                    showBtnDialog.settitle(dataList2.get(selectIndex).getTest_command().get(1).getKn() + "是否有响应？");
                    showBtnDialog.show();
                    hongwaiBtn.setImageResource(R.drawable.btn_hongwai);
                    selectIndex++;
                }
            }
        });
    }

    /**
     * Command confirmed by the first yes; empty until then.
     */
    private String src = "";

    @Override
    protected void onDestroy() {
        // A pending run would otherwise fire after the activity is gone and touch its views and
        // dialog.
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();

    }

    /**
     * True until the first press of the test button.
     */
    private boolean first_join = true;

    @Override
    public void finish() {
        // Cancelling here too stops a queued test as soon as the screen closes, for example from
        // the back arrow, before onDestroy.
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.finish();


    }


    /**
     * Sends the type, brand, brand name, chosen mode and point; the reply is a JSON string. Only
     * code "0" closes the screen with a success toast, and other codes leave it open.
     */
    private void bind(String name, String id, String point) {
        Map<String, String> m = new HashMap<>();

        m.put("type_id", "" + typeBean.getType_id());
        m.put("brand_id", "" + brandBean.getBrand_id());
        m.put("access_token", mApp.getAccess_token());
        m.put("brand_name", brandBean.getBrand_name());
        m.put("mode_name", name);
        m.put("mode_id", id);
        m.put("point_id", point);
        Engine.getRxJavaApi(this).bind(m).observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> {
                    // A parse failure thrown in this consumer is passed by RxJava's lambda
                    // subscriber to the error handler below.
                    JSONObject jsonObject = new JSONObject(result);
                    String s = jsonObject.get("code").toString();
                    if (s.equals("0")) {
                        finish();
                        ToastUtil.show("绑定成功");
                    }

                }, throwable -> CheckResposeMsg.showExceptionInfo(throwable));
    }

    /**
     * Sends one infrared code to the device through the gateway request. The reply is not checked;
     * only request errors are shown.
     */
    final void bianli(String value) {

        Map<String, String> map = new HashMap<>();
        // The service name is fixed here rather than taken from the intent.
        map.put("Service", "DeviceController");
        map.put("Mac", Mac);
        map.put("Network", Network);
        map.put("Point", Point);
        map.put("Value", value);
        map.put("access_token", mApp.getAccess_token());
        map.put("GatewayMac", GatewayMac);
        Engine.getRxJavaApi(this).
                getMqtt_return(map).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                }, throwable -> CheckResposeMsg.showExceptionInfo(throwable));
    }

    /**
     * Sends the same request as bianli, but checks the reply.
     */
    private void home_post_mqtt(String value) {

        Map<String, String> map = new HashMap();
        map.put("Service", "DeviceController");
        map.put("Mac", Mac);
        map.put("Network", Network);
        map.put("Point", Point);
        map.put("Value", value);
        map.put("access_token", mApp.getAccess_token());
        map.put("GatewayMac", GatewayMac);
        Engine.getRxJavaApi(this).
                getMqtt_return(map).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    // Success only logs, and failure shows the server's message.
                    if (CheckResposeMsg.msgIsOk(result)) {
                        Log.e("fasong", "f");
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(result));
                    }
                }, throwable -> CheckResposeMsg.showExceptionInfo(throwable));
    }
}
