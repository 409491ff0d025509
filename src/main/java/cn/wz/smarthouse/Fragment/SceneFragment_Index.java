/*
 * Shows the user's scene list and lets each row be edited, deleted or switched on.
 * onActivityCreated registers a local broadcast receiver, sizes the top strip, wires the add
 * button and requests the list. Each successful response stores the list, shows or hides the
 * empty-state block and rebuilds the RecyclerView adapter and swipe listener. Row actions reach
 * the adapter callback with an action id that picks edit, delete or trigger, and a successful
 * delete requests the list again. onDestroyView unregisters the receiver and unbinds the views.
 */
package cn.wz.smarthouse.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Activity.AddSceneActivity;
import cn.wz.smarthouse.Adapter.SceneListRecyclerAdapter;
import cn.wz.smarthouse.Bean.SceneFgNoIdBean;
import cn.wz.smarthouse.Myview.view.CustomRecyclerView;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ScrollSpeedLinearLayoutManger;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.OnActivityTouchListener;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场景列表页
 */

public class SceneFragment_Index extends BaseFragment {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.add_scene)
    ImageView addScene;
    @InjectView(R.id.scenefg_list)
    CustomRecyclerView scenefgList;
    @InjectView(R.id.yincangkuai)
    LinearLayout yincangkuai;
    /**
     * A new adapter is built on every successful list load, holding the latest mList.
     */
    private SceneListRecyclerAdapter sceneListRecyclerAdapter;
    private View view;
/**
 * Kept so the next initRecycle can remove it before it adds a new one.
 */
private RecyclerTouchListener onTouchListener;
    private BroadcastReceiver refreshReceiver;
    /**
     * The last list the server returned, handed to each new adapter.
     */
    private List<SceneFgNoIdBean.DataBean> mList;
    private OnActivityTouchListener touchListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.scenefg_index, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroyView, so it lives exactly
        // as long as the view.
        initBroadcast();
        setTransTitleLab(top1);
        initListener();
    getSceneListLogic();
    }


    private void initBroadcast() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only intents sent through LocalBroadcastManager with this action reach the receiver.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String dataString = intent.getStringExtra("data");
                // Comparing from the constant means a missing "data" extra (null) is ignored
                // instead of throwing, and any value other than "refreshScene" also does nothing.
                if ("refreshScene".equals(dataString)) {
                    getSceneListLogic();
                }
            }
        };
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    private void initRecycle() {
        ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        scenefgList.setLayoutManager(linearLayoutManager);
        // A fixed size lets the RecyclerView skip measuring itself again when items change.
        scenefgList.setHasFixedSize(true);//定长策略
        sceneListRecyclerAdapter = new SceneListRecyclerAdapter(getActivity(), mList);
        scenefgList.setAdapter(sceneListRecyclerAdapter);
        scenefgList.setItemAnimator(new DefaultItemAnimator());
        sceneListRecyclerAdapter.setOnOpenBtnClickListener((bean,id) ->{
            // Action id from the adapter: "1" opens AddSceneActivity with the row's bean as
            // "mBean", "2" deletes the scene, and any other value triggers it through set.
            if (id.equals("1")){
                Intent intent= new Intent(getActivity(),AddSceneActivity.class);
                intent.putExtra("mBean",bean);
                startActivity(intent);
            }else if (id.equals("2")){
                deleteSceneLogic(bean.getId());
            }else {
                set(bean.getId());
            }
        });

        // initRecycle runs after every list load, and removing the previous listener keeps one
        // swipe handler attached instead of adding one per reload.
        if (onTouchListener != null) {
            scenefgList.removeOnItemTouchListener(onTouchListener);
        }
        onTouchListener = new RecyclerTouchListener(getActivity(), scenefgList);
        // Rows swipe the rowFG layer aside to show rowBG with the edit and change options; the
        // click callback for those options is empty.
        onTouchListener
                .setSwipeOptionViews(R.id.edit,R.id.change)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                });
        scenefgList.addOnItemTouchListener(onTouchListener);
    }

    private void initListener() {
        addScene.setOnClickListener((View v)->{
            startActivity(new Intent(getActivity(),AddSceneActivity.class));
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops broadcasts from reaching a fragment whose views are gone, and the
        // null guard makes a second call do nothing.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        // Dropping the listener means the first initRecycle after the view is recreated has
        // nothing stale to remove.
        onTouchListener = null;
        ButterKnife.reset(this);
    }
    /**
     * 获取场景列表
     */
    private void getSceneListLogic() {
        Map<String,String> map = new HashMap<>();
        // The list is requested for the user id held in the application object.
        map.put("user_id",mApp.getUserId_2());

        Engine.getRxJavaApi(getActivity())
                .getSceneNoId(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<SceneFgNoIdBean.DataBean> mList) -> {
                    this.mList = mList;
                    // A response that arrives after onDestroyView still stores the list, but finds
                    // the views nulled and stops here.
                    if (yincangkuai == null) {
                        return;
                    }
                    // For example, 0 scenes shows the empty-state block, while 3 scenes hide it
                    // and the rebuilt adapter shows 3 rows.
                    if( this.mList.size() == 0){
                        yincangkuai.setVisibility(View.VISIBLE);
                    }else {
                        yincangkuai.setVisibility(View.GONE);
                    }
                    initRecycle();
                },(Throwable e) -> {
                    CheckResposeMsg.showExceptionInfo(e);
                });
    }
    /**
     *场景删除
     */
    private void deleteSceneLogic(String scene_id) {
        Map<String,String> map = new HashMap<>();
        map.put("scene_id",scene_id);
        Engine.getRxJavaApi(getActivity())
                .deleteScene(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String s) ->{
                    // Success is judged from the response string; on success the list is fetched
                    // again so the deleted row goes away, and otherwise the server's message is
                    // shown.
                    if(CheckResposeMsg.msgIsOk(s)){
                        ToastUtil.show("删除成功");
                        getSceneListLogic();
                    }else {
                        ToastUtil.show(CheckResposeMsg.getMsg(s));
                    }
                }, (Throwable e) -> {
                    CheckResposeMsg.showExceptionInfo(e);
                });
    }
    /**
     * 场景开关
     */
    private void set(String scene_id){
        Map<String,String> map = new HashMap<>();
        map.put("scene_id",scene_id);
        // The trigger request carries both the scene id and the user id.
        map.put("user_id",mApp.getUserId_2());
        Engine.getRxJavaApi(getActivity())
                .setScene(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String s) ->{
                            // The success toast is shown only when the server reports success;
                            // otherwise the server message is shown.
                            if (CheckResposeMsg.msgIsOk(s)) {
                                ToastUtil.show("操作成功");
                            } else {
                                ToastUtil.show(CheckResposeMsg.getMsg(s));
                            }
                }, (Throwable e) -> {
                    CheckResposeMsg.showExceptionInfo(e);
                });
    }
}
