/*
 * Full-screen dialog that lists the remote controls passed in by the caller for one device point,
 * plus an entry for adding a new one. Tapping an item opens RemoteControlActivity when its type_id
 * is "2" and AirconditionerActivity otherwise, while the add entry opens HongWaiTypeActivity. All
 * three get the constructor's Mac, Network, Point, GatewayMac and point_id as string extras, with
 * Service fixed to "DeviceController" and Value empty, and the dialog dismisses itself right after
 * starting the activity.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Activity.AirconditionerActivity;
import cn.wz.smarthouse.Activity.HongWaiTypeActivity;
import cn.wz.smarthouse.Activity.RemoteControlActivity;
import cn.wz.smarthouse.Adapter.Dialog_control_list_Adapter;
import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.Bean.Json_Bean;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.Bean.YaokongBean;
import cn.wz.smarthouse.R;

import java.util.ArrayList;
import java.util.List;

public class AddListControlDialog extends Dialog {
    private TextView dev_name;
    private TextView adddevice_room;
    private String devName="";//设备名称
    private List<RoomManageBean.DataBean> roomList;
    private int size=0;
    private RecyclerView list;
    private Dialog_control_list_Adapter adpter;
    private List<String> list_name=new ArrayList<>();
    private LinearLayout add_control;
    private Json_Bean json_bean;
    private Context context;
    private List<YaokongBean> list2=new ArrayList<>();
    private BaseApplication mApp;
    private String Service;
    private  String Mac;//mac
    private  String Network;
    private  String Point;
    private  String GatewayMac;
    private  String device_value2;
    private  String mode_id2;
    private  String point_id;
    private  String point_info;
    /**
     * Parameters map by position: p to point_id, S to Service, M to Mac, N to Network, P to Point,
     * V to GatewayMac, mode to mode_id2 and device_value to device_value2; the list object itself
     * is shown by the adapter.
     */
    public AddListControlDialog(Context context,String p, String S, String M, String N, String P, String V,List<YaokongBean> list, String mode, String device_value) {
        super(context, R.style.custom_dialog_style);
        this.context=context;
        point_id=p;
        Service=S;
        Mac=M;
        Network=N;
        Point=P;
        this.list2=list;
        point_info=point_info;
        device_value2=device_value;
        mode_id2=mode;
        GatewayMac=V;
        mApp= (BaseApplication) context.getApplicationContext();
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_control);
        // initView must follow setContentView, because findViewById searches the content that was
        // just set.
        initView();
        setCanceledOnTouchOutside(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        adpter = new Dialog_control_list_Adapter(context,list2, new Dialog_control_list_Adapter.OnRecyclerviewItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // type_id is compared as a string, so a null type_id throws here; only the exact
                // value "2" selects the generic remote control screen.
                if(list2.get(position).getType_id().equals("2")){
                    Intent in = new Intent(context, RemoteControlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Service", "DeviceController");
                    bundle.putString("Mac", Mac);
                    bundle.putString("Network", Network);
                    bundle.putString("Point", Point);
                    bundle.putString("Value", "");
                    bundle.putString("GatewayMac", GatewayMac);
                    // mode_id comes from the tapped item, not from the mode passed to the
                    // constructor.
                    bundle.putString("mode_id", list2.get(position).getMode());
                    bundle.putString("point_id", point_id);
                    in.putExtras(bundle);
                    context.startActivity(in);
                    dismiss();
                }else {
                    Intent in = new Intent(context, AirconditionerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Service", "DeviceController");
                    bundle.putString("Mac", Mac);
                    bundle.putString("Network", Network);
                    bundle.putString("Point", Point);
                    bundle.putString("Value", "");
                    bundle.putString("GatewayMac", GatewayMac);
                    // Only the air conditioner screen receives device_value.
                    bundle.putString("device_value", device_value2);
                    bundle.putString("point_id", point_id);
                    bundle.putString("mode_id", list2.get(position).getMode());
                    in.putExtras(bundle);
                    context.startActivity(in);
                    dismiss();
                }
            }
        });
        list.setAdapter(adpter);
        add_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add entry passes no mode_id, because no control exists yet for it to refer
                // to.
                Intent in = new Intent(context, HongWaiTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("point_id", point_id);
                bundle.putString("Service", "DeviceController");
                bundle.putString("Mac", Mac);
                bundle.putString("Network", Network);
                bundle.putString("Point", Point);
                bundle.putString("Value", "");
                bundle.putString("GatewayMac", GatewayMac);
                in.putExtras(bundle);
                context.startActivity(in);
                dismiss();
            }
        });
    }

    private void initView() {
        adddevice_room= (TextView) findViewById(R.id.adddevice_room);
        dev_name= (TextView) findViewById(R.id.dev_name);
        list= (RecyclerView) findViewById(R.id.list_add);
        add_control= (LinearLayout) findViewById(R.id.add_control);
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() has created the window; clearing the decor padding makes the
        // dialog fill the screen edge to edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog宽度为全屏
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog高度为全屏
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

}
