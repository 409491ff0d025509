/*
 * Lists the gateways of the current home and lets the user open, rename, delete or add one.
 * onCreate requests the list for mApp's home id. An empty result sends the user to
 * GateWayManageActivity and closes this screen; otherwise the first result builds the RecyclerView
 * and later results refresh the existing adapter. Swiping a row reveals edit and delete options,
 * which open a name dialog or a confirmation dialog, and each successful update or delete fetches
 * the list again. A static field holds the live instance, and onDestroy clears it.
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

import cn.wz.smarthouse.Adapter.GateListRecyclerAdapter;
import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.Myview.view.dialog.EditDialog;
import cn.wz.smarthouse.Myview.view.dialog.ShowDialog_red;
import cn.wz.smarthouse.Net.Util.ApiException;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * 查询 网关列表
 */
public class GateWayListActivity extends BaseActivity {
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.gdnum1)
    TextView gdnum1;
    @InjectView(R.id.gateway_list)
    RecyclerView gatewayList;
    @InjectView(R.id.gateway_addgate)
    TextView gatewayAddgate;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.rmanage_cardview)
    CardView rmanageCardview;


    private GateListRecyclerAdapter gateListRecyclerAdapter;
    private RecyclerTouchListener onTouchListener;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this instance. This way
     * an older instance being destroyed cannot clear a newer one.
     */
    public static GateWayListActivity _gatewaylistactIns;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatewaylist);
        ButterKnife.inject(this);
        _gatewaylistactIns = this;

        setTransTitleLab(this, top1);//沉浸式状态栏适配
        initListener();
        // First load. The same home id is used for later reloads after a delete.
        gatewayListLogic(mApp.getHome_id());
    }

    @Override
    protected void onDestroy() {
        if (_gatewaylistactIns == this) {
            _gatewaylistactIns = null;
        }
        super.onDestroy();
    }

    private void initRecycle(List<GatewayListBean.DataBean> mlist) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        gatewayList.setLayoutManager(linearLayoutManager);
        gatewayList.setHasFixedSize(true);
        gateListRecyclerAdapter = new GateListRecyclerAdapter(mlist, this);
        // action is a string code from the adapter: 1 opens the rename dialog filled with the
        // current name, 2 opens the delete confirmation, and any other value is ignored.
        gateListRecyclerAdapter.setOnOpenBtnClickListener((bean, action) -> {
            if (action.equals("1")) {//编辑
                showDialog("", bean.getId()+"", bean.getName(), mApp.getHome_id());
            } else if (action.equals("2")) {//删除
                delete(bean.getId()+"");
            }
        });
        // Tapping a row opens SmartDeviceActivity with the row's bean as an extra, so the bean
        // must be a type an Intent can carry.
        gateListRecyclerAdapter.setOnItemSelectedListener(bean -> {
            Intent intent = new Intent(this, SmartDeviceActivity.class);
            intent.putExtra("gateBean", bean);//传递的是 网关列表 item 的 数据
            startActivity(intent);
        });
        gatewayList.setAdapter(gateListRecyclerAdapter);
        gatewayList.setItemAnimator(new DefaultItemAnimator());
        onTouchListener = new RecyclerTouchListener(this, gatewayList);
        // edit and change are the views revealed behind a swiped row; rowFG is the foreground that
        // slides and rowBG the background. The swipe callback is empty, so nothing reacts to it
        // here.
        onTouchListener
                .setSwipeOptionViews(R.id.edit, R.id.change)//设置左滑View的ID，编辑和删除，就是隐藏在item左滑后面的小布局
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                });

        gatewayList.addOnItemTouchListener(onTouchListener);
    }

    private void initListener() {
        txjl2Back.setOnClickListener(v -> finish());
        // Opens GateWayManageActivity without finishing this screen.
        gatewayAddgate.setOnClickListener(v -> startActivity(new Intent(this, GateWayManageActivity.class)));
    }

    /**
     * 编辑网关 弹窗
     *
     * @param s
     */
    private void showDialog(String s, String id, String str, String home_id) {
        EditDialog editDialog = new EditDialog(this);
        // The caller passes an empty hint, and the field starts filled with the current name.
        editDialog.setEditHintText(s);
        editDialog.setTitleTxtStyle("编辑网关名称", 15, Color.parseColor("#111111"));
        editDialog.setEditText(str);
        // str1 is the dialog text at confirm time. It is sent as the new name even if it is
        // unchanged or empty.
        editDialog.setYesOnclickListener("确定", str1 -> {
            updateGatewayLogic(id, str1, home_id);
            editDialog.dismiss();

        });
        editDialog.setNoOnclickListener("取消", () -> {
            editDialog.dismiss();
        });
        editDialog.show();
    }

    /**
     * 查询网关
     *
     * @param home_id
     */
    private void gatewayListLogic(String home_id) {
        Map<String, String> params = new HashMap<>();
        params.put("home_id", home_id);
        params.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(this)
                .getGateway(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // info is the gateway list itself, so size 0 means the home has no gateways.
                    if (info.size()==0) {//无网关,直接跳到网关扫描页面
                        ToastUtil.show("暂无网关信息，请扫描网关");
                        startActivity(new Intent(GateWayListActivity.this, GateWayManageActivity.class));
                        GateWayListActivity.this.finish();
                    } else {
                        // Reusing the adapter after the first load avoids running initRecycle
                        // again, which would add another touch listener to the RecyclerView each
                        // time.
                        if (gateListRecyclerAdapter != null) {
                            gateListRecyclerAdapter.reFlashAll(info);
                        } else {
                            initRecycle(info);
                        }
                    }
                }, e -> {
                    // HTTP and IO errors are silent; an ApiException shows its details.
                    if (!(e instanceof HttpException) && !(e instanceof IOException) && e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        ToastUtil.show(exception.getCode() + "  " + exception.getMessage() + "  " + exception.getDec());
                    }
                });

    }

    /**
     * 修改网关
     *
     * @param gateway_id
     * @param gateway_name
     */
    private void updateGatewayLogic(String gateway_id, String gateway_name, String home_id) {
        Map<String, String> params = new HashMap<>();
        params.put("gateway_id", gateway_id);
        params.put("gateway_name", gateway_name);
        params.put("access_token", mApp.getAccess_token());

        Engine.getRxJavaApi(this)
                .updateGateway(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (CheckResposeMsg.msgIsOk(info)) {
                        ToastUtil.show("修改成功");
                        // Reloads with the home id captured when the dialog was opened, so the
                        // list shows the new name.
                        gatewayListLogic(home_id);
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(info));
                    }
                }, e -> {
                    // Same error rule as the list load: HTTP and IO failures show nothing, and
                    // only an ApiException shows its code, message and description.
                    if (!(e instanceof HttpException) && !(e instanceof IOException) && e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        ToastUtil.show(exception.getCode() + "  " + exception.getMessage() + "  " + exception.getDec());
                    }
                });

    }

    /**
     * 删除网关
     *
     * @param gateway_id
     * @param home_id
     */
    private void deleteGatewayLogic(String gateway_id, String home_id) {
        Map<String, String> params = new HashMap<>();
        params.put("gateway_id", gateway_id);
        params.put("access_token", mApp.getAccess_token());

        Engine.getRxJavaApi(this)
                .deleteGateway(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (CheckResposeMsg.msgIsOk(info)) {
                        ToastUtil.show("删除成功");
                        // Reloads with the current home id. If the deleted gateway was the last
                        // one, the reload gets an empty list, opens GateWayManageActivity and
                        // finishes this screen.
                        gatewayListLogic(mApp.getHome_id());
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(info));
                    }
                }, e -> {
                    // Unlike update, an HTTP or IO failure triggers a reload, so the list shows
                    // whether the delete went through.
                    if (e instanceof HttpException || e instanceof IOException) {
                        gatewayListLogic(mApp.getHome_id());
                    } else if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        ToastUtil.show(exception.getCode() + "  " + exception.getMessage() + "  " + exception.getDec());
                    }
                });

    }


    private void delete(String id) {
        ShowDialog_red showDialog_red = new ShowDialog_red(this);
        showDialog_red.setInfoTxtStyle("删除网关会删除网关下所有设备、场景及智能哟", 16, Color.parseColor("#FF666666"));
        showDialog_red.setTitleTxtStyle("删除提示", 18, Color.parseColor("#FF181818"));
        showDialog_red.setNoOnclickListener("取消", () -> {
            showDialog_red.dismiss();
        });
        // The delete request is sent only after the user confirms here; cancel just closes the
        // dialog.
        showDialog_red.setYesOnclickListener("删除", () -> {
            deleteGatewayLogic(id+"", mApp.getHome_id());
            showDialog_red.dismiss();
        });
        showDialog_red.show();
    }
}
