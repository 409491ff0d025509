/*
 * Device-management screen with separate Zigbee and infrared recyclers, plus an add button. The
 * add button opens DeviceTypeActivity only when MyApplication holds at least one room and a
 * gateway result with entries. Each post-resume calls presenter.getDeviceList(). Device lists
 * arrive on RxBus under code 10 (Zigbee) and code 9 (infrared), and the two consumers together
 * decide whether the scroll view or the empty view is shown. mInfraredCount carries the last
 * infrared size into the Zigbee handler, while the infrared handler checks the data of
 * deviceinnerAdapter1.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.ActivityDeviceBinding;
import cn.wz.smarthouse.model.device.MGetInfraredDeviceRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceTypeActivity;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class DeviceActivity extends
    BaseActivity<ActivityDeviceBinding, SetViewModel, SetPresenter> {

    /**
     * Code-10 and code-9 subscriptions; both are disposed in onDestroy.
     */
    private Disposable msgZ;
    private Disposable msgI;
    /**
     * Size of the most recent infrared list; stays 0 until the first code-9 event arrives.
     */
    private int mInfraredCount;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.incTitle.titleAddLl.setVisibility(View.VISIBLE);
        binding.incTitle.titleAddLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the room list is null or empty, the user gets a toast and no navigation
                // happens.
                if (MyApplication.mMRoomRes == null || MyApplication.mMRoomRes.size() == 0) {
                    new MyToast(DeviceActivity.this).showinfo("请先添加房间");
                    return;
                }

                // The checks are ordered so that getA_result is never called on a null response
                // and size is never read from a null list.
                if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null || MyApplication.mMGatewayRes.getA_result().size() == 0) {
                    new MyToast(DeviceActivity.this).showinfo("请先添加网关");
                    return;
                }

                Intent intent = new Intent(DeviceActivity.this,DeviceTypeActivity.class);
                startActivity(intent);
            }
        });

        binding.zigbeeLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.zigbeeLRV.setPullRefreshEnabled(false);
        binding.infraredLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.infraredLRV.setPullRefreshEnabled(false);

        msgZ = RxBus.getInstance()
                .tObservable(10, List.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean>>() {
                    @Override
                    public void accept(List<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean> mZigbeeDevices) throws Exception {
                        // An empty Zigbee list hides the whole scroll view only when the last
                        // infrared list was also empty.
                        if (mZigbeeDevices.size() == 0 && mInfraredCount == 0){
                            binding.sv.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }else {
                            binding.sv.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);

                            // This handler only ever makes the Zigbee section visible and never
                            // hides it. For example, with Zigbee 0 and mInfraredCount 2, the
                            // scroll view shows and the Zigbee section keeps whatever visibility
                            // it had.
                            if (mZigbeeDevices.size() > 0){
                                binding.zigbeeLL.setVisibility(View.VISIBLE);
                                binding.zigbeeLRV.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        msgI = RxBus.getInstance()
                .tObservable(9, List.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MGetInfraredDeviceRes.AResultBean>>() {
                    @Override
                    public void accept(List<MGetInfraredDeviceRes.AResultBean> mRRInfraredDevices) throws Exception {
                        // Stored before the branch so that a later Zigbee event can see the latest
                        // infrared size.
                        mInfraredCount = mRRInfraredDevices.size();
                        // Infrared 0 with empty deviceinnerAdapter1 data shows the empty view.
                        // Infrared 0 with 4 items in that adapter matches neither branch, so
                        // visibility stays unchanged. Infrared 3 shows the scroll view and the
                        // infrared section.
                        if (mRRInfraredDevices.size() == 0 && viewModel.deviceinnerAdapter1.getData().size() ==0){
                            binding.sv.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }else if (mRRInfraredDevices.size() != 0){
                            binding.sv.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);

                            if (mRRInfraredDevices.size() > 0){
                                binding.infraredLL.setVisibility(View.VISIBLE);
                                binding.infraredLRV.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        binding.incTitle.titleTextTv.setText("设备管理");

        // Note the pairing: the infrared recycler uses deviceAdapter0 and the Zigbee recycler uses
        // deviceAdapter1.
        binding.infraredLRV.setAdapter(viewModel.deviceAdapter0);
        binding.zigbeeLRV.setAdapter(viewModel.deviceAdapter1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Refetches on every post-resume, so coming back from DeviceTypeActivity reloads both
        // lists.
        presenter.getDeviceList();
    }

    @Override
    protected Class<SetPresenter> getPresenterClass() {
        return SetPresenter.class;
    }

    @Override
    protected Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!msgZ.isDisposed()){
            msgZ.dispose();
        }
        if (!msgI.isDisposed()){
            msgI.dispose();
        }
    }
}
