/*
 * First step of adding an infrared device: lists infrared device types. Tapping a type opens
 * DeviceBrandActivity with request code 0, forwarding the gateway ZigBee device unchanged under
 * "infrared" and the chosen type under "type". When that screen returns on request 0, this one
 * finishes too, whatever the result. Leaving the brand screen by the back button therefore also
 * returns past this list.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityDeviceInfraredBinding;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

public class DeviceInfraredActivity extends BaseActivity<ActivityDeviceInfraredBinding, DeviceViewModel, DevicePresenter> {

    /**
     * Read from the "infrared" extra and only passed on to the next screen.
     */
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

        zigbeeDevice = (MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean) getIntent().getSerializableExtra("infrared");

        binding.incTitle.titleTextTv.setText("选择红外设备");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.deviceLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceLRV.setAdapter(viewModel.infraredAdapter);

        viewModel.infraredAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DeviceInfraredActivity.this,DeviceBrandActivity.class);
                intent.putExtra("infrared", zigbeeDevice);
                // The type comes from infraredinnerAdapter at the position reported by
                // infraredAdapter, so both must index the same list.
                intent.putExtra("type",viewModel.infraredinnerAdapter.getItem(position));
                // Request code 0 is the one onActivityResult checks to close this screen.
                startActivityForResult(intent,0);
            }
        });

        // Pull-to-refresh is off, so the list comes only from the load below.
        binding.deviceLRV.setPullRefreshEnabled(false);

        // The type list is requested after the adapter and the tap handler are set.
        presenter.getIfraredList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android delivers RESULT_CANCELED when the child screen is backed out of. This check does
        // not look at the result, so that case also finishes this screen.
        if(requestCode ==0){
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_infrared;
    }


}
