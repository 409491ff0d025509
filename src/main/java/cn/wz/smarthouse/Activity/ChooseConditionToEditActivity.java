/*
 * Screen for editing an existing smart linkage. It shows the trigger device passed in the intent
 * as editBean, loads the linkage's devices from the server, and lets the user add, edit or remove
 * them. It then saves the result as an UpdateSmart request. Two static lists hold the state:
 * secondChooseList holds the loaded entries plus one trailing entry for the trigger point, and
 * secondDeviceList holds one DeviceListBean per loaded entry at the same index. Other screens
 * change these lists through the static onGetSmartDevice and onChangeSmartDevice, which redraw the
 * static adapter only once the first load has created it.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.SmartChooseCondition1Adapter;
import cn.wz.smarthouse.Bean.CreateSmartBean;
import cn.wz.smarthouse.Bean.SmartByUserIdBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Myview.view.dialog.ShowDialog;
import cn.wz.smarthouse.Net.Util.ApiException;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.GsonUtil;
import cn.wz.smarthouse.util.IcoSelecterUtil;
import cn.wz.smarthouse.util.ToastUtil;

import com.google.gson.JsonSyntaxException;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * 修改智能联动条件三级列表
 */

public class ChooseConditionToEditActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.tjthird_finish_lay)
    RelativeLayout tjthirdFinishLay;
    @InjectView(R.id.tjthird_firstchoose_img)
    ImageView tjthirdFirstchooseImg;
    @InjectView(R.id.tjthird_firstchoose_name)
    TextView tjthirdFirstchooseName;
    @InjectView(R.id.smtsensor_cardview)
    CardView smtsensorCardview;
    @InjectView(R.id.tjthird_devlist)
    RecyclerView tjthirdDevlist;
    @InjectView(R.id.tjthird_cardview1)
    CardView tjthirdCardview1;
    @InjectView(R.id.tjthird_devadd)
    TextView tjthirdDevadd;
    @InjectView(R.id.tjthird_firstchoose_dec)
    TextView tjthirdFirstchooseDec;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to that same activity.
     */
    public static ChooseConditionToEditActivity chooseConditionToEditActivity_instance;
    /**
     * Static so that onGetSmartDevice and onChangeSmartDevice can refresh the list without an
     * instance. It stays null until the first load returns, which is why both
     * methods check it.
     */
    private static SmartChooseCondition1Adapter smartChooseConditionAdapter;
    /**
     * Server-side entries of the linkage. After the load it is one longer than secondDeviceList,
     * because a trailing entry carrying editBean's point_id is appended.
     */
    private static List<SmartDeviceBean.DataBean> secondChooseList = new ArrayList<>();
    /**
     * Request-side copy of each device, kept at the same index as its entry in secondChooseList.
     * This list is what the finish button sends and what the adapter displays.
     */
    private static List<CreateSmartBean.DeviceListBean> secondDeviceList = new ArrayList<>();
    private RecyclerTouchListener onTouchListener;
    private SmartByUserIdBean.DataBean editBean;
    /**
     * Kept so onDestroy can cancel the load, and so the callback never touches views of a
     * destroyed screen.
     */
    private Disposable loadDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseconditionthird);
        // Must follow setContentView, because the injected views are looked up in the content that
        // call installs.
        ButterKnife.inject(this);
        setTransTitleLab(ChooseConditionToEditActivity.this, top1);
        chooseConditionToEditActivity_instance = this;
        // The lists and adapter are static, so a new screen would otherwise start with the devices
        // and adapter left behind by the previous one.
        secondChooseList = new ArrayList<>();
        secondDeviceList = new ArrayList<>();
        smartChooseConditionAdapter = null;
        initListener();
        getIntentEditInfo();
    }

    @Override
    protected void onDestroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // A newer instance may already have replaced the statics. The identity check keeps an
        // older screen's destroy from wiping the newer screen's adapter.
        if (chooseConditionToEditActivity_instance == this) {
            chooseConditionToEditActivity_instance = null;
            smartChooseConditionAdapter = null;
        }
        super.onDestroy();
    }

    private void getIntentEditInfo(){
        editBean = new SmartByUserIdBean.DataBean();
        if (getIntent() != null){
            // The trigger linkage is read under the key editBean. This replaces the empty bean
            // created above.
            editBean = (SmartByUserIdBean.DataBean) getIntent().getSerializableExtra("editBean");
            tjthirdFirstchooseName.setText(editBean.getPoint_name());
            tjthirdFirstchooseDec.setText(editBean.getDec());
            // The icon comes from IcoSelecterUtil, keyed by the device's pro code together with
            // the string "false".
            tjthirdFirstchooseImg.setImageResource(IcoSelecterUtil.getIcoInfo(editBean.getDevice_pro_code(),"false"));
            // The numeric id is turned into the string that the request map expects by
            // concatenating it with an empty string.
            getChooseConditionBySmartId(editBean.getId()+"");
        }
    }

    /**
     * Loads the devices of an existing linkage. On an empty result no devices are listed, but the
     * adapter is still created.
     */
    private void getChooseConditionBySmartId(String smart_id){
        Map<String, String> map = new HashMap<>();
        map.put("smart_id", smart_id);
        map.put("access_token", mApp.getAccess_token());
        // Callbacks are moved to the main thread because they change the adapter and views.
        loadDisposable = Engine.getRxJavaApi(this).getSmartBySmartId(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SmartDeviceBean.DataBean>>() {
                    @Override
                    public void accept(List<SmartDeviceBean.DataBean> secondChooseList) {
                        // With an empty result, nothing is copied, and the static list stays as
                        // the empty list made in onCreate.
                        if (secondChooseList.size()!=0){
                            // The static field now refers to the response list itself. Later adds
                            // and removes change that list.
                            ChooseConditionToEditActivity.secondChooseList = secondChooseList;
                            // Each entry is copied into a DeviceListBean with the fields the save
                            // request needs. point_id becomes a string here. For example, two
                            // returned entries give two beans at indexes 0 and 1.
                            for (int i = 0; i <ChooseConditionToEditActivity.secondChooseList.size() ; i++) {
                                CreateSmartBean.DeviceListBean deviceListBean = new CreateSmartBean.DeviceListBean();
                                deviceListBean.setDevice_action(ChooseConditionToEditActivity.secondChooseList.get(i).getDevice_action());
                                deviceListBean.setAction_dec(ChooseConditionToEditActivity.secondChooseList.get(i).getAction_dec());
                                deviceListBean.setDevice_mac(ChooseConditionToEditActivity.secondChooseList.get(i).getDevice_mac());
                                deviceListBean.setDevice_name(ChooseConditionToEditActivity.secondChooseList.get(i).getDevice_name());
                                deviceListBean.setPoint_id(ChooseConditionToEditActivity.secondChooseList.get(i).getPoint_id()+"");
                                deviceListBean.setPoint_pro_code(ChooseConditionToEditActivity.secondChooseList.get(i).getPoint_pro_code());
                                deviceListBean.setPoint_pro_code_big(ChooseConditionToEditActivity.secondChooseList.get(i).getPoint_pro_code_big());
                                deviceListBean.setPoint_name(ChooseConditionToEditActivity.secondChooseList.get(i).getPoint_name());
                                deviceListBean.setRoom_name(ChooseConditionToEditActivity.secondChooseList.get(i).getRoom_name());
                                secondDeviceList.add(deviceListBean);
                            }
                        }
                        // This trailing entry holds only the trigger's point_id. With two loaded
                        // devices, secondChooseList ends with three entries while secondDeviceList
                        // has two.
                        SmartDeviceBean.DataBean dataBean = new SmartDeviceBean.DataBean();
                        dataBean.setPoint_id(editBean.getPoint_id());
                        ChooseConditionToEditActivity.secondChooseList.add(dataBean);
                        // The adapter is created only here, so it stays null until the first load
                        // succeeds. A failed load leaves the list empty and the adapter null.
                        initRecycle();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws UnsupportedEncodingException, JsonSyntaxException {
                        CheckResposeMsg.showExceptionInfo(e);
                    }
                });
    }

    private void initListener(){
        //返回
        txjl2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving asks for confirmation first. Only the positive button closes the screen,
                // and the cancel button just closes the dialog.
                final ShowDialog showDialog = new ShowDialog(ChooseConditionToEditActivity.this);
                showDialog.setInfoTxtStyle("是否放弃本次只能添加",16, Color.parseColor("#FF666666"));
                showDialog.setTitleTxtStyle("提示", 18,Color.parseColor("#FF181818"));
                showDialog.setNoOnclickListener("取消",
                        () -> {
                            showDialog.dismiss();
                        });
                showDialog.setYesOnclickListener("确定",
                        () -> {
                            showDialog.dismiss();
                            finish();
                        });
                showDialog.show();
            }
        });
        //添加新设备
        tjthirdDevadd.setOnClickListener(view -> {
            Intent intent = new Intent(ChooseConditionToEditActivity.this,ChooseConditionMoreActivity.class);
            // The cast is needed because putExtra takes a Serializable and the field's declared
            // type is List. position is the full size including the trailing trigger entry; for
            // example, two devices give 3.
            intent.putExtra("secondChoose", (Serializable) secondChooseList);
            intent.putExtra("position",secondChooseList.size());
            startActivity(intent);
        });
        //完成设置
        tjthirdFinishLay.setOnClickListener(view -> {
            // The check uses secondDeviceList, because secondChooseList always keeps the trailing
            // trigger entry and is never empty after a load.
            if (secondDeviceList.size()==0){
                ToastUtil.show("设备列表不能为空");
            }else {
                CreateSmartBean createSmartBean = new CreateSmartBean();
                // Every id in the request travels as a string. The user and home ids come from the
                // application object, not from editBean.
                createSmartBean.setControllerType(editBean.getController_type()+"");
                createSmartBean.setUserId(mApp.getUserId_2());
                createSmartBean.setSmartId(editBean.getId()+"");
                createSmartBean.setPointId(editBean.getPoint_id()+"");
                createSmartBean.setService("UpdateSmart");
                createSmartBean.setDeviceMac(editBean.getDevice_mac());
                createSmartBean.setWhere(editBean.getWhere());
                createSmartBean.setHomeId(mApp.getHome_id());
                createSmartBean.setValue(editBean.getValue());
                String sencondDevName = "";
                // Each device adds its action description followed by its name, with no separator
                // between devices.
                for (int i = 0; i <secondDeviceList.size() ; i++) {
                    if (secondDeviceList.size()==1){
                        sencondDevName = sencondDevName + secondDeviceList.get(i).getAction_dec()+secondDeviceList.get(i).getDevice_name();
                    }else {
                        sencondDevName = sencondDevName + secondDeviceList.get(i).getAction_dec()+secondDeviceList.get(i).getDevice_name();
                    }
                }
                // The prefix is 打开 when either where or value equals "ON", and 关闭 otherwise. For
                // example, point name A and one device with action X and name Y give 打开A就XY.
                if (editBean.getWhere().equals("ON")||editBean.getValue().equals("ON")){
                    createSmartBean.setSmartName("打开"+editBean.getPoint_name()+"就"+sencondDevName);
                }else {
                    createSmartBean.setSmartName("关闭"+editBean.getPoint_name()+"就"+sencondDevName);
                }
                createSmartBean.setDeviceList(secondDeviceList);
                // The bean is sent as a UTF-8 JSON body. The update goes through createSmart, and
                // the service field UpdateSmart selects the operation.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(createSmartBean));
                Engine.getRxJavaApi(ChooseConditionToEditActivity.this).createSmart(body)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws UnsupportedEncodingException, JsonSyntaxException  {
                                if (CheckResposeMsg.msgIsOk(s)) {
                                    if (editBean!=null){
                                        ToastUtil.show("修改成功");
                                    }else {
                                        ToastUtil.show("添加成功");
                                    }
                                    //发送更新广播
                                    Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                                    intent.putExtra("data", "refreshSmart");
                                    LocalBroadcastManager.getInstance(ChooseConditionToEditActivity.this).sendBroadcast(intent);
                                    sendBroadcast(intent);
                                    finish();

                                } else {
                                    // A reply that msgIsOk rejects keeps the screen open and shows
                                    // the server's message.
                                    ToastUtil.show(CheckResposeMsg.getMsg(s));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws UnsupportedEncodingException, JsonSyntaxException {
                                // HTTP, IO and other failures are shown through CheckResposeMsg.
                                // An ApiException shows its code, message and dec.
                                if (e instanceof HttpException || e instanceof IOException) {
                                    CheckResposeMsg.showExceptionInfo(e);
                                } else if (e instanceof ApiException) {
                                    ApiException exception = (ApiException) e;
                                    ToastUtil.show(exception.getCode() + "  " + exception.getMessage() + "  " + exception.getDec());
                                } else {
                                    CheckResposeMsg.showExceptionInfo(e);
                                }
                            }
                        });
            }

        });
    }
    /**
     * 初始化设备列表
     * */
    private void initRecycle(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        tjthirdDevlist.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes do not change its own size.
        tjthirdDevlist.setHasFixedSize(true);
        smartChooseConditionAdapter = new SmartChooseCondition1Adapter(this,secondDeviceList);
        // The adapter reports a row's bean, an action type and the row position. Type "1" opens
        // the editor, and any other type deletes the row.
        smartChooseConditionAdapter.setOnOpenBtnClickListener((createSmartBean, type, postion) -> {
            if (type.equals("1")){
                Intent intent = new Intent(ChooseConditionToEditActivity.this,ChooseConditionDeviceEditActivity.class);
                intent.putExtra("createSmartBean",createSmartBean);
                // The same index is valid in secondChooseList because both lists are kept aligned.
                // The editor's changes come back through onChangeSmartDevice with this position.
                intent.putExtra("smartDeviceBean",secondChooseList.get(postion));
                intent.putExtra("position",postion);
                startActivity(intent);
            }else {
                // The same index is removed from both lists so they stay aligned. The flag is set
                // before the second remove, since after it get(postion) would hit the following
                // entry.
                secondDeviceList.remove(postion);
                secondChooseList.get(postion).setIsShow(0);
                secondChooseList.remove(postion);
                smartChooseConditionAdapter.notifyDataSetChanged();
            }
        });
        tjthirdDevlist.setAdapter(smartChooseConditionAdapter);
        onTouchListener = new RecyclerTouchListener(this, tjthirdDevlist);
        // The swipe callback itself does nothing; row actions reach this screen through the
        // adapter listener set above.
        onTouchListener
                .setSwipeOptionViews(R.id.edit, R.id.change)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                });
        tjthirdDevlist.addOnItemTouchListener(onTouchListener);
        tjthirdDevlist.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 从设备列表返回
     * */
    public static void onGetSmartDevice(SmartDeviceBean.DataBean dataBean,CreateSmartBean.DeviceListBean deviceListBean,int type){
        // Inserting at index 0 in both lists keeps entry i paired with bean i, and the trailing
        // trigger entry stays last.
        secondChooseList.add(0,dataBean);
        secondDeviceList.add(0,deviceListBean);
        // The adapter is null before the first load finishes or after the screen is destroyed. The
        // lists still change, and only the redraw is skipped.
        if (smartChooseConditionAdapter!=null){
            smartChooseConditionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 从设备详情返回
     * */
    public static void onChangeSmartDevice(CreateSmartBean.DeviceListBean deviceListBean, int type){
        // type is used as the row index into secondDeviceList. Only the action and its description
        // are replaced, and the other fields of that row keep their values.
        secondDeviceList.get(type).setAction_dec(deviceListBean.getAction_dec());
        secondDeviceList.get(type).setDevice_action(deviceListBean.getDevice_action());
        if (smartChooseConditionAdapter!=null){
            smartChooseConditionAdapter.notifyDataSetChanged();
        }
    }
}
