/*
 * onActivityCreated finds the views, registers the refresh receiver, makes rows swipeable and
 * loads the list. Each load, and each accepted delete, builds a new adapter from the server's
 * list. The adapter reports a row action as a key, which picks edit, delete or switch. The
 * receiver lives from onActivityCreated to onDestroyView, and requests take the user and home ids
 * or the access token from mApp.
 */
package cn.wz.smarthouse.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.wz.smarthouse.Activity.ChooseConditionFirstActivity;
import cn.wz.smarthouse.Activity.ChooseConditionToEditActivity;
import cn.wz.smarthouse.Adapter.SmartListRecycleAdapter;
import cn.wz.smarthouse.Bean.SmartByUserIdBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能（联动）列表页：列出用户的智能联动，开关、编辑（ChooseConditionToEditActivity）、删除，
 * 右上角添加（ChooseConditionFirstActivity）。保存联动后的 "refreshSmart" 广播刷新列表。
 */
public class SmartFragment_Index extends BaseFragment {
    private LinearLayout top1;
    private ImageView addSmart;
    private RecyclerView smartfgList;
    private LinearLayout yincangkuai;
    /**
     * The last list the server returned; replaced whole on each load, never merged.
     */
    private List<SmartByUserIdBean.DataBean> mList;
    /**
     * Kept so onDestroyView can unregister the same instance; null once unregistered.
     */
    private BroadcastReceiver mRefreshReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.smartfg_index, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        top1 = getView().findViewById(R.id.top1);
        addSmart = getView().findViewById(R.id.add_smart);
        smartfgList = getView().findViewById(R.id.smartfg_list);
        yincangkuai = getView().findViewById(R.id.yincangkuai);
        initBroadcast();
        setTransTitleLab(top1);
        addSmart.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChooseConditionFirstActivity.class)));
        smartfgList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets each row's rowFG view slide aside to uncover rowBG, which holds the edit and change
        // option views.
        RecyclerTouchListener onTouchListener = new RecyclerTouchListener(getActivity(), smartfgList);
        onTouchListener
                .setSwipeOptionViews(R.id.edit, R.id.change)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                });
        smartfgList.addOnItemTouchListener(onTouchListener);
        getSmartListLogic();
    }

    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Senders must use this same action through the local broadcast manager; the "data" extra
        // then tells which refresh is meant.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only "refreshSmart" reloads and other messages on this action are ignored;
                // calling equals on the constant keeps a missing extra (null) from throwing.
                if ("refreshSmart".equals(intent.getStringExtra("data"))) {
                    getSmartListLogic();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check and the reset to null keep a repeated call from unregistering the same
        // receiver again.
        if (mRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }

    /**
     * 获取智能列表
     */
    private void getSmartListLogic() {
        Map<String, String> map = new HashMap<>();
        // Both ids come from mApp, and an id never set there goes into the map as null; unlike the
        // delete and switch calls, this map carries no access_token.
        map.put("user_id", mApp.getUserId_2());
        map.put("home_id", mApp.getHome_id());
        Engine.getRxJavaApi(getActivity())
                .getSmartByUserId(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mList = list;
                    // yincangkuai shows only for an empty list: size 0 gives VISIBLE, size 3 gives
                    // GONE.
                    yincangkuai.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    // A new adapter over the new list replaces the old one on every load, so all
                    // rows are bound again from scratch.
                    SmartListRecycleAdapter adapter = new SmartListRecycleAdapter(getActivity(), mList);
                    adapter.setOnOpenBtnClickListener((bean, key) -> {
                        // "1" edits the linkage, "2" deletes it, "shoudong" switches it on or off
                        if (key.equals("1")) {
                            Intent intent = new Intent(getActivity(), ChooseConditionToEditActivity.class);
                            // The whole bean goes as the "editBean" extra, which works because
                            // SmartByUserIdBean.DataBean and its DevicesBean are Serializable.
                            intent.putExtra("editBean", bean);
                            startActivity(intent);
                        } else if (key.equals("2")) {
                            deleteSmartLogic(bean.getId() + "");
                        } else {
                            // Any key other than "1" and "2" lands here and sends is_enable as it
                            // stands: id 12 with is_enable 2 sends smart_id "12" and is_enable
                            // "2"; this call does not flip the value itself.
                            openSmartLogic(bean.getId() + "", bean.getIs_enable() + "");
                        }
                    });
                    smartfgList.setAdapter(adapter);
                }, e -> CheckResposeMsg.showExceptionInfo(e));
    }

    /**
     * 删除智能
     */
    private void deleteSmartLogic(String smart_id) {
        Map<String, String> map = new HashMap<>();
        map.put("smart_id", smart_id);
        map.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(getActivity())
                .deleteSmart(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Only an accepted reply reloads the list; a refused one shows the server's
                    // message and leaves the list as it was.
                    if (CheckResposeMsg.msgIsOk(s)) {
                        ToastUtil.show("删除成功");
                        getSmartListLogic();
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(s));
                    }
                }, e -> CheckResposeMsg.showExceptionInfo(e));
    }

    /**
     * 打开或关闭智能（is_enable 1 开，2 关）
     */
    private void openSmartLogic(String smart_id, String is_enable) {
        Map<String, String> map = new HashMap<>();
        map.put("smart_id", smart_id);
        map.put("is_enable", is_enable);
        map.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(getActivity())
                .open(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Success only shows a toast; the list is not reloaded, so rows keep the state
                    // they already had.
                    if (CheckResposeMsg.msgIsOk(s)) {
                        ToastUtil.show("操作成功");
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(s));
                    }
                }, e -> CheckResposeMsg.showExceptionInfo(e));
    }
}
