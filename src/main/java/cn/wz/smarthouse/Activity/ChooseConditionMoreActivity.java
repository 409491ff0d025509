/*
 * Lists the user's devices so one can be picked as a condition, and flags the ones already chosen.
 * onCreate reads the chosen list from the intent. One of two fetch methods then requests devices
 * with device_type "3", sets isShow on each fetched device that matches a chosen entry, stores the
 * result and builds the list in initRecycle. Tapping a row opens ChooseConditionMoreEditActivity,
 * which later finishes this screen through the static instance field.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.SmartChooseConditionAdapter;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConditionMoreActivity extends BaseActivity {
    /**
     * ChooseConditionMoreEditActivity checks this field to see whether this screen is alive and
     * finishes the screen through it.
     */
    public static ChooseConditionMoreActivity chooseConditionMoreActivity_instance;
    /**
     * Holds the devices from the fetch, with isShow set to 1 on those already chosen. It is the
     * adapter's data and stays null until a fetch succeeds.
     */
    private List<SmartDeviceBean.DataBean> mList;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.tjsecond_devlist)
    RecyclerView tjsecondDevlist;
    private SmartChooseConditionAdapter smartChooseConditionAdapter;
    /**
     * Holds the entries already chosen, from the "secondChoose" extra. Each fetched id is compared
     * against them.
     */
    private List<SmartDeviceBean.DataBean> secondChooseList;
    private String type = "";
    private int position = 0;
    private Disposable deviceDisposable;


    public ChooseConditionMoreActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseconditionsecond);
        ButterKnife.inject(this);
        //添加透明的Title
        setTransTitleLab(this, top1);
        chooseConditionMoreActivity_instance = this;
        secondChooseList = new ArrayList<>();
        secondChooseList = (List<SmartDeviceBean.DataBean>) getIntent().getSerializableExtra("secondChoose");
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);
        // Without the chosen list, nothing is fetched and no listener is attached.
        if (secondChooseList == null) {
            return;
        }
        // For type "1", fetched ids are matched against each chosen entry's id. For any other or
        // missing type, they are matched against the chosen entry's point_id.
        if (type != null && type.equals("1")) {
            initListener();
            deviceListLogic1();
        } else {
            initListener();
            deviceListLogic();
        }

    }

    private void initListener() {
        ChooseConditionMoreActivity mActivity = ChooseConditionMoreActivity.this;
        txjl2Back.setOnClickListener(view -> mActivity.finish());
    }

    /**
     * Runs only from the fetch callbacks, because the adapter is built from mList. It later
     * replaces the first layout manager with one that refuses vertical scrolling, so the list
     * itself never scrolls.
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        tjsecondDevlist.setLayoutManager(layoutManager);
        tjsecondDevlist.setHasFixedSize(true);
        smartChooseConditionAdapter = new SmartChooseConditionAdapter(this, mList);
        tjsecondDevlist.setAdapter(smartChooseConditionAdapter);
        ChooseConditionMoreActivity mActivity = ChooseConditionMoreActivity.this;
        // Passes the tapped device and its index on. The edit screen forwards this index to
        // ChooseConditionToEditActivity.
        smartChooseConditionAdapter.setmOnItemClickListener((view, postion, data) -> {
            Intent intent = new Intent(mActivity, ChooseConditionMoreEditActivity.class);
            intent.putExtra("mBean", data);
            intent.putExtra("position", postion);
            mActivity.startActivity(intent);
        });
        tjsecondDevlist.setItemAnimator(new DefaultItemAnimator());
        //重置布局管理器,不能滚动
        tjsecondDevlist.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //禁止嵌套滑动
        tjsecondDevlist.setNestedScrollingEnabled(false);
        //固定大小
        tjsecondDevlist.setHasFixedSize(true);
        //设置焦点为false
        tjsecondDevlist.setFocusable(false);
    }


    /**
     * 获取设备列表
     */
    private void deviceListLogic1() {
        Map<String, String> device = new HashMap<>();
        device.put("user_id", mApp.getUserId_2());
        device.put("device_type", "3");
        ChooseConditionMoreActivity mActivity = ChooseConditionMoreActivity.this;
        deviceDisposable = Engine.getRxJavaApi(this).getDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mList -> {
                    // Every fetched device is checked against every chosen entry. Ids go through
                    // String.valueOf, so they compare by their text. For example, fetched ids 7
                    // and 9 with chosen ids [9] set isShow only on the device with id 9.
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; j < secondChooseList.size(); j++) {
                            if (String.valueOf(mList.get(i).getId())
                                    .equals(String.valueOf(secondChooseList.get(j).getId()))) {
                                mList.get(i).setIsShow(1);
                            }
                        }
                    }
                    // The lambda parameter hides the field, so the result is stored through
                    // mActivity before initRecycle reads it.
                    mActivity.mList = mList;
                    initRecycle();
                }, error -> {
                    // A failed request only reports the error; mList stays null and no list is
                    // built.
                    CheckResposeMsg.showExceptionInfo(error);
                });

    }

    /**
     * 获取设备列表
     */
    private void deviceListLogic() {
        Map<String, String> device = new HashMap<>();
        device.put("user_id", mApp.getUserId_2());
        device.put("device_type", "3");
        ChooseConditionMoreActivity mActivity = ChooseConditionMoreActivity.this;
        deviceDisposable = Engine.getRxJavaApi(this).getDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mList -> {
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = 0; j < secondChooseList.size(); j++) {
                            // Unlike deviceListLogic1, a device counts as chosen here when its id
                            // equals a chosen entry's point_id.
                            if (String.valueOf(mList.get(i).getId())
                                    .equals(String.valueOf(secondChooseList.get(j).getPoint_id()))) {
                                mList.get(i).setIsShow(1);
                            }
                        }
                    }
                    mActivity.mList = mList;
                    initRecycle();
                }, error -> {
                    CheckResposeMsg.showExceptionInfo(error);
                });

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the pending request from delivering its result to a destroyed screen.
        if (deviceDisposable != null) {
            deviceDisposable.dispose();
        }
        if (chooseConditionMoreActivity_instance == this) {
            chooseConditionMoreActivity_instance = null;
        }
        super.onDestroy();
    }

}
