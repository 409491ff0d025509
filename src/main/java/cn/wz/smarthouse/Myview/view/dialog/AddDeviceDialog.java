/*
 * Full-screen dialog that asks for a name for a new device and the room to put it in, then gives
 * both to the caller's confirm listener. Callers set button labels, listeners, hint, prefilled
 * text and title before the first show(); onCreate copies them into the views once, so later
 * changes to these fields do not reach the screen. onCreate also starts an asynchronous request
 * for the current home's rooms, which the room picker relies on; with no rooms the user is sent to
 * RoomManageActivity and the dialog closes. Confirm and cancel never dismiss the dialog
 * themselves; the listeners must do it.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.wz.smarthouse.Activity.RoomManageActivity;
import cn.wz.smarthouse.AppConfig.BaseApplication;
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

public class AddDeviceDialog extends Dialog {
    private Button yes;
    private Button no;
    private TextView dev_name;
    private EditText adddevice_txt;
    private TextView adddevice_room;
    /**
     * Stays "" until a room is picked in the option picker; the confirm check uses this to force a
     * choice.
     */
    private String roomId="";//房间信息
    private String devName="";//设备名称
    private String yesStr, noStr;//确定和取消按钮的字符串
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private String hintText,edtText;
    private Context context;
    private BaseApplication mApp;
    /**
     * Null until the room request succeeds, then non-null, and empty when the home has no rooms.
     */
    private List<RoomManageBean.DataBean> roomList;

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
        // A null str keeps the label from the layout; the listener is replaced either way, and a
        // null listener makes the button do nothing.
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

    public AddDeviceDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        this.context = context;
        // The cast needs the application to be a BaseApplication, which supplies the home id for
        // the room request.
        mApp= (BaseApplication) context.getApplicationContext();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adddevice);
        setCanceledOnTouchOutside(false);
        // The request's callback only assigns roomList, so starting it before the views are bound
        // is harmless.
        getRoomList();
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();

    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
//设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a confirm listener the button does nothing, not even validation.
                if (yesOnclickListener != null) {
                    // The name is trimmed, so "  " counts as empty; when both the name and the
                    // room are missing, the name message wins.
                    if (adddevice_txt.getText().toString().trim().equals("") || roomId.equals("")) {
                        if(adddevice_txt.getText().toString().trim().equals("")){
                            ToastUtil.show("设备名称不能为空");
                        }else {
                            ToastUtil.show("请选择房间");
                        }
                    }else {
                        // The listener gets the trimmed, non-empty name and the id of the picked
                        // room.
                        yesOnclickListener.onYesClick(adddevice_txt.getText().toString().trim(),roomId);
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
        adddevice_room.setOnClickListener(v->showOptionPicker());
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        if(hintText!=null){
            adddevice_txt.setHint(hintText);
        }
        if(edtText!=null){
            adddevice_txt.setText(edtText);
        }
        //如果用户自定了yesStr和noStr
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        // devName starts as "", so the title is overwritten even when setDevName was never called.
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
        adddevice_txt= (EditText) findViewById(R.id.adddevice_txt);
        adddevice_room= (TextView) findViewById(R.id.adddevice_room);
        dev_name= (TextView) findViewById(R.id.dev_name);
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
        // Runs after super.show(), which creates the dialog on its first call; clearing the decor
        // padding lets the full-screen content reach the screen edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog宽度为全屏
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog高度为全屏
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
    //选择房间
    private void showOptionPicker() {
        // While the room request has not returned, or after it failed, a tap on the room field is
        // ignored.
        if(roomList==null){
            return;
        }
        List<String> list = new ArrayList<>();
        for(int j=0;j<roomList.size();j++){
            // Names are added in roomList order, so the index the picker reports maps straight
            // back to the same room in roomList.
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
                    // Only the id is kept for confirm; the shown text is just the picked name.
                    roomId=roomList.get(index).getId();
                }
            });
            picker.show();
        }else {
            // An empty but loaded list means the home has no rooms, so the user is sent to room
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
                            // An empty reply becomes a fresh empty list, so after a success
                            // roomList is non-null, which lets the picker tell "no rooms" from
                            // "not loaded yet". Errors leave roomList as it was and are reported
                            // by CheckResposeMsg.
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
         * Called only with a trimmed, non-empty name and a picked room id.
         */
        public void onYesClick(String str,String room_id);
    }
    

    /**
     * 设置Dialog取消按钮的回调
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
