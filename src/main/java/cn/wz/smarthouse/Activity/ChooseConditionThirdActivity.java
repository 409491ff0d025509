/*
 * Final step of building a smart rule: it shows the main condition passed in from the earlier
 * screen, keeps a list of added device actions, and sends the whole rule to the server. onCreate
 * reads the main condition from the intent, shows it and builds the list, and the add button opens
 * ChooseConditionMoreActivity. The static onGetSmartDevice and onChangeSmartDevice add and update
 * entries from outside the screen, which is why the two lists and the adapter are static. The
 * finish button builds a CreateSmartBean, posts it as JSON and on success broadcasts a refresh and
 * closes.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.SmartChooseCondition1Adapter;
import cn.wz.smarthouse.Bean.CreateSmartBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Net.Util.ApiException;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.GsonUtil;
import cn.wz.smarthouse.util.IcoSelecterUtil;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * 添加设备 第三页 设置监控 电器 等不同电器不同四有的动作 如 开  关
 */

public class ChooseConditionThirdActivity extends BaseActivity {
    /**
     * Holds the most recently created instance until that screen is destroyed.
     */
    public static ChooseConditionThirdActivity chooseConditionThirdActivity_instance;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;//返回按钮
    @InjectView(R.id.tjthird_finish_lay)
    RelativeLayout tjthirdFinishLay;//完成 按钮
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.tjthird_firstchoose_img)
    ImageView tjthirdFirstchooseImg;//主条件设备的图标
    @InjectView(R.id.tjthird_firstchoose_name)
    TextView tjthirdFirstchooseName;//主条件设备的名称
    @InjectView(R.id.tjthird_firstchoose_dec)
    TextView tjthirdFirstchooseDec;//主条件动作
    @InjectView(R.id.smtsensor_cardview)
    CardView smtsensorCardview;//主条件 说明背景
    @InjectView(R.id.tjthird_devlist)
    RecyclerView tjthirdDevlist;
    @InjectView(R.id.tjthird_cardview1)
    CardView tjthirdCardview1;
    /**
     * Static so the static update methods below can refresh the list; onDestroy clears it.
     */
    private static SmartChooseCondition1Adapter smartChooseConditionAdapter;
    private RecyclerTouchListener onTouchListener;
    @InjectView(R.id.tjthird_devadd)
    TextView tjthirdDevadd;//添加副条件


    //主条件
    private Map<String, Object> zhudongConditionMap;//整个主条件 包括list列表 和stting传输
    /**
     * Action side of the main condition, taken from key devBean2 of the zhudongMap extra.
     */
    private CreateSmartBean.DeviceListBean zhudongCreateBean;
    /**
     * Device side of the main condition, taken from key devBean1; it also becomes entry 0 of
     * secondChooseList.
     */
    private SmartDeviceBean.DataBean zhudongmBean;

    //添加副条件列表
    private static List<SmartDeviceBean.DataBean> secondChooseList = new ArrayList<>();
    /**
     * The two lists run in step: secondChooseList holds the main device at index 0 and then one
     * device per added condition, while this list holds only the added conditions, so entry i here
     * matches entry i + 1 there.
     */
    private static List<CreateSmartBean.DeviceListBean> secondDeviceList = new ArrayList<>();//选中的列表 用于传输

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseconditionthird);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        chooseConditionThirdActivity_instance = this;
        getIntentZhuDongInfo();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (chooseConditionThirdActivity_instance == this) {
            chooseConditionThirdActivity_instance = null;
            // Only the current instance clears the shared adapter, so the static methods stop
            // notifying a list that is gone while a newer screen keeps its own.
            smartChooseConditionAdapter = null;
        }
        super.onDestroy();
    }

    /*
     * 获取主条件信息
     */
    private void getIntentZhuDongInfo() {
        if (getIntent() != null) {
            // Fresh lists per screen, made before initRecycle hands secondDeviceList to the
            // adapter, so selections left by an earlier screen do not carry over.
            secondDeviceList = new ArrayList<>();
            secondChooseList = new ArrayList<>();

            zhudongConditionMap = (Map<String, Object>) getIntent().getSerializableExtra("zhudongMap");
            //主条件
            zhudongmBean = (SmartDeviceBean.DataBean) zhudongConditionMap.get("devBean1");
            zhudongCreateBean = (CreateSmartBean.DeviceListBean) zhudongConditionMap.get("devBean2");
            //标记为已选
            zhudongmBean.setIsShow(1);
            secondChooseList.add(zhudongmBean);

            tjthirdFirstchooseName.setText(zhudongmBean.getDevice_name());
            tjthirdFirstchooseDec.setText(zhudongCreateBean.getAction_dec());//名称应该是 动作
            tjthirdFirstchooseImg.setImageResource(IcoSelecterUtil.getIcoInfo(zhudongCreateBean.getPoint_pro_code_big(), "false"));
            //刷新列表
            initRecycle();
        }
    }

    private void initListener() {
        txjl2Back.setOnClickListener(view -> finish());
        //添加副条件
        tjthirdDevadd.setOnClickListener(view -> {
            Intent intent = new Intent(ChooseConditionThirdActivity.this, ChooseConditionMoreActivity.class);
            // The whole chosen list goes along as Serializable under secondChoose, with type 1.
            intent.putExtra("secondChoose", (Serializable) secondChooseList);
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        //完成按钮
        tjthirdFinishLay.setOnClickListener(view -> {
            // At least one added condition is required before anything is sent.
            if (secondDeviceList.size() == 0) {
                ToastUtil.show("设备列表不能为空");
                return;
            }

            CreateSmartBean bean = new CreateSmartBean();
            // Controller type, point id and MAC all come from the main device; where and value
            // below both take the main condition's action.
            bean.setControllerType("" + zhudongmBean.getSelect_type());
            bean.setUserId(mApp.getUserId_2());
            bean.setPointId("" + zhudongmBean.getId());
            bean.setService("AddSmart");
            bean.setDeviceMac(zhudongmBean.getDevice_mac());
            bean.setWhere(zhudongCreateBean.getDevice_action());
            bean.setHomeId(mApp.getHome_id());
            bean.setValue(zhudongCreateBean.getDevice_action());

            String timeStr = "";
            // Both branches append the same text, so each entry adds its action description then
            // its device name with no separator; entries (ON, Lamp) and (OFF, Fan) give
            // ONLampOFFFan.
            for (int i = 0; i < secondDeviceList.size(); i++) {
                if (secondDeviceList.size() == 1) {
                    timeStr = timeStr + secondDeviceList.get(i).getAction_dec() + secondDeviceList.get(i).getDevice_name();
                } else {
                    timeStr = timeStr + secondDeviceList.get(i).getAction_dec() + secondDeviceList.get(i).getDevice_name();
                }
            }
            // The rule name starts with 打开 when either the action or its description is ON, else
            // 关闭; main device Door with action ON and the text above gives 打开Door就ONLampOFFFan.
            if (zhudongCreateBean.getDevice_action().equals("ON") || zhudongCreateBean.getAction_dec().equals("ON")) {
                bean.setSmartName("打开" + zhudongCreateBean.getDevice_name() + "就" + timeStr);
            } else {
                bean.setSmartName("关闭" + zhudongCreateBean.getDevice_name() + "就" + timeStr);
            }

            //条件列表
            bean.setDeviceList(secondDeviceList);
            // The bean is sent as a UTF-8 JSON body built by GsonUtil.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(bean));
            // 请求创建场景
            Engine.getRxJavaApi(this).createSmart(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (CheckResposeMsg.msgIsOk(s)) {
                            ToastUtil.show("添加成功");
                            // The refresh intent goes out both through LocalBroadcastManager and
                            // as a normal broadcast before the screen closes.
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                            intent.putExtra("data", "refreshSmart");
                            LocalBroadcastManager.getInstance(ChooseConditionThirdActivity.this).sendBroadcast(intent);
                            sendBroadcast(intent);
                            finish();
                        } else {
                            // A reply that CheckResposeMsg rejects shows its message and keeps the
                            // screen open.
                            ToastUtil.show(CheckResposeMsg.getMsg(s));
                        }
                    }, throwable -> {
                        // An ApiException that is neither an HttpException nor an IOException
                        // shows its details; other failures show a general failure message.
                        if (!(throwable instanceof HttpException) && !(throwable instanceof IOException)
                                && throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            ToastUtil.show(e.getCode() + "  " + e.getMessage() + "  " + e.getDec());
                        } else {
                            ToastUtil.show("添加失败");
                        }
                    });

        });
    }


    /**
     * 初始化设备列表
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        tjthirdDevlist.setLayoutManager(layoutManager);
        tjthirdDevlist.setHasFixedSize(true);

        // The adapter wraps secondDeviceList itself, so entries added or changed through the
        // static methods show after a notify.
        smartChooseConditionAdapter = new SmartChooseCondition1Adapter(this, secondDeviceList);
        smartChooseConditionAdapter.setOnOpenBtnClickListener((CreateSmartBean.DeviceListBean bean, String where, int position) -> {
            // "1" means edit; any other value deletes the row. secondChooseList starts with the
            // main-condition bean, so row position is entry position + 1 there.
            if (where.equals("1")) {//编辑
                Intent intent = new Intent(ChooseConditionThirdActivity.this, ChooseConditionDeviceEditActivity.class);
                intent.putExtra("createSmartBean", bean);
                intent.putExtra("smartDeviceBean", secondChooseList.get(position + 1));
                intent.putExtra("position", position);
                startActivity(intent);
            } else {//删除

                // Delete keeps both lists in step: position 0 removes entry 0 here and entry 1 of
                // secondChooseList, whose flag is reset to 0 first.
                secondDeviceList.remove(position);
                secondChooseList.get(position + 1).setIsShow(0);
                secondChooseList.remove(position + 1);
                smartChooseConditionAdapter.notifyDataSetChanged();
            }
        });
        tjthirdDevlist.setAdapter(smartChooseConditionAdapter);
        //左右滑动
        onTouchListener = new RecyclerTouchListener(this, tjthirdDevlist);
        // Swipe reveals the edit and change option views behind rowFG; the option callback passed
        // here does nothing.
        onTouchListener
                .setSwipeOptionViews(R.id.edit, R.id.change)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                });

        tjthirdDevlist.addOnItemTouchListener(onTouchListener);
        tjthirdDevlist.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * 获取到了 一个新的智能模组
     */
    public static void onGetSmartDevice(SmartDeviceBean.DataBean smartDeviceBean, CreateSmartBean.DeviceListBean deviceListBean) {
        // Appends to both lists together to keep the index offset; because the lists are static
        // this works with no screen open, and the refresh runs only while an adapter exists.
        secondChooseList.add(smartDeviceBean);
        secondDeviceList.add(deviceListBean);

        if (smartChooseConditionAdapter != null) {
            smartChooseConditionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 改变设备的属性
     */
    public static void onChangeSmartDevice(CreateSmartBean.DeviceListBean mBean, int position) {
        // Copies the action and its description into the entry at position, an index into
        // secondDeviceList like the one the edit row sends; other fields stay as they were.
        secondDeviceList.get(position).setAction_dec(mBean.getAction_dec());
        secondDeviceList.get(position).setDevice_action(mBean.getDevice_action());
        if (smartChooseConditionAdapter != null) {
            smartChooseConditionAdapter.notifyDataSetChanged();
        }
    }
}
