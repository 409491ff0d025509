/*
 * Screen for creating a scene or editing an existing one: a name, a note, a picture number and a
 * list of device actions, saved to the server as one JSON request. onCreate binds views, and when
 * the intent carries an mBean it prefills the fields and loads that scene's devices into the
 * static deviceList, then wires listeners and the RecyclerView. The device list and its adapter
 * are static so the static getDeviceInfo and changeDeviceInfo methods can append or edit rows from
 * outside; both need onCreate to have built the list and initRecycle the adapter. The finish
 * button validates input and posts it through createDeviceLogic, which broadcasts a refresh and
 * closes the screen on success.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.AddSceneRecyclerAdapter;
import cn.wz.smarthouse.Bean.CreateSceneBean;
import cn.wz.smarthouse.Bean.SceneFgHasIdBean;
import cn.wz.smarthouse.Bean.SceneFgNoIdBean;
import cn.wz.smarthouse.Myview.view.dialog.ChooseScenePicDialog;
import cn.wz.smarthouse.Net.Util.ApiException;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.GsonUtil;
import cn.wz.smarthouse.util.ToastUtil;
import cn.wz.smarthouse.util.UIUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public class AddSceneActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.addscene_finish_lay)
    RelativeLayout addsceneFinishLay;
    @InjectView(R.id.scene_name_show)
    TextView sceneNameShow;
    @InjectView(R.id.scene_name)
    EditText sceneName;
    @InjectView(R.id.scene_name_lay)
    RelativeLayout sceneNameLay;
    @InjectView(R.id.scene_note_show)
    TextView sceneNoteShow;
    @InjectView(R.id.scene_note)
    EditText sceneNote;
    @InjectView(R.id.scene_note_lay)
    RelativeLayout sceneNoteLay;
    @InjectView(R.id.scene_device_add)
    TextView sceneDeviceAdd;
    @InjectView(R.id.scene_device_list)
    RecyclerView sceneDeviceList;
    /**
     * Static so the static update methods can reach it; each initRecycle call replaces it, so it
     * refers to the adapter of the newest instance.
     */
    private static AddSceneRecyclerAdapter addSceneRecyclerAdapter;
    @InjectView(R.id.scene_img)
    ImageView sceneImg;
    @InjectView(R.id.click_tupian)
    RelativeLayout clickTupian;
    private SceneFgNoIdBean.DataBean replaceBean;           //修改的时候，跳转，传值
    /**
     * In edit mode, entry i here matches row i of deviceList for the rows loaded from the server;
     * rows appended later lie past its end.
     */
    private List<SceneFgHasIdBean.DataBean> getSceneList;        //当前选中的场景的设备列表
    /**
     * Shared backing list of the adapter, recreated empty on each onCreate; getDeviceInfo and
     * changeDeviceInfo modify it in place.
     */
    private static List<CreateSceneBean.DeviceListBean>   deviceList;
    /**
     * Picture number 1 to 6 chosen for the scene; 0 means none chosen yet, which the finish check
     * rejects.
     */
    private int  scene_Img=0;
    private CreateSceneBean createSceneBean;
    private RecyclerTouchListener onTouchListener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addscene);
        ButterKnife.inject(this);
        sceneName.setHint(UIUtil.sethinttext(15,true,"请输入场景名称"));
        sceneNote.setHint(UIUtil.sethinttext(15,true,"请输入场景备注"));
        setTransTitleLab(AddSceneActivity.this,top1);

        // Created before every branch below so that the adapter and the load callback share this
        // one list.
        deviceList=new ArrayList<>();
        if (getIntent()!=null){
            if (getIntent().getSerializableExtra("mBean")!=null){
                replaceBean = (SceneFgNoIdBean.DataBean) getIntent().getSerializableExtra("mBean");
                sceneName.setText(replaceBean.getScene_name());
                sceneNote.setText(replaceBean.getScene_note());

                scene_Img = replaceBean.getScene_img_num();
                sceneImg.setImageResource(getChoosePic(scene_Img));
                // The response is observed on the main thread, so its handler runs only after
                // onCreate returns, by which time initRecycle has created the adapter the handler
                // notifies.
                getSceneDevListById(replaceBean.getId());           //准备好数据，在来加载监听函数
                initListener();
                initRecycle();
            }else{          //正常添加
                initListener();
                initRecycle();
            }
        }else{      //意外
            initListener();
            initRecycle();
        }
    }
    //修改的时候需要获取当前场景的设备信息列表
    private void getSceneDevListById(String id) {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",mApp.getUserId_2());
        map.put("scene_id",id);
        map.put("access_token",mApp.getAccess_token());
        // An empty response shows an error and finishes the activity; otherwise each server entry
        // is copied into a DeviceListBean in the same order, which keeps row indices aligned with
        // getSceneList.
        Engine.getRxJavaApi(AddSceneActivity.this).getSceneHasId(map).observeOn(AndroidSchedulers.mainThread()).subscribe(getSceneList -> {
            if (getSceneList.size()==0){
                ToastUtil.show("获取设备列表失败，请重新获取");
                AddSceneActivity.this.finish();
            }else{
                this.getSceneList=getSceneList;
                for (int i=0;i<getSceneList.size();i++){
                    SceneFgHasIdBean.DataBean bean = getSceneList.get(i);
                    CreateSceneBean.DeviceListBean item=new CreateSceneBean.DeviceListBean();
                    item.setDeivce_action(bean.getDeivce_action());
                    item.setDevice_name(bean.getDevice_name());
                    item.setAction_dec(bean.getAction_dec());
                    item.setDevice_mac(bean.getDevice_mac());
                    // Appending an empty string turns point_id into the String the setter takes.
                    item.setPoint_id(bean.getPoint_id()+"");
                    item.setId(bean.getId());
                    item.setPoint_pro_code_big(bean.getPoint_pro_code_big());
                    item.setPoint_where_default_value(bean.getPoint_where_default_value());
                    item.setPoint_action_select_vlaue(bean.getPoint_action_select_vlaue());
                    item.setPoint_action_select(bean.getPoint_action_select());
                    // Any exception while reading the room name leaves the item with an empty room
                    // name instead of aborting the copy loop.
                    try{
                        item.setRoom_name(bean.getRoom_name());
                    }catch (Exception e){
                        item.setRoom_name("");
                        e.printStackTrace();
                    }
                    deviceList.add(item);
                }
                // A single notify after the whole loop redraws all copied rows at once.
                addSceneRecyclerAdapter.notifyDataSetChanged();
            }
        },throwable -> {
            // HTTP, I/O and other failures show a load error; an ApiException shows its code,
            // message and description.
            if (throwable instanceof HttpException) {     // HTTP错误
                ToastUtil.show("获取设备列表失败，请重新获取");
            } else if (throwable instanceof IOException) {      //数据无法连接  网络问题，比如断网等等
                ToastUtil.show("获取设备列表失败，请重新获取");
            } else if (throwable instanceof ApiException) {  //http请求返回来的错误
                ApiException e = (ApiException) throwable;
                ToastUtil.show(e.getCode()+"  "+e.getMessage()+"  "+e.getDec());
            } else {
                ToastUtil.show("获取设备列表失败，请重新获取");
            }
        });
    }

    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        sceneDeviceList.setLayoutManager(linearLayoutManager);
        sceneDeviceList.setHasFixedSize(true);
        addSceneRecyclerAdapter = new AddSceneRecyclerAdapter(this,deviceList);
        // Type "1" opens the detail editor for the row; any other type deletes it.
        addSceneRecyclerAdapter.setOnOpenBtnClickListener((bean,type,position)->{
            if (type.equals("1")){      //详细页
                Intent intent=new Intent(AddSceneActivity.this,AddSceneMoreEditActivity.class);
                // Rows loaded from the server send their full server entry as selectType, and
                // newly added rows send the row bean as secondChoose. For example, with 3 loaded
                // rows plus 1 added row, tapping position 3 fails the size test and sends
                // secondChoose.
                if (replaceBean!=null && getSceneList!=null && position<getSceneList.size()){
                    intent.putExtra("selectType",getSceneList.get(position));
                }else{
                    intent.putExtra("secondChoose",bean);
                }
                intent.putExtra("position",position);
                startActivity(intent);
            }else{     //删除设备
                // Removing at the same index from both lists keeps server entries aligned with
                // their rows: after deleting row 0 of 3 loaded rows, old row 1 becomes row 0 in
                // both.
                deviceList.remove(position);
                if (replaceBean!=null && getSceneList!=null && position<getSceneList.size()){
                    getSceneList.remove(position);
                }
                addSceneRecyclerAdapter.notifyDataSetChanged();
            }
        });
        sceneDeviceList.setAdapter(addSceneRecyclerAdapter);
        // Lets each row's rowFG foreground be swiped to reveal rowBG, with edit and change as the
        // swipe option views.
        onTouchListener = new RecyclerTouchListener(this,sceneDeviceList);
        onTouchListener
                .setSwipeOptionViews(R.id.edit,R.id.change)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {

                });
        sceneDeviceList.addOnItemTouchListener(onTouchListener);
        sceneDeviceList.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {
        //返回按钮
        txjl2Back.setOnClickListener(v ->AddSceneActivity.this.finish());
        //点击添加按钮
        sceneDeviceAdd.setOnClickListener(v -> {
            // With no devices yet, the single-device picker opens; otherwise the current list (an
            // ArrayList, hence Serializable) goes to the multi-device screen.
            if (deviceList.size()==0){
                startActivity(new Intent(AddSceneActivity.this,AddSceneDeviceActivity.class));
            }else {
                Intent intent = new Intent(AddSceneActivity.this, AddSceneMoreDeviceActivity.class);
                intent.putExtra("secondChoose", (Serializable) deviceList);
                startActivity(intent);
            }
        });
        //点击完成按钮
        addsceneFinishLay.setOnClickListener(v -> {
            // A fresh bean is built on each tap from the current field values. Editing sends
            // UpdateScene with the scene id, while adding sends AddScene with an empty id.
            createSceneBean=new CreateSceneBean();
            if (replaceBean!=null){ //修改状态
                createSceneBean.setSceneId(replaceBean.getId());
                createSceneBean.setService("UpdateScene");
            }else{          //添加场景的意思
                createSceneBean.setSceneId("");
                createSceneBean.setService("AddScene");
            }
            createSceneBean.setSceneImgNum(scene_Img);
            createSceneBean.setSceneName(sceneName.getText().toString().trim());
            createSceneBean.setSceneNote(sceneNote.getText().toString().trim());
            createSceneBean.setUserId(mApp.getUserId_2());
            // The bean holds the shared deviceList itself, so the size check below reads the live
            // list.
            createSceneBean.setDeviceList(deviceList);

            // Checks run in the order name, devices, picture, and only the first failure is shown;
            // a blank name with no devices reports only the name.
            if (sceneName.getText().toString().trim().equals("")){
                ToastUtil.show("请输入场景名称");
            }else if (createSceneBean.getDeviceList().size()==0){
                ToastUtil.show("设备列表不能为空");
            }else if (createSceneBean.getSceneImgNum()==0){
                ToastUtil.show("请选择图片");
            }else{
                createDeviceLogic(createSceneBean);
            }
        });
        //添加图片
        clickTupian.setOnClickListener(v -> showPicDialog());
    }

    /**
     * Picking an item stores its number in scene_Img and shows the matching picture; closing
     * dismisses the dialog without changing the choice.
     */
    private void showPicDialog() {
        ChooseScenePicDialog dialog=new ChooseScenePicDialog(this);
        dialog.setOnItemClickListener(type -> {
            scene_Img=type;
            sceneImg.setImageResource(getChoosePic(type));
            dialog.dismiss();
        });
        dialog.setOnItemCloseListener(() -> dialog.dismiss());
        dialog.show();
    }

    private void createDeviceLogic(CreateSceneBean createSceneBean) {
        // The whole bean, including the service name set by the finish handler, is serialized to
        // JSON with GsonUtil and posted as the request body.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(createSceneBean));
        Engine.getRxJavaApi(AddSceneActivity.this).createScene(body).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // The success message depends on whether the launching intent carried mBean, the same
            // test onCreate uses for edit mode.
            if (CheckResposeMsg.msgIsOk(s)){
                if (getIntent().getSerializableExtra("mBean")!=null){
                    ToastUtil.show("修改成功");
                }else{
                    ToastUtil.show("添加成功");
                }
                // The refresh intent is sent both through LocalBroadcastManager and as a normal
                // broadcast, so receivers registered either way get it before this screen closes.
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("data", "refreshScene");
                LocalBroadcastManager.getInstance(AddSceneActivity.this).sendBroadcast(intent);
                sendBroadcast(intent);
                AddSceneActivity.this.finish();
            }else{
                // A response that is not OK shows the server's message and leaves the screen open
                // so the user can retry.
                ToastUtil.show(CheckResposeMsg.getMsg(s));
            }
        }, throwable -> {
            // Failures map as in getSceneDevListById, except that an IOException gets a message
            // pointing at the network.
            if (throwable instanceof HttpException) {     // HTTP错误
                ToastUtil.show("保存失败，请稍后重试");
            } else if (throwable instanceof IOException) {      //数据无法连接  网络问题，比如断网等等
                ToastUtil.show("保存失败，请检查网络");
            } else if (throwable instanceof ApiException) {  //http请求返回来的错误
                ApiException e = (ApiException) throwable;
                ToastUtil.show(e.getCode()+"  "+e.getMessage()+"  "+e.getDec());
            } else {
                ToastUtil.show("保存失败，请稍后重试");
            }
        });
    }

    //获取设备信息
    public  static void getDeviceInfo(CreateSceneBean.DeviceListBean item){
        // Appends to the shared list and refreshes the current adapter; both must already exist,
        // so this needs an AddSceneActivity that has run onCreate.
        deviceList.add(item);
        addSceneRecyclerAdapter.notifyDataSetChanged();
    }
    //当修改某项参数的时候，调用此方法
    public static void changeDeviceInfo(CreateSceneBean.DeviceListBean item, int currentPosition) {
        // Only the action and its description are copied into the row at currentPosition, and
        // every other field keeps its value. A position outside the list makes get throw
        // IndexOutOfBoundsException.
        deviceList.get(currentPosition).setDeivce_action(item.getDeivce_action());
        deviceList.get(currentPosition).setAction_dec(item.getAction_dec());
        addSceneRecyclerAdapter.notifyDataSetChanged();
    }


    //选择图片
    private int getChoosePic(int type){
        // Maps picture numbers 1 to 6 to drawables pic1 to pic6; for example, 4 gives
        // R.drawable.pic4. Any other value, including the 0 for no choice, returns 0.
        int pic=0;
        if (type==1){
            pic= R.drawable.pic1;
        }else if (type==2){
            pic=R.drawable.pic2;
        }else if (type==3){
            pic=R.drawable.pic3;
        }else if (type==4){
            pic=R.drawable.pic4;
        }else if (type==5){
            pic=R.drawable.pic5;
        }else if (type==6){
            pic=R.drawable.pic6;
        }
        return pic;
    }

}
