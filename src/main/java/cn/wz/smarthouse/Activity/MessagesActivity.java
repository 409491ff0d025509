/*
 * Shows the user's message history: onCreate inflates the layout, binds views, wires the back
 * button and starts one request built from the user, home and token held in mApp. Results are
 * handled on the main thread and fill a vertical RecyclerView, errors are reported, and onDestroy
 * disposes the subscription.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.MessagesRecycleAdapter;
import cn.wz.smarthouse.Bean.MessageBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * description：消息中心
 */
public class MessagesActivity extends BaseActivity{

    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.list)
    RecyclerView list;
    private MessagesRecycleAdapter mess_adapter;
    /**
     * Kept so that onDestroy can cancel the request if the activity closes before a reply arrives.
     */
    private Disposable messageDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView, because the fields are looked up in the inflated layout.
        ButterKnife.inject(this);

        setTransTitleLab(this,top1);//设置沉浸式
        initListener();//初始化事件
        getMessageLogic(); //获取历史信息
    }

    //获取获取历史信息-----------------------------------
    private void getMessageLogic() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", mApp.getUserId_2());
        map.put("home_id", mApp.getHome_id());
        map.put("access_token", mApp.getAccess_token());
        // The lambda parameter list shadows the RecyclerView field of the same name, so
        // initRecycle uses this.list for the view.
        messageDisposable = Engine.getRxJavaApi(this).getMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    initRecycle(list);
                }, throwable -> {
                    //展示错误信息
                    CheckResposeMsg.showExceptionInfo(throwable);
                });//订阅触发事件
    }
    private void initRecycle(List<MessageBean.DataBean> list) {
        LinearLayoutManager LayoutManager = new LinearLayoutManager(this);
        LayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.list.setLayoutManager(LayoutManager);//设置管理器
        // With a null result the view gets a layout manager but no adapter, so it stays empty.
        if (list != null) {
            mess_adapter = new MessagesRecycleAdapter(this,list,null);
            this.list.setAdapter(mess_adapter);
        }
    }
    // -----------------------------------------------------------

    //初始化事件-----------------------------------------------
    private void initListener() {
        txjl2Back.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // Null if onCreate never reached the request; disposing stops the callbacks from touching
        // views after the activity is gone.
        if (messageDisposable != null) {
            messageDisposable.dispose();
        }
        super.onDestroy();
    }
}
