/*
 * Builds the home screen: the current home's name, either an add-gateway prompt or the room
 * content depending on whether the global gateway list is non-empty, and a tab strip with a
 * ViewPager holding one GridFragment per room in MyApplication.mMRoomRes. It reads and writes
 * shared static state in MyApplication (current home, gateways, homes, rooms and the per-room
 * sensor map mScence). It rebuilds the pager both when the view is created and on every resume, so
 * changes made elsewhere appear. Selecting a page, or resuming, loads that room's background and,
 * after 500 ms, its temperature and humidity from mScence. Tapping the home name opens a bottom
 * dialog that switches homes through presenter.selectHome. A view-lifetime RxBus subscription
 * writes live sensor readings into the labels.
 */
package cn.wz.smarthouse.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseFragment;
import cn.wz.smarthouse.common.utils.CommonUtils;
import cn.wz.smarthouse.common.utils.DensityUtil;
import cn.wz.smarthouse.databinding.FragmentHomeBinding;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.FragmentAdapter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;
import cn.wz.smarthouse.ui.activity.set.GatewayAddActivity;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel, HomePresenter> {

    /**
     * Replaced with a new adapter each time initViewPager runs.
     */
    private FragmentAdapter mFragmentAdapteradapter;
    /**
     * Live sensor subscription, held from onCreateViewLazy until onDestroyViewLazy.
     */
    private Disposable dataMsg;
    /**
     * Kept as a field so the list's item click can cancel the dialog.
     */
    private Dialog mCameraDialog;
    /**
     * Kept so each rebuild can remove the previous listener before adding a new one. Without this,
     * listeners pile up and each one fires on every page change.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        binding.setPresenter(presenter);
        //添加房间
        binding.addRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加网关
                Intent intent = new Intent(getContext(), GatewayAddActivity.class);
                // The button opens GatewayAddActivity and is visible only while no gateway is
                // known, as set just below.
                startActivity(intent);
            }
        });

        // MyApplication.mCurHomeRes must already be set before this view is created.
        binding.homeTV.setText(MyApplication.mCurHomeRes.getS_name());
        // A non-empty gateway list hides the prompt and its blocking overlay and shows the room
        // content. Otherwise the reverse applies.
        if (MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result()!=null
                &&MyApplication.mMGatewayRes.getA_result().size()>0){
            binding.addRoom.setVisibility(View.GONE);
            binding.block.setVisibility(View.GONE);
            binding.home.contentHome.setVisibility(View.VISIBLE);

        }else {//添加网关
            binding.addRoom.setVisibility(View.VISIBLE);
            binding.block.setVisibility(View.VISIBLE);
            binding.home.contentHome.setVisibility(View.GONE);
        }

        // Called even without a gateway; with no rooms it just clears the tabs and returns.
        initViewPager();

        //显示ll
        binding.homeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示dg
                showDg();
            }
        });

        // Unlike GridFragment's resume-bound subscription, this one lasts for the whole view
        // lifetime.
        dataMsg = RxBus.getInstance().tObservable(100, MqttMessage.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MqttMessage>() {
                    @Override
                    public void accept(MqttMessage message) throws Exception {
                        JSONObject jsonObject = new JSONObject(message.toString());

                        if (jsonObject.has("s_event_type")&&"设备上报".equals(jsonObject.getString("s_event_type"))) {
                            // A value of "null" is a status report, which GridFragment handles.
                            // Only reports carrying a value reach the labels below.
                            if (jsonObject.getString("v_value").equals("null"))return;

                            // Endpoint 1 goes to temperature and any other endpoint goes to
                            // humidity: for example i_endpoint "1" with v_value "23" shows "23℃",
                            // and "2" with "60" shows "60%". Reports are not filtered by room, and
                            // a non-numeric endpoint makes parseInt throw.
                            if (Integer.parseInt(jsonObject.getString("i_endpoint"))==1){
                                binding.home.temp.setText(jsonObject.getString("v_value")+"℃");
                            }else {
                                binding.home.wet.setText(jsonObject.getString("v_value")+"%");
                            }
                        }
                    }
                });
    }

    private void showDg() {
        mCameraDialog = new Dialog(getContext(), R.style.dialog_bg);
        int items = MyApplication.mMHomeRes.getA_result().size();
        int h = DensityUtil.dip2px(getContext(), 51) * items;

        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_bottom_normal, null);
        LRecyclerView recyclerView = root.findViewById(R.id.homeLRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(viewModel.adapter);

        // The listener is replaced on every opening. A tap updates the global current home first,
        // then asks the presenter to select it by id, then closes the dialog.
        viewModel.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选中的position
                MyApplication.mCurHomeRes = viewModel.innerAdapter.getItem(position);
                //setcurhome
                presenter.selectHome(MyApplication.mCurHomeRes.getI_id());
                mCameraDialog.cancel();
            }
        });

        mCameraDialog.setContentView(root);
        Window dialog_window = mCameraDialog.getWindow();
        // The dialog is anchored to the bottom edge with the popup animation, and below it is
        // stretched to full screen width.
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog_window.setWindowAnimations(R.style.popupAnimation);
        WindowManager.LayoutParams lp = dialog_window.getAttributes();

        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = h + DensityUtil.dip2px(getContext(), 51);
        dialog_window.setAttributes(lp);
        // After showing, viewModel.setHome refreshes the list the dialog displays.
        mCameraDialog.show();
        //获取列表
        viewModel.setHome();
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Refreshed on resume because the home dialog may have changed the current home.
        binding.homeTV.setText(MyApplication.mCurHomeRes.getS_name());

        if (MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result()!=null
                &&MyApplication.mMGatewayRes.getA_result().size()>0){
            //显示RL/隐藏ADD
            binding.addRoom.setVisibility(View.GONE);
            binding.block.setVisibility(View.GONE);
            binding.home.contentHome.setVisibility(View.VISIBLE);

            // With one home or none, the switcher is hidden but still takes up its space, since
            // INVISIBLE keeps layout.
            if (MyApplication.mMHomeRes.getA_result().size()<=1){
                binding.homeLL.setVisibility(View.INVISIBLE);
            }else {
                binding.homeLL.setVisibility(View.VISIBLE);
            }
            //首页背景
            if (MyApplication.mMRoomRes!=null&&MyApplication.mMRoomRes.size()>0){
                binding.home.roombg.setImageURI("http://"+MyApplication.IMAGE_HOST+
                        MyApplication.mMRoomRes.get(0).getS_img_url());
                // The 500 ms delay gives mScence time to fill. If the room has no map yet, the
                // labels keep whatever they showed before, unlike onPageSelected, which hides
                // them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //更新温湿度数据
                        HashMap<String, String> map = MyApplication.mScence.get(MyApplication.mMRoomRes.get(0).getI_id());
                        if (map!=null){
                            // Key "1" is shown with ℃ and key "2" with %, the same split as
                            // endpoint 1 versus other endpoints in the live handler.
                            if (map.get("1")!=null){
                                binding.home.tempRL.setVisibility(View.VISIBLE);
                                binding.home.temp.setText(map.get("1")+"℃");
                            }else {
                                binding.home.tempRL.setVisibility(View.INVISIBLE);

                            }

                            if (map.get("2")!=null){
                                binding.home.wetRL.setVisibility(View.VISIBLE);
                                binding.home.wet.setText(map.get("2")+"%");
                            }else {
                                binding.home.wetRL.setVisibility(View.INVISIBLE);

                            }
                        }
                    }
                },500);
            }


        }else {//添加网关
            binding.addRoom.setVisibility(View.VISIBLE);
            binding.block.setVisibility(View.VISIBLE);
            binding.home.contentHome.setVisibility(View.GONE);
        }

        // Rebuilt on every resume so room list changes replace the tabs and pages.
        initViewPager();
    }

    private void initViewPager() {
        // Tabs are cleared first so repeated calls don't duplicate them. With no rooms, the early
        // return leaves the old pager adapter in place.
        binding.home.tabs.removeAllTabs();
        if (MyApplication.mMRoomRes==null||MyApplication.mMRoomRes.size()<=0)return;
        for (int i=0;i<MyApplication.mMRoomRes.size();i++){
            binding.home.tabs.addTab(binding.home.tabs.newTab()
                    .setText(MyApplication.mMRoomRes.get(i).getS_name()));
        }

        List<Fragment> fragmentList = new ArrayList<>();
        for (int i=0;i<MyApplication.mMRoomRes.size();i++){
            // ROOM is always set, and GATEWAY only when there is a gateway. GridFragment loads no
            // devices without both.
            GridFragment mGridFragment = new GridFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ROOM",MyApplication.mMRoomRes.get(i));
            if (MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result()!=null
                    &&MyApplication.mMGatewayRes.getA_result().size()>0){
                bundle.putSerializable("GATEWAY",(Serializable) MyApplication.mMGatewayRes
                        .getA_result().get(0));
            }
            mGridFragment.setArguments(bundle);
            fragmentList.add(mGridFragment);
        }

        // The child fragment manager is used because the pages are nested inside this fragment;
        // the room list goes along for tab titles.
        mFragmentAdapteradapter = new FragmentAdapter(getChildFragmentManager(),fragmentList,
                MyApplication.mMRoomRes);
        //viewpager显示
        binding.home.viewpager.setAdapter(mFragmentAdapteradapter);
        //viewpager 绑定tablayout
        binding.home.tabs.setupWithViewPager(binding.home.viewpager, true);
        // 第一个参数 tab项以外的左右留白的宽度 第二个参数 tab项以外的上下留白的高度
        binding.home.tabs.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the tab strip has been laid out.
                CommonUtils.setIndicator(binding.home.tabs, 0, -5);
            }
        });

        // Without the removal, each rebuild would stack another listener on the same pager.
        if (mPageChangeListener!=null) binding.home.viewpager.removeOnPageChangeListener(mPageChangeListener);
        binding.home.viewpager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // position indexes mMRoomRes, because the tabs and pages were built in that list's
            // order.
            @Override
            public void onPageSelected(final int position) {
                //首页背景
                binding.home.roombg.setImageURI("http://"+MyApplication.IMAGE_HOST+
                        MyApplication.mMRoomRes.get(position).getS_img_url());


                // After the delay the selected room's map is read. A missing map hides both
                // labels, so values from the previous room are never shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //更新温湿度数据
                        HashMap<String, String> map = MyApplication.mScence.get(MyApplication.mMRoomRes.get(position).getI_id());
                        if (map!=null){
                            if (map.get("1")!=null){
                                binding.home.tempRL.setVisibility(View.VISIBLE);
                                binding.home.temp.setText(map.get("1")+"℃");
                            }else {
                                binding.home.tempRL.setVisibility(View.INVISIBLE);

                            }

                            if (map.get("2")!=null){
                                binding.home.wetRL.setVisibility(View.VISIBLE);
                                binding.home.wet.setText(map.get("2")+"%");
                            }else {
                                binding.home.wetRL.setVisibility(View.INVISIBLE);

                            }
                        }else {
                            binding.home.tempRL.setVisibility(View.INVISIBLE);

                            binding.home.wetRL.setVisibility(View.INVISIBLE);

                        }
                    }
                },500);
            }

            @Override
            public void onPageScrollStateChanged(int i){
            }
        });
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The subscription is disposed with the view, so reports no longer reach unbound labels.
        if (!dataMsg.isDisposed()) {
            dataMsg.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
