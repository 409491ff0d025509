/*
 * Shows the rooms of the current home and lets the user add, rename and delete them through the
 * server API. onCreate wires the back and add buttons, then fetches the room list. The first
 * response builds the RecyclerView and its adapter, and later responses refresh that same adapter.
 * Adding and renaming share one EditDialog whose confirm handler picks create or update by whether
 * a room id was passed. Each successful create, update or delete reloads the list, and every
 * request is observed on the main thread, so list and toast updates run there.
 */
package cn.wz.smarthouse.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import cn.wz.smarthouse.Adapter.RoomManageRecyclerAdapter;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.Myview.view.dialog.EditDialog;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomManageActivity extends BaseActivity {

    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.rmanage_floor_lay)
    RelativeLayout rmanageFloorLay;
    @InjectView(R.id.rmanage_floor_txt)
    TextView rmanageFloorTxt;
    @InjectView(R.id.rmanage_cardview)
    CardView rmanageCardview;
    @InjectView(R.id.rmanage_addroom)
    TextView rmanageAddroom;
    @InjectView(R.id.rmanage_list)
    RecyclerView rmanageList;


    /**
     * Swipe listener attached once, when the list is first built.
     */
    private RecyclerTouchListener onTouchListener;
    /**
     * Stays null until the first room list arrives; roomListLogic uses that null to choose between
     * building the list and refreshing it.
     */
    private RoomManageRecyclerAdapter roomManageRecyclerAdapter;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roommanage);
        ButterKnife.inject(this);
        setTransTitleLab(this,top1);
        initListener();
        // The list is fetched only after the click listeners are wired, using the home id held by
        // the application object.
        roomListLogic(mApp.getHome_id());


    }

    /**
     * Runs only for the first room list response, because later responses go to reFlashAll
     * instead.
     */
    private void initRecycle(List<RoomManageBean.DataBean> dataBean) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rmanageList.setLayoutManager(linearLayoutManager);//设置列表布局，包括横向，竖向，grid
        rmanageList.setHasFixedSize(true); // 让RecyclerView避免重新计算大小

        roomManageRecyclerAdapter = new RoomManageRecyclerAdapter(dataBean, this);//绑定数据适配器
        // The adapter reports a type string: "1" opens the rename dialog prefilled with the room's
        // current name, "2" deletes the room at once with no confirmation, and any other value
        // does nothing.
        roomManageRecyclerAdapter.setOnOpenBtnClickListener((bean,type)-> {
                if (type.equals("1")){
                    showDialog("", mApp.getHome_id(), bean.getRoom_name(), bean.getId(), "编辑房间名称");
                }else if (type.equals("2")){
                    deleteRoomLogic(bean.getId(),mApp.getHome_id());
                }

            }
        );
        // Tapping a row opens the same rename dialog as type "1".
        roomManageRecyclerAdapter.setOnItemSelectedListener((bean,position)-> showDialog("", mApp.getHome_id(), bean.getRoom_name(), bean.getId(), "编辑房间名称"));
        rmanageList.setAdapter(roomManageRecyclerAdapter);

        rmanageList.setItemAnimator(new DefaultItemAnimator());//实现移动动画，可以自定义

        // Swiping a foreground row (rowFG) reveals the background (rowBG) holding the edit and
        // change option views; the swipe callback itself does nothing.
        onTouchListener = new RecyclerTouchListener(this, rmanageList);//实现滑动监听器
        onTouchListener
                .setSwipeOptionViews(R.id.edit, R.id.change)//监听内的view
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {//滑动时监听到的具体位置

                });
        rmanageList.addOnItemTouchListener(onTouchListener);

    }

    private void initListener() {
        txjl2Back.setOnClickListener(v -> finish());
        rmanageAddroom.setOnClickListener(v-> showDialog("请输入名称", mApp.getHome_id(), "", "", "添加房间"));
    }

    /**
     * The room id selects the mode: the add button passes "" and gets a create, while rename
     * passes bean.getId() and gets an update. Hint, prefilled name and title differ per mode.
     */
    private void showDialog(String hint,String home_id,String room_name,String room_id,String tag_txt) {
        EditDialog dialog=new EditDialog(this);
        dialog.setEditHintText(hint);
        dialog.setEditText(room_name);
        dialog.setTitleTxtStyle(tag_txt,18,Color.parseColor("#000000"));
        dialog.setYesOnclickListener("确定", status->{
            // status is the text the user entered in the dialog.
            if (room_id.equals(""))
                createRoomLogic(status,home_id);
            else
                updateRoomLogic(room_id,status,home_id);
            // The dialog closes right away, before the request finishes and whatever its result.
            dialog.dismiss();

        });
        dialog.setNoOnclickListener("取消",()-> dialog.dismiss());
        dialog.show();
    }
    /**
     * 创建房间
     *
     * @param room_name
     * @param home_id
     */
    private void createRoomLogic(String room_name,String home_id) {
        // Create sends only home_id and room_name, with no access token.
        Map<String, String> params = new HashMap<>();
        params.put("home_id",home_id);
        params.put("room_name",room_name);


        Engine.getRxJavaApi(this)
                .createRoom(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (CheckResposeMsg.msgIsOk(data)){
                                ToastUtil.show("添加成功");
                                // The reload uses the application's current home id, not the
                                // home_id argument.
                                roomListLogic(mApp.getHome_id());
                            }else {
                                ToastUtil.show(CheckResposeMsg.getMsg(data));
                            }

                        }, throwable -> {
                            // On a network error the list is left as it was.
                            CheckResposeMsg.showExceptionInfo(throwable);
                        });
    }


    /**
     * 获取房间列表
     *
     * @param home_id
     */
    private void roomListLogic(String home_id) {
        // The list request is the only room call here that sends the access token.
        Map<String, String> params = new HashMap<>();
        params.put("home_id",home_id);
        params.put("access_token",mApp.getAccess_token());


        Engine.getRxJavaApi(this)
                .getRoom(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            // Refreshing the existing adapter avoids running initRecycle again,
                            // which would add another touch listener to the same RecyclerView.
                            if (roomManageRecyclerAdapter!=null)
                                roomManageRecyclerAdapter.reFlashAll(data);
                            else
                                initRecycle(data);


                        }, throwable -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        });
    }



    /**
     * 修改房间名称
     *
     * @param room_id
     * @param room_name
     */
    private void updateRoomLogic(String room_id, String room_name,String home_id) {
        // Only the room id and new name are sent; home_id is used only to reload the list on
        // success.
        Map<String, String> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("room_name",room_name);

        Engine.getRxJavaApi(this)
                .updateRoom(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (CheckResposeMsg.msgIsOk(data)){
                                ToastUtil.show("修改成功");
                                roomListLogic(home_id);
                            }else {
                                ToastUtil.show(CheckResposeMsg.getMsg(data));
                            }

                        }, throwable -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        });
    }


    /**
     * 删除房间
     *
     * @param room_id
     * @param home_id
     */
    private void deleteRoomLogic(String room_id,String home_id) {
        // Delete sends the room id alone.
        Map<String, String> params = new HashMap<>();
        params.put("room_id",room_id);

        Engine.getRxJavaApi(this)
                .deleteRoom(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (CheckResposeMsg.msgIsOk(data)){
                                ToastUtil.show("删除成功");
                                roomListLogic(home_id);
                            }else {
                                ToastUtil.show(CheckResposeMsg.getMsg(data));
                            }

                        }, throwable -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        });
    }

}
