/*
 * Drives the smart-house home screen. It loads the current home's rooms and devices from the REST
 * API and shows them as one horizontally paged list per room, with a tab strip of room names above
 * it, and keeps device states current from MQTT messages. onResume starts the chain roomListLogic
 * → demo → topRecyclerView → deviceListLogic, and the first device reply builds the pager; later
 * swipes reload only the page that comes into view. All pages share one Home_Bean that demo
 * pre-fills with tongyi empty slots per room; the REST callbacks fill it and the MQTT callback
 * updates it in place. Tapping a device opens a control screen or dialog or sends a command
 * through the server, and the add-device button opens a gateway's join mode on the local network.
 */
package cn.wz.smarthouse.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.wz.smarthouse.Activity.CurtainsActivity;
import cn.wz.smarthouse.Activity.SmartDeviceSearchListActivity;
import cn.wz.smarthouse.Adapter.Adapter;
import cn.wz.smarthouse.Adapter.Home_Pager_Adapter;
import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.Bean.Home_Bean;
import cn.wz.smarthouse.Bean.Home_Mqtt_Bean;
import cn.wz.smarthouse.Bean.Json_Bean;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.Bean.YaokongBean;
import cn.wz.smarthouse.Mqtt.MqttManager;
import cn.wz.smarthouse.Myview.view.dialog.AddListControlDialog;
import cn.wz.smarthouse.Myview.view.dialog.ChooseGatewayDialog;
import cn.wz.smarthouse.Myview.view.dialog.EditDialog;
import cn.wz.smarthouse.Myview.view.titleTab.MyPagerAdapter;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.Net.api.EngineUDP;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.GsonUtil;
import cn.wz.smarthouse.util.ToastUtil;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.lzy.okgo.utils.HttpUtils;
import com.zs.easy.mqtt.EasyMqttService;
import com.zs.easy.mqtt.IEasyMqttCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment_Index extends BaseFragment{
    /**
     * Remote-control dialog held in a static field; it is replaced by a new instance each time a
     * floating-remote device is tapped.
     */
    private static AddListControlDialog addDialog;
    /**
     * Points to the live instance. onActivityCreated sets it, and onDestroy clears it only if it
     * still points to this instance, so an older instance being destroyed never clears a newer
     * one.
     */
    public static HomeFragment_Index home;
    public static EasyMqttService mqttService;
    private TextView index_homename;
        private LoadingDailog dialog;
        private CoordinatorLayout coor;
        private AppBarLayout appbar;
        private Toolbar toolbar;
        private TextView toolbar_titletv;
        private NestedScrollView scroll;
    //查询设备
        private TextView index_adddevice;
        private TextView index_home_nowtemp,index_weather,index_home_humi,index_home_temp,index_home_pm,text_locl;
        private LinearLayoutManager linearLayoutManager3;
        /**
         * The horizontal room pager; tiaozhen sets its height from the number of devices on the
         * shown page.
         */
        private RecyclerViewPager new_list;
        private MyPagerAdapter myPagerAdapter;
        /**
         * Tab strip of room names above the pager, highlighted from se.
         */
        private RecyclerView topview;
        private List<String> aa=new ArrayList<>();
        /**
         * Selection flags for the room tabs, one per room, with only the current page true. The
         * same list object is passed to the top Adapter and to Home_Pager_Adapter, so the
         * highlight moves by changing it in place and then notifying.
         */
        private List<Boolean> se=new ArrayList<>();
        /**
         * One true entry per room, rebuilt together with se in topRecyclerView and handed to
         * Home_Pager_Adapter.
         */
        private List<Boolean> yesno_xian=new ArrayList<>();
        /**
         * Set in roomListLogic to the same list object as roomNameList. The MQTT handlers and the
         * page-change fallback use it to know how many room pages exist, and null means no room
         * list has arrived yet.
         */
        private List<RoomManageBean.DataBean> tidai;
        /**
         * Rooms of the current home, with a synthetic "全部" entry (id "-1") at index 0. Index i
         * here is also page i of the pager and of home_bean.
         */
        private List<RoomManageBean.DataBean> roomNameList;
        private EditDialog createDialog;

        private List<View> viewList=new ArrayList<>();
        private LinearLayout toptop;
    //适配顶部
        private Adapter top_adpter;
        /**
         * Device data for every page: getDate().get(page) is a room and getBody().get(slot) is one
         * device slot. demo replaces it with a fresh skeleton before any devices are written.
         */
        private Home_Bean home_bean=new Home_Bean();
        private Home_Pager_Adapter adapter;
        /**
         * Index of the page currently shown. It is reset to 0 on resume and passed to the adapter
         * on each page change.
         */
        private int pager_num=0;
/**
 * True until the first device list arrives after resume. That reply builds the pager, and later
 * replies only refresh one page.
 */
private boolean yesno=true;




    /**
     * Broker URI that chushihua builds from BaseApplication.IMAGE_HOST and port 1943.
     */
    private String Mqtt_Host="";

/**
 * Number of device slots per room page. demo creates this many, and tiaozhen and the MQTT handlers
 * scan up to this many, so a room page holds at most 200 devices.
 */
private int tongyi=200;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.homefg_index,container,false);
        return view;
    }

    /**
     * Refreshes the home name each time the fragment becomes visible. The null check covers calls
     * that arrive before initView has bound the views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (index_homename!=null) {
                index_homename.setText(mApp.getHomename());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Published first so that other screens can reach this instance through the static field.
        home=this;
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(getActivity());

        // The alias is the user id. setAlias skips an empty one and hands the rest to mHandler,
        // which also runs the timed retry.
        setAlias(mApp.getUserId_2());

        // Registers a single tag, "users", for every user; mTagsCallback only prints the outcome.
        Set<String> set = new LinkedHashSet<>();
        set.add("users");
        JPushInterface.setTags(getActivity(), set, mTagsCallback);

        // Views must be bound before the setText and listener calls below, since all of them go
        // through these fields.
        initView();
        index_homename.setText(mApp.getHomename());
        initListener();
        // Installs the MQTT callback and opens the broker connection. Room and device data arrive
        // later, starting from onResume.
        chushihua();

        setTransTitleLabByPic(getActivity(), toptop);
        if (myPagerAdapter!=null) {
            myPagerAdapter.clean();
        }
    // The string "定位失败" is treated as a failed location. In that case the weather widgets show
    // zeros and "暂无" and the weather API is not called.
    if (!mApp.getLocalCityName().equals("定位失败")){
        getWeatherInfo(mApp.getLocalCityName());
    }else {
        index_home_nowtemp.setText("0");
        index_weather.setText("0");
        index_home_humi.setText("0%");
        index_home_temp.setText("0");
        index_home_pm.setText("暂无");
    }
}

    /**
     * Fetches weather for the given city and writes it into the header views. The city label is
     * set from mApp before the request goes out. The view named for PM receives wind direction
     * followed by wind strength with no separator. A null reply leaves the previous values, and
     * errors go to CheckResposeMsg.
     */
    private void getWeatherInfo(String s) {
        text_locl.setText(mApp.getLocalCityName());
        Map<String, String> params = new HashMap<>();
        params.put("city_name", s);
        // observeOn moves the reply to the main thread before any view is touched; the other
        // requests in this class follow the same pattern.
        Engine.getRxJavaApi(getActivity())
                .getWeather(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean!=null) {
                        index_home_nowtemp.setText(bean.getTemp());
                        index_weather.setText(bean.getWeather());
                        index_home_humi.setText(bean.getHumidity());
                        index_home_temp.setText(bean.getTemperature());
                        index_home_pm.setText(bean.getWind_direction() + bean.getWind_strength());
                    }
                }, e -> {
                    CheckResposeMsg.showExceptionInfo
                            (e);
                });
    }


    /**
     * Binds every view by id from the homefg_index layout. getView() is only non-null after
     * onCreateView has returned, which is why this runs from onActivityCreated.
     */
    public void initView() {
        toptop=getView().findViewById(R.id.toptop);
        scroll=getView().findViewById(R.id.scroll);
        appbar=getView().findViewById(R.id.appbar);
        toolbar=(Toolbar)getView().findViewById(R.id.toolbar);
        topview=getView().findViewById(R.id.topview);
        toolbar_titletv=(TextView) getView().findViewById(R.id.toolbar_titletv);
        coor=(CoordinatorLayout)getView().findViewById(R.id.main_content);
        index_homename=getView().findViewById(R.id.index_homename);
        index_adddevice=getView().findViewById(R.id.index_adddevice);
        index_home_nowtemp=getView().findViewById(R.id.index_home_nowtemp);
        index_weather=getView().findViewById(R.id.index_weather);
        index_home_temp=getView().findViewById(R.id.index_home_temp);
        index_home_humi=getView().findViewById(R.id.index_home_humi);
        index_home_pm=getView().findViewById(R.id.index_home_pm);
        new_list=getView().findViewById(R.id.home_pager);
        text_locl=getView().findViewById(R.id.text_locl);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Closes the shared MqttManager connection and drops the callback when the views go away,
        // so later messages no longer reach this fragment's adapter or views. chushihua sets both
        // up again on the next onActivityCreated.
        MqttManager.getInstance(getActivity().getApplicationContext()).close();
        MqttManager.getInstance(getActivity().getApplicationContext()).setmCallback(null);
    }

    @Override
    public void onDestroy() {
        if (home==this) {
            home=null;
        }
        super.onDestroy();


    }

    /**
     * Wires the add-device button to the current home's gateway list, and fades the toolbar in as
     * the app bar collapses.
     */
    public void initListener() {
        index_adddevice.setOnClickListener(v->{
            gatewayListLogic(mApp.getHome_id());
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Alpha grows with how far the app bar has collapsed: half the absolute offset,
                // capped at 255. An offset of -300 gives 150, and from -510 onward it stays at
                // 255. The toolbar fades in with a fixed green; the title starts black here, but
                // the else branch below replaces that with white.
                toolbar_titletv.setTextColor(Color.argb(Math.min(Math.abs(i)/2,255),0,0,0));
                toolbar.setBackgroundColor(Color.argb(Math.min(Math.abs(i)/2,255),78,198,97));
                // Fully expanded (offset 0) clears the toolbar title, while index_homename in the
                // header shows the home name.
                if(i==0){
                    toolbar_titletv.setText("");
                }else {
                    toolbar_titletv.setTextColor(Color.argb(Math.min(Math.abs(i)/2,255),255,255,255));
                    toolbar_titletv.setText(mApp.getHomename());
                }
            }
        });
    }
    //获取当前家庭的房间列表
    private void roomListLogic(String homeid) {
        // Loads the rooms of the given home and then runs the first load in a fixed order. demo
        // must build home_bean's empty slots before deviceListLogic writes into them.
        // topRecyclerView must fill se and yesno_xian before pager hands them to
        // Home_Pager_Adapter. The first device request uses id "-1" for the all-rooms page at
        // index 0.
        Map<String, String> params = new HashMap<>();
        params.put("home_id", homeid);
        Engine.getRxJavaApi(getActivity())
                .getRoom(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeans -> {
                    // The synthetic all-rooms entry always comes first, even when the home has no
                    // rooms, so there is always at least one page.
                    RoomManageBean.DataBean allMenu = new RoomManageBean.DataBean();
                    allMenu.setRoom_name("全部");
                    allMenu.setId("-1");
                    if(dataBeans.size()==0){
                        roomNameList=new ArrayList<>();
                        roomNameList.add(allMenu);
                    }else {
                        roomNameList=new ArrayList<>();
                        roomNameList.add(allMenu);
                        roomNameList.addAll(dataBeans);
                    }
                    // From here on, tidai and roomNameList refer to the same list.
                    tidai=roomNameList;

demo(roomNameList);

                    topRecyclerView(roomNameList);
                    deviceListLogic("-1", mApp.getUserId_2(),0);
                }, e -> {
                    CheckResposeMsg.showExceptionInfo
                            (e);
                });
    }
    //顶部房间名称列表
    private void topRecyclerView(List<RoomManageBean.DataBean> dataBeans) {
        // Rebuilds the flag lists with only the first room selected, then sets up a horizontal tab
        // strip whose taps move the pager through MoveToPosition. For three rooms, se becomes
        // [true, false, false] and yesno_xian becomes [true, true, true].
        se.clear();
        yesno_xian.clear();
        for (int i=0;i<dataBeans.size();i++){
            yesno_xian.add(true);
            if (i==0){
                se.add(true);
            }else {
                se.add(false);
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topview.setLayoutManager(manager);
        top_adpter = new Adapter(getActivity(), dataBeans, se, new Adapter.OnRecyclerviewItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Relies on linearLayoutManager3, which pager() creates on the first device reply.
                MoveToPosition(linearLayoutManager3, new_list, position);
            }
        });
        topview.setAdapter(top_adpter);
    }
    //获取banner内的列表
    private void pager(List<RoomManageBean.DataBean> dataBeans, Home_Bean home_bean) {
        // Builds the room pager over dataBeans and home_bean, one page per room, and wires taps
        // and page changes. It runs once per resume, on the first device reply, because yesno is
        // cleared right after.
        linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);//水平或垂直

        new_list.setLayoutManager(linearLayoutManager3);
        // A zero change duration lets notifyItemChanged redraw a refreshed page without a
        // cross-fade animation.
        new_list.getItemAnimator().setChangeDuration(0);

        adapter = new Home_Pager_Adapter(getActivity(), dataBeans, se,yesno_xian,home_bean, pager_num,new Home_Pager_Adapter.OnRecyclerviewItemClickListener() {
            @Override
            public void onItemClickListener(Home_Bean home_bean, int page, int pos) {
// Dispatches on the tapped device's product code; a slot with a null code does nothing. Every
// branch takes MAC, network, point and gateway MAC from the same slot.
if (home_bean.getDate().get(page).getBody().get(pos).getPoint_pro_code()!=null){
                if (home_bean.getDate().get(page).getBody().get(pos).getPoint_pro_code().equals("YRCEJMEMXTNSNURSRNUYNFWMN")){//窗帘
                    // Curtains get their own control screen. The bundle carries the same fields a
                    // DeviceController command uses, with an empty Value.
                    Intent intent=new Intent(getActivity(), CurtainsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("Service","DeviceController");
                    bundle.putString("Mac",home_bean.getDate().get(page).getBody().get(pos).getDevice_mac());
                    bundle.putString("Network",home_bean.getDate().get(page).getBody().get(pos).getDevice_net());
                    bundle.putString("Point",home_bean.getDate().get(page).getBody().get(pos).getPoint_node()+"");
                    bundle.putString("Value","");
                    bundle.putString("GatewayMac",home_bean.getDate().get(page).getBody().get(pos).getDevcie_gateway_mac());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (home_bean.getDate().get(page).getBody().get(pos).getPoint_pro_code().equals("PXFRMDHBQVEQCRMHWAASXFHQJ")) {//指纹锁
                    // Locks need a password first; the command itself is sent from mima once the
                    // dialog is confirmed.
                    showDialog("请输入密码锁密码",home_bean,page,pos);
                }else if (home_bean.getDate().get(page).getBody().get(pos).getPoint_pro_code().equals("BJNSRPKBNYDWGLIVHSYEIDILQ")) {//悬浮遥控

                        Object modeInfo = home_bean.getDate().get(page).getBody().get(pos).getMode_info();
                        // mode_info is held as a plain Object, so it is written back to JSON and
                        // parsed with a TypeToken into a typed list of YaokongBean.
                        String rd_json2 = new Gson().toJson(modeInfo);

                    List<YaokongBean> userList2 = new Gson().fromJson(rd_json2, new TypeToken<List<YaokongBean>>() {}.getType());
                    addDialog=new AddListControlDialog(getActivity(), home_bean.getDate().get(page).getBody().get(pos).getId(),"DeviceController",home_bean.getDate().get(page).getBody().get(pos).getDevice_mac(),
                            home_bean.getDate().get(page).getBody().get(pos).getDevice_net(),home_bean.getDate().get(page).getBody().get(pos).getPoint_node()+"",home_bean.getDate().get(page).getBody().get(pos).getDevcie_gateway_mac(),userList2,
                            home_bean.getDate().get(page).getBody().get(pos).getMode_id(),home_bean.getDate().get(page).getBody().get(pos).getDevice_value());
                    addDialog.show();
                }else if (home_bean.getDate().get(page).getBody().get(pos).getPoint_pro_code().equals("HLCSITWXZKHXGDXLNQCZJWIKD")||home_bean.getDate().get(page).getBody().get(pos).getPoint_pro_code().equals("MXQSETEPCJIOBRMHJVDOQTRWZ")) {//加湿器、净化器：不处理点击

                          } else {//开关门
                    // Any other product code is treated as a switch and toggled through
                    // home_post_mqtt.
                    home_post_mqtt(home_bean,page,pos);
                }
            }
}
        });
        new_list.setAdapter(adapter);
        // On each swipe the room now in view is reloaded, and the tab strip's highlight and scroll
        // follow it. The catch branch repeats the same steps, reading tidai in place of dataBeans.
        new_list.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
try {
    pager_num=newPosition;
    adapter.change_pagernum(pager_num);
// Only the newly shown room is fetched, by its id. Page 0 passes "-1", which loads all of the
// user's devices.
deviceListLogic(dataBeans.get(newPosition).getId(), mApp.getUserId_2(),newPosition);
    Log.e("xx",newPosition+"");
    // Leaves only the flag at newPosition true. Because se is shared with top_adpter,
    // notifyDataSetChanged redraws the highlight.
    for (int i=0;i<dataBeans.size();i++){
        if (i==newPosition){
            se.set(i,true);
        }else {
            se.set(i,false);
        }
    }
    top_adpter.notifyDataSetChanged();
    topview.smoothScrollToPosition(newPosition);
}catch (Exception E){
    E.printStackTrace();
    pager_num=newPosition;
    adapter.change_pagernum(pager_num);
    deviceListLogic(tidai.get(newPosition).getId(), mApp.getUserId_2(),newPosition);
    Log.e("xx",newPosition+"");
    for (int i=0;i<tidai.size();i++){
        if (i==newPosition){
            se.set(i,true);
        }else {
            se.set(i,false);
        }
    }
    top_adpter.notifyDataSetChanged();
    topview.smoothScrollToPosition(newPosition);
}
            }
        });
    }
    //顶部滚动部分
    public static void MoveToPosition(LinearLayoutManager linearLayoutManager, RecyclerViewPager recyclerView, int position) {
        // Moves the pager so that position comes into view, choosing a method by where it lies
        // relative to the visible range. At or before the first visible item, or after the last,
        // it jumps with scrollToPosition; inside the range it scrolls by that child's top offset.
        // With first 2, last 4 and position 3, movePosition is 1, and the list scrolls by the top
        // of its second visible child.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            try {
                recyclerView.scrollToPosition(position);

            }catch (Exception E){
                E.printStackTrace();
            }
            //如果跳转位置firstItem 之前(滑动后不可见)，调用该方法
        } else if (position <= lastItem) {
            //跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），
            // scrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // getChildAt counts from the first visible child, which is why firstItem is subtracted
            // from position.
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            //如果要跳转的位置在lastItem 之后，则调用scrollToPosition
            // 滑动到指定位置
            try {
                recyclerView.scrollToPosition(position);

            }catch (Exception E){
                E.printStackTrace();
            }
        }
    }

    //获取当前列表下是否有设备
    private void deviceListLogic(String id, String userid, int position) {
        // Loads the devices of one room, or of all rooms for id "-1", and copies them slot by slot
        // into that room's page of home_bean. position is the page to refresh afterwards; the page
        // written to is found separately by matching id against roomNameList.
        Map<String, String> params = new HashMap<>();
        // For the all-rooms id, only user_id is sent, with no room_id filter.
        if (id.equals("-1")){
            params.put("user_id", userid);
        }else {
            params.put("room_id", id);
            params.put("user_id", userid);
        }
        Engine.getRxJavaApi(getActivity())
                .getDeviceIndex(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gatewayDetail -> {
                    Log.e("xx",gatewayDetail.size()+"");
                    // Finds the page index of the room whose id matches. A later match overrides
                    // an earlier one, and the index stays 0 when nothing matches, so "-1" lands on
                    // the all-rooms page.
                    int intt=0;
                    for (int j=0;j<roomNameList.size();j++){
                        if (roomNameList.get(j).getId().equals(id)){
                            intt=j;
                        }
                    }
// Device i goes into slot i, and slots past the returned count keep their old contents. A page has
// tongyi slots, so at most 200 devices fit. Numbers are turned into strings with +"", and room_id
// receives the device id, which tiaozhen counts.
for (int i=0;i<gatewayDetail.size();i++){
    home_bean.getDate().get(intt).getBody().get(i).setRoom_name(gatewayDetail.get(i).getRoom_name());
    home_bean.getDate().get(intt).getBody().get(i).setRoom_id(gatewayDetail.get(i).getId()+"");
    home_bean.getDate().get(intt).getBody().get(i).setDevice_value(gatewayDetail.get(i).getDevice_value());
    home_bean.getDate().get(intt).getBody().get(i).setDevice_name(gatewayDetail.get(i).getDevice_name());
    home_bean.getDate().get(intt).getBody().get(i).setPoint_pro_code(gatewayDetail.get(i).getPoint_pro_code());
    home_bean.getDate().get(intt).getBody().get(i).setDevcie_gateway_mac(gatewayDetail.get(i).getDevcie_gateway_mac());
    home_bean.getDate().get(intt).getBody().get(i).setDevice_point_num(gatewayDetail.get(i).getDevice_point_num()+"");
    home_bean.getDate().get(intt).getBody().get(i).setDevice_net(gatewayDetail.get(i).getDevice_net());
    home_bean.getDate().get(intt).getBody().get(i).setPoint_node(gatewayDetail.get(i).getPoint_node()+"");
    home_bean.getDate().get(intt).getBody().get(i).setDevice_mac(gatewayDetail.get(i).getDevice_mac());
    home_bean.getDate().get(intt).getBody().get(i).setIs_controller(gatewayDetail.get(i).getIs_controller());
    home_bean.getDate().get(intt).getBody().get(i).setId(gatewayDetail.get(i).getId()+"");
    home_bean.getDate().get(intt).getBody().get(i).setMode_id(gatewayDetail.get(i).getMode_id()+"");
    home_bean.getDate().get(intt).getBody().get(i).setMode_info(gatewayDetail.get(i).getMode_info());
}

                    // An empty reply keeps slot 0's room name empty. The MQTT handlers stop
                    // scanning a page at the first empty room name.
                    if(gatewayDetail.size()==0){
                        home_bean.getDate().get(intt).getBody().get(0).setRoom_name("");
                    }

                    // The first reply after resume builds the pager and sizes it for page 0. Later
                    // replies refresh just the given page and resize for it, and any error there
                    // is only logged.
                    if (yesno){
                        pager(roomNameList, home_bean);
                        tiaozhen(0);
                        yesno=false;
                    }else {
                        try {
                            adapter.notifyItemChanged(position);
                            tiaozhen(position);
                        }catch (Exception E){
                            E.printStackTrace();
                            Log.d("出错啦","xxx");
                        }

                    }

                }, e -> {
                    CheckResposeMsg.showExceptionInfo
                            (e);
                });
    }

    /**
     * Replaces home_bean with a fresh skeleton: one page per room, each with tongyi slots whose
     * string fields are empty and whose is_controller is 1. It is built with org.json and parsed
     * into Home_Bean with Gson. Three rooms give 3 pages of 200 slots, 600 in all. tiaozhen and
     * the MQTT handlers treat an empty room_id or room_name as an unused slot.
     */
    private void demo(List<RoomManageBean.DataBean> dataBeans) throws JSONException {
        JSONObject jsonObject=new JSONObject();
        JSONArray jsonArray=new JSONArray();
        for(int i=0;i<dataBeans.size();i++){
            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("home_id",dataBeans.get(i).getId());

            JSONArray jsonArray1=new JSONArray();
            for (int j=0;j<tongyi;j++) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("room_name", "");
                jsonObject2.put("device_name","");
                jsonObject2.put("room_id", "");
                jsonObject2.put("device_value","");
                jsonObject2.put("point_pro_code","");
                jsonObject2.put("devcie_gateway_mac","");
                jsonObject2.put("device_point_num","");
                jsonObject2.put("device_net","");
                jsonObject2.put("point_node","");
                jsonObject2.put("device_mac","");
                jsonObject2.put("is_controller",1);
                jsonObject2.put("id","");
                jsonObject2.put("mode_id","");
                jsonObject2.put("mode_info","");
                jsonArray1.put(jsonObject2);
            }
            // Writes the page's home_id again, as a string, over the value put above.
            jsonObject1.put("home_id",dataBeans.get(i).getId()+"");
            jsonObject1.put("body",jsonArray1);
            jsonArray.put(jsonObject1);
        }
        jsonObject.put("date",jsonArray);
        home_bean = new Gson().fromJson(jsonObject.toString(), Home_Bean.class);
    }

    /**
     * Every resume restarts the whole load from the room list, with pager_num at 0 and yesno true.
     * The pager is therefore rebuilt with fresh data after returning from another screen.
     */
    @Override
    public void onResume() {
        pager_num=0;
        yesno=true;
        roomListLogic(mApp.getHome_id());
        super.onResume();
    }

    /**
     * Sets the pager height from the number of used slots on page oo; a slot counts as used when
     * its room_id is non-empty. With fewer than 9 devices the height is 1200 pixels; otherwise it
     * is (count + 1) × 130, so 9 devices give 1300 and 12 give 1690. The cast requires the pager's
     * parent to be a RelativeLayout.
     */
    private void  tiaozhen(int oo){
        int i=0;
        for (int j=0;j<tongyi;j++){
            if (!home_bean.getDate().get(oo).getBody().get(j).getRoom_id().equals("")){
                i++;
            }
        }
        if (i<9) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) new_list.getLayoutParams();
            params.height = 1200;
            new_list.setLayoutParams(params);
        }else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) new_list.getLayoutParams();
            i++;
            params.height = i*130;
            new_list.setLayoutParams(params);
        }
    }


    private void connect() {
        mqttService.connect(new IEasyMqttCallBack() {
            @Override
            public void messageArrived(String topic, String msg, int qos) {
                try {
                    if (SmartDeviceSearchListActivity.smart!=null){
                        Json_Bean smart_bean=new Gson().fromJson( msg ,Json_Bean.class);
                        if(smart_bean.getService().equals("AddDevice")){
                            if (smart_bean.isSuccess()){
                                SmartDeviceSearchListActivity.yesno=true;
                                SmartDeviceSearchListActivity.msg=msg;
                            }
                        }
                    }
                }catch (Exception E){
                    E.printStackTrace();
                }
                Log.d("xxx",msg);
                try {

                    Home_Mqtt_Bean mBean = new Gson().fromJson(msg, Home_Mqtt_Bean.class);

                    if(mBean.getService().equals("NotifyInfo")){

                        for (int i=0;i<tidai.size();i++){
                            for (int j=0;j<tongyi;){
                                if (home_bean.getDate().get(i).getBody().get(j).getRoom_name().equals("")){
                                    break;
                                }
                                if (mBean.getMac().equals(home_bean.getDate().get(i).getBody().get(j).getDevice_mac())&&Integer.parseInt(mBean.getPoint())==Integer.parseInt(home_bean.getDate().get(i).getBody().get(j).getPoint_node())) {
                                    home_bean.getDate().get(i).getBody().get(j).setDevice_value(mBean.getValue());
                                    adapter.notifyItemChanged(i);
                                }
                                j++;
                            }
                        }
                    }else if(mBean.getService().equals("AlarmNotify")){

                        for (int i=0;i<tidai.size();i++){
                            for (int j=0;j<tongyi;){
                                if (home_bean.getDate().get(i).getBody().get(j).getRoom_name().equals("")){
                                    break;
                                }
                                if (mBean.getMac().equals(home_bean.getDate().get(i).getBody().get(j).getDevice_mac())&&Integer.parseInt(mBean.getPoint())==Integer.parseInt(home_bean.getDate().get(i).getBody().get(j).getPoint_node())) {
                                    home_bean.getDate().get(i).getBody().get(j).setDevice_value(mBean.getValue());
                                    adapter.notifyItemChanged(i);
                                }
                                j++;
                            }
                        }
                    }
                }catch (Exception E){
                    E.printStackTrace();
                }


            }

            @Override
            public void connectSuccess(IMqttToken token) {

            }

            @Override
            public void connectFailed(IMqttToken token, Throwable throwable) {

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }

            @Override
            public void connectionLost(Throwable throwable) {

            }
        });
    }

    @SuppressLint("MissingPermission")
    private void buildEasyMqttService() {
        String clinid="";
        for (int i=0;i<15;i++){
            clinid+=String.valueOf((int)(Math.random()*10));
        }
        try {
            TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            @SuppressLint("MissingPermission") String imei = tm.getDeviceId();
            clinid=imei;
        }catch (Exception E){
            E.printStackTrace();
        }
        Log.d("xxxx",clinid);

        mqttService = new EasyMqttService.Builder()
                .autoReconnect(true)
                .cleanSession(false)
                .clientId(clinid)//唯一的
                .serverUrl("tcp://"+ BaseApplication.IMAGE_HOST+":1943")
                .bulid(getActivity());
    }

    private void disconnect() {
        mqttService.disconnect();
    }

    private void close() {
        mqttService.close();
    }

    private boolean isConnected() {
        return mqttService.isConnected();
    }

    private void publish(String topic, String message, int qos, boolean retain) {
        mqttService.publish(topic, message, qos, retain);
    }

    private void subscribe() {
        String topic []={"gateway","test_from_fist_debug","test_from_fist_debug"};
        int qos[]={0,1,2};
        mqttService.subscribe(topic, qos);
    }
    private String mqtt_json(String services,String macs,String nets,String points,String values,String gatewaymacs){
        String json=null;
        try {
            //发送的json数据
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("Service", services);
            jsonObject2.put("Mac",macs);
            jsonObject2.put("Network", nets);
            jsonObject2.put("Point", points);//点位
            jsonObject2.put("Value",values);
            jsonObject2.put("GatewayMac", gatewaymacs);//网关mac
            json=jsonObject2.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Toggles a switch-type device: "ON" becomes "OFF", and any other value, including an empty
     * one, becomes "ON". The command goes to the server's getMqtt_return endpoint with the access
     * token. The tile's stored value is not changed here; it changes when a matching NotifyInfo
     * message arrives.
     */
    private void home_post_mqtt(Home_Bean home_bean, int page, int pos){
        String strr;
        if (home_bean.getDate().get(page).getBody().get(pos).getDevice_value().equals("ON")){
            strr="OFF";
        }else {
            strr="ON";
        }
        Map<String, String> params = new HashMap<>();
        params.put("Service", "DeviceController");
        params.put("Mac", home_bean.getDate().get(page).getBody().get(pos).getDevice_mac());
        params.put("Network",home_bean.getDate().get(page).getBody().get(pos).getDevice_net());
        params.put("Point", home_bean.getDate().get(page).getBody().get(pos).getPoint_node()+"");
        params.put("Value", strr);
        params.put("access_token",mApp.getAccess_token());
        params.put("GatewayMac", home_bean.getDate().get(page).getBody().get(pos).getDevcie_gateway_mac());
        Engine.getRxJavaApi(getActivity())
                .getMqtt_return(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gatewayRootInfo -> {
                    // Only failures reach the user, as a toast of the server's message.
                    if (!CheckResposeMsg.msgIsOk(gatewayRootInfo)) {
                        ToastUtil.show(CheckResposeMsg.getMsg(gatewayRootInfo));
                    }
                }, e -> {
                    CheckResposeMsg.showExceptionInfo
                            (e);
                });
    }

    /**
     * Result handler for alias calls made from mHandler. Code 0 logs success. Code 6002 posts the
     * same alias again as MSG_SET_ALIAS, delayed by 1000 × 60 ms, so the retry runs through the
     * handler after 60 seconds. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias successalias"+alias+"tags:"+ tags;
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try aga    in after 60s.";

                    // 延迟 60 秒来调用
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);

                    break;

                default:
                    logs = "Failed with errorCode = " + code+"alias"+alias+tags;
                    break;
            }
            Log.e("JPSH", logs);
        }
    };

    /**
     * Message code shared by setAlias, the timed retry and mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Runs alias registration on the thread the fragment was created on. The first call comes from
     * setAlias and retries come from mAliasCallback; a failure inside the call is caught and
     * logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    try {
                        JPushInterface.setAliasAndTags(getActivity(), (String) msg.obj, null, mAliasCallback);
                    }catch (Exception E){
                        E.printStackTrace();
                    }
                    break;

                default:
            }
        }
    };

    /**
     * Result handler for registering the "users" tag; it only prints the outcome and never
     * retries.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "推送注册成功";
                    break;

                case 6002:
                    logs = "推送注册失败";
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
            System.out.println("推送状态:" + logs);
        }
    };

    /**
     * Empty or null aliases are never sent; otherwise registration goes through mHandler right
     * away.
     */
    private void setAlias(String alias){
        if(!TextUtils.isEmpty(alias)){
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    /**
     * Fetches the home's gateways and shows the loading dialog once they arrive. With exactly one
     * gateway, its join mode is opened at once; with any other count, ChooseGatewayDialog is
     * shown, and closing it also dismisses the loading dialog.
     */
    private void gatewayListLogic(String homeid) {
        Map<String, String> params = new HashMap<>();

        params.put("home_id", homeid);
        params.put("access_token",mApp.getAccess_token());
        Engine.getRxJavaApi(getActivity())
                .getGateway(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The loading dialog is created only after the reply arrives, and each path
                    // below must dismiss it.
                    dialog();
                    if (data.size() == 1) {
                        jiekou_0019(data.get(0).getLocal_ip(),data.get(0).getMac(),data.get(0));
                    } else {
                        ChooseGatewayDialog dialog = new ChooseGatewayDialog(getActivity());
                        dialog.setOnCloseClickListener(()->{
                            dialog.dismiss();
                            if (HomeFragment_Index.this.dialog != null)
                                HomeFragment_Index.this.dialog.dismiss();
                        });
                        dialog.setOnItemClickListener(data1 -> {
                            jiekou_00191(data1.getLocal_ip(),data1.getMac(),data1);
                        });
                        dialog.show();
                    }

                }, e -> {
                    CheckResposeMsg.showExceptionInfo
                            (e);
                });


    }
    /**
     * Asks for the lock password. Confirming sends it through mima and closes the dialog;
     * cancelling only closes it. createDialog is kept in a field so that mima can clear its text
     * on failure.
     */
    private void showDialog(String hint, Home_Bean home_bean, int page, int pos){
        createDialog = new EditDialog(getActivity());
        createDialog.setEditHintText(hint);
        createDialog.setTitleTxtStyle("指纹锁", 15,  Color.parseColor("#111111"));
        createDialog.setYesOnclickListener("确定", password -> {
            mima(home_bean,page,pos,password);
            createDialog.dismiss();
        });
        createDialog.setNoOnclickListener("取消", () -> {
            createDialog.dismiss();
        });
        createDialog.show();
    }
    /**
     * Sends an unlock command: Value is always "ON", and the typed password goes in Pass, together
     * with the device's MAC, network, point, gateway MAC and access token. On failure the password
     * field is cleared and the server's message is shown.
     */
    private void mima(Home_Bean home_bean, int page, int pos,String creatValue){
        Map<String, String> params = new HashMap<>();
        params.put("Service", "DeviceController");
        params.put("Mac", home_bean.getDate().get(page).getBody().get(pos).getDevice_mac());
        params.put("Network",home_bean.getDate().get(page).getBody().get(pos).getDevice_net());
        params.put("Point", home_bean.getDate().get(page).getBody().get(pos).getPoint_node()+"");
        params.put("Value", "ON");
        params.put("Pass", creatValue);
        params.put("access_token",mApp.getAccess_token());
        params.put("GatewayMac", home_bean.getDate().get(page).getBody().get(pos).getDevcie_gateway_mac());
        Engine.getRxJavaApi(getActivity())
                .getMqtt_return(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gatewayRootInfo -> {
                    if (!CheckResposeMsg.msgIsOk(gatewayRootInfo)) {
                        if (createDialog != null) {
                            createDialog.setEditText("");
                        }
                        ToastUtil.show(CheckResposeMsg.getMsg(gatewayRootInfo));
                    }
                }, e -> {
                    CheckResposeMsg.showExceptionInfo
                            (e);
                });
    }
    /**
     * Asks a gateway on the local network to open joining. It posts
     * {"Service":"OpenJoin","GateWayMac":mac} as JSON to port 10006 at local_ip, through EngineUDP
     * instead of Engine. On success the device search screen opens with the gateway bean. Every
     * outcome dismisses the loading dialog, and a network error also asks the user to keep phone
     * and gateway on the same WiFi.
     */
    private void jiekou_0019(String local_ip, String mac, GatewayListBean.DataBean data_bean) {
        Map<String, Object> params = new HashMap<>();
        String jsontext = "";
        params.put("Service", "OpenJoin");
        params.put("GateWayMac", mac);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        jsontext = GsonUtil.toJson(params);

        RequestBody requestBodyJson = RequestBody.create(JSON, jsontext);
        EngineUDP.getRxJavaApi("http://"+local_ip+":10006/", getActivity())
                .deviceController(requestBodyJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (CheckResposeMsg.msgIsSuccess(resp)) {
                        if (dialog!=null)
                            dialog.dismiss();
                        Intent intent = new Intent(getActivity(), SmartDeviceSearchListActivity.class);
                        intent.putExtra("mBean", data_bean);
                        startActivity(intent);
                    } else {
                        if (dialog != null)
                            dialog.dismiss();
                        ToastUtil.show(CheckResposeMsg.getMsg(resp));

                    }
                }, e -> {
                    if (dialog != null)
                        dialog.dismiss();
                    CheckResposeMsg.showExceptionInfo(e);
                    ToastUtil.show("请保持网关与手机在同一WiFi网络");
                });
    }
    /**
     * Used for a gateway picked in ChooseGatewayDialog. It sends the same OpenJoin request as
     * jiekou_0019 and handles the reply the same way.
     */
    private void jiekou_00191(String local_ip, String mac, GatewayListBean.DataBean data_bean) {
        Map<String, Object> params = new HashMap<>();
        String jsontext = "";
        params.put("Service", "OpenJoin");
        params.put("GateWayMac", mac);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        jsontext = GsonUtil.toJson(params);

        RequestBody requestBodyJson = RequestBody.create(JSON, jsontext);
        EngineUDP.getRxJavaApi("http://"+local_ip+":10006/", getActivity())
                .deviceController(requestBodyJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (CheckResposeMsg.msgIsSuccess(resp)) {
                        if (dialog != null)
                            dialog.dismiss();
                        Intent intent = new Intent(getActivity(), SmartDeviceSearchListActivity.class);
                        intent.putExtra("mBean", data_bean);
                        startActivity(intent);
                    } else {
                        if (dialog != null)
                            dialog.dismiss();
                        ToastUtil.show(CheckResposeMsg.getMsg(resp));

                    }
                }, e -> {
                    if (dialog != null)
                        dialog.dismiss();
                    CheckResposeMsg.showExceptionInfo(e);
                    ToastUtil.show("请保持网关与手机在同一WiFi网络");
                });
    }

    /**
     * Creates and shows a fresh cancelable loading dialog and stores it in the field; any failure
     * while building or showing it is only logged.
     */
    private void dialog() {
        try {
        dialog = new LoadingDailog.Builder(getActivity())
                .setMessage("连接中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }catch (Exception E){
        E.printStackTrace();
    }
    }
    /**
     * Installs the message callback on the shared MqttManager, then closes any old connection and
     * connects again with a new client id. The callback keeps home_bean's device values in step
     * with NotifyInfo and AlarmNotify messages.
     */
    public void chushihua(){
        MqttManager.getInstance(getActivity().getApplicationContext()).setmCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable throwable) {

            }

            @Override
            public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
                Log.d("ok","ok");
                // The payload is first offered to the device search screen, then read as a home
                // status message. Both parses sit in try blocks, so a payload that fits neither is
                // only logged.
                String msg=mqttMessage.toString();
                try {
                    // While the search screen exists, a successful AddDevice reply sets its static
                    // yesno flag and stores the raw message for it.
                    if (SmartDeviceSearchListActivity.smart!=null){
                        Json_Bean smart_bean=new Gson().fromJson( msg ,Json_Bean.class);
                        if(smart_bean.getService().equals("AddDevice")){
                            if (smart_bean.isSuccess()){
                                SmartDeviceSearchListActivity.yesno=true;
                                SmartDeviceSearchListActivity.msg=msg;
                            }
                        }
                    }
                }catch (Exception E){
                    E.printStackTrace();
                }
                Log.d("xxx",msg);
                try {

                    Home_Mqtt_Bean mBean = new Gson().fromJson(msg, Home_Mqtt_Bean.class);

                    // NotifyInfo and AlarmNotify are handled the same way. The update is posted to
                    // the UI thread, since this callback runs on the MQTT client's thread and the
                    // loops touch home_bean and the adapter.
                    if(mBean.getService().equals("NotifyInfo")){
                        new Thread(){
                            @Override
                            public void run() {
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // tidai is null until the first room list arrives, so
                                        // messages received before then change nothing.
                                        if (tidai!=null){
                                        for (int i=0;i<tidai.size();i++){
                                            // Each page is scanned from slot 0 up to the first
                                            // empty room_name. A device matches on MAC and on
                                            // point compared as integers, so "03" equals "3". A
                                            // device listed both on the all-rooms page and on its
                                            // own room page matches on both pages, and both tiles
                                            // are updated through AutoUpdata.
                                            for (int j=0;j<tongyi;){
                                                if (home_bean.getDate().get(i).getBody().get(j).getRoom_name().equals("")){
                                                    break;
                                                }
                                                if (mBean.getMac().equals(home_bean.getDate().get(i).getBody().get(j).getDevice_mac())&&Integer.parseInt(mBean.getPoint())==Integer.parseInt(home_bean.getDate().get(i).getBody().get(j).getPoint_node())) {
                                                    home_bean.getDate().get(i).getBody().get(j).setDevice_value(mBean.getValue());
                                                    adapter.AutoUpdata(i,j,mBean.getValue());
                                                }
                                                j++;
                                            }
                                        }
                                        }
                                    }
                                });
                            }
                        }.start();

                    }else if(mBean.getService().equals("AlarmNotify")){
                        new Thread(){
                            @Override
                            public void run() {
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tidai!=null){
                                        for (int i=0;i<tidai.size();i++){
                                            for (int j=0;j<tongyi;){
                                                if (home_bean.getDate().get(i).getBody().get(j).getRoom_name().equals("")){
                                                    break;
                                                }
                                                if (mBean.getMac().equals(home_bean.getDate().get(i).getBody().get(j).getDevice_mac())&&Integer.parseInt(mBean.getPoint())==Integer.parseInt(home_bean.getDate().get(i).getBody().get(j).getPoint_node())) {
                                                    home_bean.getDate().get(i).getBody().get(j).setDevice_value(mBean.getValue());
                                                    adapter.AutoUpdata(i,j,mBean.getValue());
                                                }
                                                j++;
                                            }
                                        }
                                    }

                                    }
                                });
                            }
                        }.start();
                    }
                }catch (Exception E){
                    E.printStackTrace();
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        });
        // The client id starts as 15 random decimal digits. It is replaced by the phone's device
        // id when that can be read and is non-empty; a missing permission or any other failure
        // keeps the random id.
        String clinid="";
        for (int i=0;i<15;i++){
            clinid+=String.valueOf((int)(Math.random()*10));
        }
        try {
            TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            @SuppressLint("MissingPermission") String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                clinid=imei;
            }
        }catch (Exception E){
            E.printStackTrace();
        }

        MqttManager.getInstance(getActivity().getApplicationContext()).close();
        Mqtt_Host="tcp://"+ BaseApplication.IMAGE_HOST+":1943";
        MqttManager.getInstance(getActivity().getApplicationContext()).createConnect(Mqtt_Host,null, null,clinid);

    }

}
