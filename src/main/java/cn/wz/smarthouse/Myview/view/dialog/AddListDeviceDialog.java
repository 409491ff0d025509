/*
 * Full-screen dialog for naming several devices at once and putting them all in one room. The
 * caller gives the number of devices and a Json_Bean; onCreate fills list_name with that many
 * empty strings and hands it, with the hint and prefilled text, to Dialog_add_list_Adapter, whose
 * callback list then replaces list_name. Confirm passes the names and room id to the caller's
 * listener only when each of the first size names is non-null and non-empty and a room has been
 * picked. Rooms come from an asynchronous request for the current home. Labels, listeners, hint,
 * text and title must be set before the first show, since onCreate reads them once.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.wz.smarthouse.Activity.RoomManageActivity;
import cn.wz.smarthouse.Adapter.Dialog_add_list_Adapter;
import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.Bean.Json_Bean;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddListDeviceDialog extends Dialog {
    private Button yes;
    private Button no;
    private TextView dev_name;
    private TextView adddevice_room;
    private String roomId="";//房间信息
    private String devName="";//设备名称
    private String yesStr, noStr;//确定和取消按钮的字符串
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private List<RoomManageBean.DataBean> roomList;
    private String hintText,edtText;
    /**
     * Number of name entries; it sets both the length of the placeholder list and how many entries
     * the confirm check reads.
     */
    private int size=0;//设备数量

    private RecyclerView list;
    private Dialog_add_list_Adapter adpter;
    private List<String> list_name=new ArrayList<>();
    private Context context;
    private BaseApplication mApp;
    private Json_Bean json_bean;




    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    /**
     * 设置取消按钮的显示内容和监听
     *
     * @param str
     * @param onNoOnclickListener
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     *
     * @param str
     * @param onYesOnclickListener
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public AddListDeviceDialog(Context context,int size,Json_Bean json_bean) {
        super(context, R.style.custom_dialog_style);
        this.context=context;
        this.json_bean=json_bean;
        this.size=size;
        mApp= (BaseApplication) context.getApplicationContext();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addlist);
        setCanceledOnTouchOutside(false);
        // The room request only assigns roomList in its callback, so it may start before the views
        // are bound.
        getRoomList();
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        // Placeholders give the confirm check size entries before the adapter reports anything;
        // with size 3 the list is "", "", "" and confirm shows the name message until all three
        // are filled.
        for (int n=0;n<size;n++){
            list_name.add("");
        }
        // The hint and prefilled text go to the adapter, not to a view here, so setEditHintText
        // and setEditText only take effect if called before onCreate.
        adpter = new Dialog_add_list_Adapter(context,size,hintText,edtText,list_name,json_bean, new Dialog_add_list_Adapter.OnRecyclerviewItemClickListener() {
            @Override
            public void onItemClickListener(List<String> list) {
                // From here on the dialog reads whatever list the adapter passed, not its own
                // placeholder list.
                list_name=list;
                Log.e("xxx",list_name.get(0).toString());
            }
        });
        list.setAdapter(adpter);
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
//设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // b tracks the names; any exception while reading them, such as a list shorter
                    // than size, counts as invalid.
                    boolean b=true;
                    try {
                        for (int i=0;i<size;i++){
                            // Only null and "" fail; names are not trimmed here, so spaces count
                            // as a name.
                            if (list_name.get(i)==null||list_name.get(i).equals("")){
                                b=false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        b=false;
                    }
                    boolean cc=true;
                    // cc tracks whether a room has been picked.
                    if(roomId==null||roomId.equals("")){
                        cc=false;
                    }
                    // When both checks fail the room message is shown first, the reverse of the
                    // order in AddDeviceDialog.
                    if(b&&cc){
                        // The listener receives list_name itself, holding at least size names.
                        yesOnclickListener.onYesClick(list_name,roomId);
                    }else if(roomId==null||roomId.equals("")){
                        ToastUtil.show("请选择房间");
                    }else {
                        ToastUtil.show("设备名称不能为空");
                    }
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        // The room field opens the picker; the picked room id is what confirm checks.
        adddevice_room.setOnClickListener(v->showOptionPicker());
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        //如果用户自定了yesStr和noStr
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if(devName!=null){
            dev_name.setText(devName);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        adddevice_room= (TextView) findViewById(R.id.adddevice_room);
        dev_name= (TextView) findViewById(R.id.dev_name);
        list= (RecyclerView) findViewById(R.id.list_add);
    }

    /**
     * 从外界Activity为Dialog设置dialog界面的编辑框提示内容
     *
     * @param hintTextStr
     */
    public void setEditHintText(String hintTextStr) {
        hintText = hintTextStr;
    }
    /**
     * 从外界Activity为Dialog设置dialog界面的文本框内容
     *
     * @param edtTextStr
     */
    public void setEditText(String edtTextStr) {
        edtText = edtTextStr;
    }
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Applied after super.show() has created the window; clearing the decor padding lets the
        // content reach the screen edges.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog宽度为全屏
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog高度为全屏
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
    //选择房间
    private void showOptionPicker() {
        // If the rooms are not loaded yet, the tap starts another request instead of showing the
        // picker, so the user must tap again once it returns.
        if(roomList==null){
            getRoomList();
            return;
        }
        List<String> list = new ArrayList<>();
        for(int j=0;j<roomList.size();j++){
            // Names keep roomList order, so the picker's index maps back to the same room.
            list.add(roomList.get(j).getRoom_name());
        }
        if(list.size()!=0){
            // The cast requires the dialog to have been built with an Activity context.
            OptionPicker picker = new OptionPicker((Activity) context, list);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(Color.BLUE, 10);
            picker.setSelectedIndex(1);
            picker.setCycleDisable(true);
            picker.setTextSize(16);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    adddevice_room.setText(item);
                    // Only the room id is stored for confirm; the field shows the picked name.
                    roomId=roomList.get(index).getId();
                }
            });
            picker.show();
        }else {
            // A loaded but empty list means the home has no rooms, so the user is sent to room
            // management and this dialog closes.
            ToastUtil.show("您未添加房间，请先添加房间后再进行操作");
            context.startActivity(new Intent(context, RoomManageActivity.class));
            dismiss();
        }
    }
    private void getRoomList(){
        Map<String,String> map=new HashMap<>();
        map.put("home_id",mApp.getHome_id());
        Engine.getRxJavaApi(context).getRoom(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data ->{
                            // An empty reply still becomes a non-null list, which the picker reads
                            // as "no rooms" rather than "not loaded". Errors are reported by
                            // CheckResposeMsg and leave roomList unchanged.
                            if(data.size()==0){
                                roomList=new ArrayList<>();
                            }else {
                                roomList=data;
                            }
                        },
                        e->CheckResposeMsg.showExceptionInfo(e));
    }

    /**
     * 设置Dialog确定按钮的回调
     */
    public interface onYesOnclickListener {
        /**
         * Called only when a room is picked and none of the first size names is null or "".
         */
        public void onYesClick(List<String> strlist,String roomid);
    }

    /**
     * 设置Dialog取消按钮的回调
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
