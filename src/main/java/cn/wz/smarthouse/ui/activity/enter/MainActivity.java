/*
 * Hosts the four main tabs (home, scenes, settings, me) in a pager driven by a tab indicator, and
 * starts an MQTT connection after Wi-Fi change events. RxBus events with code 200 carrying a
 * Boolean arrive on the main thread; each cancels any queued handler message and queues a new one
 * 2 s later, so a burst of events leads to one connection attempt. The handler runs connMqt on a
 * new thread, which tries the first gateway's LAN address on port 1943 and falls back to the cloud
 * host. On success it subscribes to that gateway's FromGateway topic, and it records the chosen
 * host in MyApplication.mCurGateway. onDestroy stops MQTTService, disposes the subscription and
 * drops queued messages, in that order.
 */
package cn.wz.smarthouse.ui.activity.enter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.Service.MQTTService;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.utils.CommonUtils;
import cn.wz.smarthouse.common.utils.MqttManager;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.ActivityMainBinding;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.mvvm.presenter.MainPresenter;
import cn.wz.smarthouse.mvvm.vm.MainViewModel;
import cn.wz.smarthouse.ui.fragment.HomeFragment;
import cn.wz.smarthouse.ui.fragment.MeFragment;
import cn.wz.smarthouse.ui.fragment.ScenceFragment;
import cn.wz.smarthouse.ui.fragment.SetFragment;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel, MainPresenter> {

    /**
     * Links binding.tabIndicator to binding.vp so tab selection and page changes stay in step;
     * built once in init.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * Holds the four page fragments; the field is public so code outside this class can reach the
     * adapter.
     */
    public MyAdapter mMyAdapter;
    /**
     * Subscription to the RxBus Wi-Fi events; it is assigned in init and disposed in onDestroy.
     */
    private Disposable wifi;
    /**
     * Main-looper handler whose queued what=0 message is the single pending connection attempt; it
     * is set to null in onDestroy.
     */
    private Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Class<MainPresenter> getPresenterClass() {
        return MainPresenter.class;
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        //不缩放字体
        binding.tabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(
                0xFF333333,
                0xFF333333));
        indicatorViewPager = new IndicatorViewPager(binding.tabIndicator, binding.vp);
        mMyAdapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(mMyAdapter);
        binding.vp.setCanScroll(false);
        // A limit of 4 with only four pages means the pager keeps every page's fragment alive
        // instead of destroying pages that move off screen.
        binding.vp.setOffscreenPageLimit(4);

        // The handler is bound to the main looper, so handleMessage runs on the UI thread; that is
        // why the blocking connect is moved onto a new thread.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is always a Boolean here, because accept is the only code shown that
                // posts to this handler and it stores the event's Boolean.
                super.handleMessage(msg);
                // The connects block, so they run off the main thread.
                final boolean isConn = (Boolean) msg.obj;
                new Thread(() -> connMqt(isConn)).start();
            }
        };

        //wifi 是否变化
        wifi = RxBus.getInstance().tObservable(200, Boolean.class)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConn) throws Exception {
                        //订阅后并不会立即连接mqtt，启用handler来进行检测
                        mHandler.removeMessages(0);
                        // Because removeMessages(0) runs first, only the last event within a 2 s
                        // window survives; e.g. events at 0 s and 1.5 s give one attempt at 3.5 s.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = isConn;
                        mHandler.sendMessageDelayed(msg, 2000);
                    }
                });
    }

    /**
     * 连接MQTT服务器
     */
    private void connMqt(boolean isConn) {
        // With no gateway list, or an empty one, nothing is attempted and no toast is shown; only
        // the first gateway in the list is ever used.
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result() != null
                && !MyApplication.mMGatewayRes.getA_result().isEmpty()) {
            boolean isLocalConn = MqttManager.getInstance().creatConnect("tcp://"
                            + MyApplication.mMGatewayRes.getA_result().get(0).getS_cable_ip() + ":1943",
                    null, null, CommonUtils.getID(MainActivity.this));
            Log.e("MqttManager", "local: " + isLocalConn);
            //尝试对服务器进行订阅

            if (isLocalConn) {
                // mCurGateway records which host is in use: the LAN IP on this branch, CLOUD_HOST
                // on the fallback branch.
                MyApplication.mCurGateway = MyApplication.mMGatewayRes.getA_result().get(0).getS_cable_ip();
                // The topic is "FromGateway/" followed by the first gateway's i_id; the remote
                // branch subscribes to the same topic.
                MqttManager.getInstance().subscribe("FromGateway/"
                        + MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), 1);
            } else {
                //本地不行的时候，尝试连接外网的MQTT服务器
                MyApplication.mCurGateway = MyApplication.CLOUD_HOST;
                // mCurGateway has already been set to CLOUD_HOST on the line above, so it keeps
                // that value even if this remote connect fails.
                boolean isRemoteConn = MqttManager.getInstance().creatConnect("tcp://" + MyApplication.CLOUD_HOST + ":1943",
                        null, null, CommonUtils.getID(MainActivity.this));
                Log.e("MqttManager", "remote: " + isRemoteConn);
                if (isRemoteConn) {
                    MqttManager.getInstance().subscribe("FromGateway/"
                            + MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), 1);
                } else {
                    // connMqt runs on a background thread, so the toast must be posted to the UI
                    // thread to be shown.
                    runOnUiThread(() -> new MyToast(MainActivity.this).showinfo("当前无法订阅设备状态，请检查网络"));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        //停掉MQTT服务
        stopService(new Intent(MainActivity.this, MQTTService.class));
        // The subscription is disposed before the handler is cleared, so no new delayed message
        // can be queued after the queue is emptied.
        if (!wifi.isDisposed()) wifi.dispose();
        // Removing every queued message stops a pending delayed attempt from starting a connection
        // thread after the activity is gone.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    /**
     * IndicatorViewPager数据适配器
     */
    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * getCount uses this array's length, so tabIcons and fragmentList must list the same tabs
         * in the same order with at least as many entries.
         */
        private String[] tabNames = {"家", "场景", "设置","我的"};
        private int[] tabIcons = {
                R.drawable.maintab_0_selector,
                R.drawable.maintab_1_selector,
                R.drawable.maintab_2_selector,
                R.drawable.maintab_3_selector
        };
        private LayoutInflater inflater;
        private List<Fragment> fragmentList = new ArrayList<>();
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The inflater is built from the application context rather than the activity.
            inflater = LayoutInflater.from(getApplicationContext());
            //设置Fragment参数
            Bundle bundle = new Bundle();
            //不使用懒加载
            bundle.putBoolean("intent_boolean_lazyLoad", false);
            //对所有的fragment设置
            HomeFragment homeFragment = new HomeFragment();
            // One Bundle instance is shared as the arguments of all four fragments, each set to
            // turn off lazy loading.
            homeFragment.setArguments(bundle);
            fragmentList.add(homeFragment);
            ScenceFragment scenceFragment = new ScenceFragment();
            scenceFragment.setArguments(bundle);
            fragmentList.add(scenceFragment);
            SetFragment setFragment = new SetFragment();
            setFragment.setArguments(bundle);
            fragmentList.add(setFragment);
            MeFragment meFragment = new MeFragment();
            meFragment.setArguments(bundle);
            fragmentList.add(meFragment);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused as-is and only inflated when the indicator passes
            // null.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.tab_main, container, false);
            // The cast requires the root view of R.layout.tab_main to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setTextColor(getResources().getColor(R.color.welcome_bg_txt));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            textView.setText(tabNames[position]);
            //左上右下
            textView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // The same fragment instances built in the constructor are returned on every call
            // rather than new ones.
            return fragmentList.get(position);
        }
    }

}
