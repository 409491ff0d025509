/*
 * Shows the gateway found by the scan screen and lets the user register it under a chosen name.
 * onCreate reads the bean passed as "mBean" and builds the list only when ip, mac and type are all
 * non-empty. Tapping the item's button opens a name dialog. Confirming sends a create-gateway
 * request with the mac, the ip, the current home id and the access token from mApp. On success,
 * any open GateWayListActivity instance is finished, a new one is started and this screen closes;
 * otherwise the server message or the error is shown.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.GateListSearchRecyclerAdapter;
import cn.wz.smarthouse.Bean.GateSearchUDPBean;
import cn.wz.smarthouse.Myview.view.dialog.EditDialog;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class GateWaySearchListActivity extends BaseActivity {
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.gdnum1)
    TextView gdnum1;
    @InjectView(R.id.gatesearch_list)
    RecyclerView gatesearchList;
    @InjectView(R.id.gatesearch_cardview)
    CardView gatesearchCardview;

    private GateListSearchRecyclerAdapter gateListSearchRecyclerAdapter;

    private GateSearchUDPBean mBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatesearchlist);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        initListener();
        if (getIntent() != null) {
            mBean = (GateSearchUDPBean) getIntent().getSerializableExtra("mBean");
            // The list is built only when all three fields are non-empty; otherwise no adapter is
            // set and the list stays empty.
            if (mBean != null && (!mBean.getIp().equals("")) && (!mBean.getMac().equals("")) && (!mBean.getType().equals(""))) {
                initRecycle(mBean);
            }
        }


    }

    private void initRecycle(GateSearchUDPBean bean) {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);

        gatesearchList.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its content will not change its own size, so it
        // can skip relayout passes.
        gatesearchList.setHasFixedSize(true);

        // The adapter is built from the single bean, the one gateway this screen offers.
        gateListSearchRecyclerAdapter = new GateListSearchRecyclerAdapter(bean, this);
        // The item passed back is the bean to register, and the dialog asks for an alias for it.
        gateListSearchRecyclerAdapter.setOnOpenBtnClickListener(item -> showDialog("请输入别名", item));
        gatesearchList.setAdapter(gateListSearchRecyclerAdapter);
        gatesearchList.setItemAnimator(new DefaultItemAnimator());

    }

    private void initListener() {
        txjl2Back.setOnClickListener(view -> finish());
    }


    private void showDialog(String editHintText, GateSearchUDPBean mBean) {
        EditDialog dialog = new EditDialog(this);
        dialog.setEditHintText(editHintText);
        dialog.setTitleTxtStyle("添加网关", 15, Color.parseColor("#111111"));
        // The dialog closes right after the request is sent, not when it returns; the result comes
        // later as a toast.
        dialog.setYesOnclickListener("确定", name -> {
            createGatewayLogic(name, mBean);
            dialog.dismiss();
        });
        dialog.setNoOnclickListener("取消",  () -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void createGatewayLogic(String name, GateSearchUDPBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("gateway_name", name);
        map.put("gateway_mac",bean.getMac());
        map.put("gateway_local_ip",bean.getIp());
        map.put("home_id", mApp.getHome_id());
        map.put("access_token",mApp.getAccess_token());
        GateWaySearchListActivity act = this;
        // Results are handled on the main thread, so toasts and activity starts run there.
        Engine.getRxJavaApi(this).createGateway(
                map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CheckResposeMsg.msgIsOk(response)) {
                        ToastUtil.show("添加成功");
                        // The static list instance, if set, is finished first, so the new list
                        // screen is not stacked on top of the old one.
                        if (GateWayListActivity._gatewaylistactIns != null) {
                            GateWayListActivity._gatewaylistactIns.finish();
                        }
                        act.startActivity(new Intent(act, GateWayListActivity.class));
                        act.finish();
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(response));
                    }
                }, throwable -> {
                    // Errors are only shown through CheckResposeMsg; nothing is retried.
                    CheckResposeMsg.showExceptionInfo(throwable);
                });
    }
}
