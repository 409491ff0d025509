/*
 * Lists the user's devices so one can be picked for a scene. onCreate binds views, records itself
 * in the static instance field, sets up the back button and requests devices of type 2. The
 * response builds the adapter, and tapping a device opens AddSceneEditActivity with that device.
 * onDestroy disposes the pending request and clears the static field.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.AddSceneDeviceRecyclerAdapter;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSceneDeviceActivity extends BaseActivity {  //添加设备
    /**
     * Overwritten on each onCreate with the newest instance and cleared when that instance is destroyed.
     */
    public static AddSceneDeviceActivity addSceneDeviceActivity_instance;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.addscenedevic_list)
    RecyclerView addscenedevicList;
    @InjectView(R.id.addscenedevic_cardview1)
    CardView addscenedevicCardview1;
    private AddSceneDeviceRecyclerAdapter addSceneDeviceRecyclerAdapter;
    private List<SmartDeviceBean.DataBean> mList;
    private Disposable deviceDisposable;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addscenedevice);
        ButterKnife.inject(this);
        addSceneDeviceActivity_instance=AddSceneDeviceActivity.this;
        setTransTitleLab(AddSceneDeviceActivity.this,top1);
        initListener();
        getDeviceListLogic();
    }

    /**
     * Called only from the response handler, so the list is set up once the data has arrived.
     */
    private void initRecycle(List<SmartDeviceBean.DataBean> mList) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        addscenedevicList.setLayoutManager(linearLayoutManager);
        addscenedevicList.setHasFixedSize(true);
        // Counts the devices whose isShow is 0 and passes that count to the adapter along with the
        // list; for example, flags 0, 1, 0 give 2.
        int num=0;
        for (int i=0;i<mList.size();i++){
            if (mList.get(i).getIsShow()==0){
                num++;
            }
        }
        addSceneDeviceRecyclerAdapter = new AddSceneDeviceRecyclerAdapter(this,mList,num);
        addSceneDeviceRecyclerAdapter.setSetOnItemClickListener(itemBean->{
            // The chosen device is passed as the mBean extra.
            Intent intent=new Intent(AddSceneDeviceActivity.this,AddSceneEditActivity.class);
            intent.putExtra("mBean",itemBean);
            startActivity(intent);
        });
        addscenedevicList.setAdapter(addSceneDeviceRecyclerAdapter);
        addscenedevicList.setItemAnimator(new DefaultItemAnimator());
    }

    private void getDeviceListLogic() {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",mApp.getUserId_2());
        map.put("device_type","2");
        // The disposable is kept so onDestroy can cancel the request; failures go to
        // CheckResposeMsg.showExceptionInfo.
        deviceDisposable = Engine.getRxJavaApi(this).getDevice(map).observeOn(AndroidSchedulers.mainThread()).subscribe(mList -> {
            initRecycle(mList);
        }, throwable -> {
            CheckResposeMsg.showExceptionInfo(throwable);
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late response from building the list on a destroyed screen.
        if (deviceDisposable != null) {
            deviceDisposable.dispose();
        }
        // Comparing with this means destroying an older instance leaves a newer one registered.
        if (addSceneDeviceActivity_instance == this) {
            addSceneDeviceActivity_instance = null;
        }
        super.onDestroy();
    }

    private void initListener() {
        txjl2Back.setOnClickListener(v->{
            AddSceneDeviceActivity.this.finish();
        });
    }
}
