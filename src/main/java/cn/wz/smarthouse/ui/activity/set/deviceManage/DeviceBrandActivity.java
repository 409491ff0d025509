/*
 * Second step of adding an infrared device: lists the brands for the infrared type passed in. init
 * reads the gateway ZigBee device and the chosen type from the intent, binds brandAdapter to the
 * list and registers the tap handler. It then asks the presenter for the brands of
 * type.getI_type(). Tapping a brand asks the presenter for that brand's model list together with
 * the device and the type. Any result with request code 0 closes this screen, so the screen chain
 * unwinds.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityDeviceBrandBinding;
import cn.wz.smarthouse.model.device.MGetInfraredTypeRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

public class DeviceBrandActivity extends BaseActivity<ActivityDeviceBrandBinding, DeviceViewModel, DevicePresenter> {

    private MDialog mExit;
    private int count = 0;
    private MGetInfraredTypeRes.AResultBean type;
    private MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean zigbeeDevice;

    @Override
    protected Class<DevicePresenter> getPresenterClass() {
        return DevicePresenter.class;
    }

    @Override
    protected Class<DeviceViewModel> getViewModelClass() {
        return DeviceViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        // Both extras are put by DeviceInfraredActivity under "infrared" and "type".
        zigbeeDevice = (MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean) getIntent().getSerializableExtra("infrared");
        type = (MGetInfraredTypeRes.AResultBean) getIntent().getSerializableExtra("type");

        binding.incTitle.titleTextTv.setText("选择设备品牌");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.deviceLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceLRV.setAdapter(viewModel.brandAdapter);

        viewModel.brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The brand is looked up in brandinnerAdapter using the position reported by
                // brandAdapter, so both must index the same list. The two empty strings and the 0
                // are passed through as they are.
                presenter.getXHList(zigbeeDevice, type, viewModel.brandinnerAdapter.getItem(position), "", "" ,0);
            }
        });
        binding.deviceLRV.setPullRefreshEnabled(false);

        // type must be non-null here because it is dereferenced with no check.
        presenter.getBrandList(type.getI_type());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the ZigBee screen, data and resultCode are ignored, so even a cancelled child on
        // request 0 closes this screen.
        if (requestCode == 0) {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_brand;
    }
}
